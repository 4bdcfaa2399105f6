/*
 * Reads simulation traces from standard input in the same layout as the file parser: a header
 * naming species after its first field, rows of a time and values, and an empty line ending each
 * trace. parse returns them as a TraceCollection, up to parsing_limit traces, and prints how many
 * it parsed.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
* Parser for space-separated simulation traces read from standard input,
* each trace ending with an empty line
*/
public class Gillespie2ParserPipe {

    private BufferedReader bufRead;

    //Setup the reader on standard input; the file name is not used
    public Gillespie2ParserPipe(String filename) throws Exception {
        // The filename argument is ignored; every instance reads the process's standard input.
        bufRead = new BufferedReader(new InputStreamReader(System.in));
    }

    //Parse the input by rows and return a trace collection
    public TraceCollection parse(int parsing_limit) throws Exception {
        TraceCollection tc = new TraceCollection();
        if (bufRead != null) {

            String line;

            do {
                String[] spcNames = null;
                ArrayList<Double> times = new ArrayList();
                ArrayList<Double[]> values = new ArrayList();

                try {
                    Double[] vals;

                    boolean first_line = true;

                    while ((line = bufRead.readLine()) != null) {
                        if (first_line) {
                            // A header such as "t X Y" yields species names [X, Y]; its first
                            // field is discarded.
                            String[] split_on_space = line.split(" ");
                            spcNames = new String[split_on_space.length-1];
                            for (int q = 1; q < split_on_space.length; q++) {
                                spcNames[q-1] = split_on_space[q];
                            }
                            first_line = false;
                        } else {
                            // An empty line closes the trace; the outer loop then reads a new
                            // header.
                            if (line.equals("")) {
                                break;
                            }
                            String[] split_on_space = line.split(" ");
                            times.add(Double.valueOf(split_on_space[0]));
                            vals = new Double[split_on_space.length-1];
                            for (int q = 1; q < split_on_space.length; q++) {
                                vals[q-1] = Double.parseDouble(split_on_space[q]);
                            }
                            values.add(vals);
                        }
                    }
                } catch (IOException ex) {
                    throw new Exception("IO error with input file.");
                } catch(Exception ex) {
                    // Any other failure, such as a value that is not a number, becomes this
                    // generic error.
                    throw new Exception("General error while parsing the input file.");
                }

                //Create variables for the trace
                Double[] timeStamps = times.toArray(new Double[0]);

                // When input ends before an empty line closes the trace, that trace is discarded
                // rather than added.
                if (line == null) {
                    break;
                }


                // The count is checked against parsing_limit after each added trace, so a limit of
                // 0 or below reads every trace.
                tc.addTrace(new Trace(spcNames, timeStamps, values));

            } while ((tc.size() != parsing_limit) && line != null);
        }
        // The count is printed even when it is 0.
        System.out.println("Parsed : " + tc.size());
        return tc;
    }

    //Close input
    public void close() {
        // Closing the reader also closes System.in; any failure is ignored.
        try { bufRead.close(); } catch(Exception e) {}
    }
}
