/*
 * Holds one trace's data exactly as handed in: the species names, the time stamps, and the value
 * rows, where row r belongs to timeStamps[r]. The getters return the stored arrays and list
 * themselves, not copies.
 */
import java.util.ArrayList;

/* One simulation trace: the species names, a time stamp a row, and each row's
 * values in the order of the names
 */
public class Trace {

    private String[] spcNames;
    private Double[] timeStamps;
    private ArrayList<Double[]> values;

    //The names may be null when the input held no header
    public Trace(String[] spcNames, Double[] timeStamps, ArrayList<Double[]> values) {
        this.spcNames = spcNames;
        this.timeStamps = timeStamps;
        this.values = values;
    }

    public String[] getSpeciesNames() {
        return spcNames;
    }

    public Double[] getTimeStamps() {
        return timeStamps;
    }

    public ArrayList<Double[]> getValues() {
        return values;
    }
}
