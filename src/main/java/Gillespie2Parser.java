/*
 * Reads simulation traces from a file into a TraceCollection. Each trace is a header line naming
 * species after its first field, then rows of a time followed by values, ended by an empty line;
 * parse gathers traces until end of file or parsing_limit, and close releases the file.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
* Parser for space-separated simulation traces, each trace ending with an empty line
*/
public class Gillespie2Parser {

    private BufferedReader bufRead;

    //Open file and setup variables
    public Gillespie2Parser(String filename) throws Exception {
        bufRead = null;
        try {
            bufRead = new BufferedReader(new FileReader(filename));
        } catch (IOException ex) {
            throw new Exception("Simulation file not found. ");
        }
    }

    //Parse the input file by rows and return a trace collection
    public TraceCollection parse(int parsing_limit) throws Exception {
        if (bufRead != null) {

            TraceCollection tc = new TraceCollection();
            String line;

            do {
                String[] spcNames = null;
                ArrayList<Double> times = new ArrayList();
                ArrayList<Double[]> values = new ArrayList();

                try {
                    Double[] vals;

                    boolean first_line = true;

                    while ((line = bufRead.readLine()) != null) {
                        // For a header "time A B" the species names are [A, B]; the first field is
                        // dropped.
                        if (first_line) {
                            String[] split_on_space = line.split(" ");
                            spcNames = new String[split_on_space.length-1];
                            for (int q = 1; q < split_on_space.length; q++) {
                                spcNames[q-1] = split_on_space[q];
                            }
                            first_line = false;
                        } else {
                            // An empty line closes this trace; the next pass of the outer loop
                            // starts again with a header.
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
                    throw new Exception("General error while parsing the input file.");
                }

                //Create variables for the trace
                Double[] timeStamps = times.toArray(new Double[0]);

                // Reaching end of file inside a trace means no empty line closed it, so that trace
                // and its rows are discarded.
                if (line == null) {
                    break;
                }


                // After each added trace the loop compares the count with parsing_limit, so a
                // limit of 0 or below is never met and all traces are read.
                tc.addTrace(new Trace(spcNames, timeStamps, values));

            } while ((tc.size() != parsing_limit) && line != null);

            return tc;
        }
        return new TraceCollection();
    }

    //Close input file
    public void close() {
        try { bufRead.close(); } catch(Exception e) {}
    }
}
