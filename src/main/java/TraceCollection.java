/*
 * Keeps the traces in an ArrayList in the order they were added. getTrace counts from 0 and throws
 * IndexOutOfBoundsException outside 0 to size() - 1.
 */
import java.util.ArrayList;

/* The traces read by a parser, in the order added
 */
public class TraceCollection {

    private ArrayList<Trace> traces = new ArrayList();

    public void addTrace(Trace trace) {
        traces.add(trace);
    }

    public Trace getTrace(int index) {
        return traces.get(index);
    }

    public int size() {
        return traces.size();
    }
}
