/*
 * Picks a trace parser by the first argument, reads every trace from the file named by the second,
 * and prints each trace's species and its rows as time then values. A third argument is taken as a
 * formula: its whitespace goes, a trailing filter is split off and the reducer rebuilt on the
 * rest, the probability operator is dropped, and reduce swaps each subexpression for P0, P1 and so
 * on. The reduced formula is then lexed and its tokens are printed up to EOF. Any failure prints
 * only its message.
 */
import java.io.StringReader;
import java.util.Arrays;

/* Example: reads the traces of a simulation output and takes a formula apart.
 * Run from the build: java -cp target/classes example/Example.java FORMAT FILE [FORMULA]
 * FORMAT is gillespie2, gillespie2-pipe (traces on standard input), bionessie or bionessie-scan.
 */
public class Example {

    public static void main(String[] args) {
        if (args.length < 2) {
            System.out.println("Usage: java -cp target/classes example/Example.java FORMAT FILE [FORMULA]");
            return;
        }
        try {
            TraceCollection tc;
            if (args[0].equals("gillespie2")) {
                Gillespie2Parser parser = new Gillespie2Parser(args[1]);
                // A limit of -1 reads every trace; a positive count stops after that many, as the
                // parser tests show.
                tc = parser.parse(-1);
                parser.close();
            } else if (args[0].equals("gillespie2-pipe")) {
                Gillespie2ParserPipe parser = new Gillespie2ParserPipe(args[1]);
                tc = parser.parse(-1);
                parser.close();
            } else if (args[0].equals("bionessie")) {
                tc = new BioNessieParser(args[1]).parse();
            } else if (args[0].equals("bionessie-scan")) {
                BioNessieParamScanningParser parser = new BioNessieParamScanningParser(args[1]);
                // The parameters come from the file's first line and are read here before any
                // trace.
                System.out.println("Parameters: " + Arrays.toString(parser.getParamValues()));
                tc = parser.parse(-1);
                parser.close();
            } else {
                System.out.println("Unknown format: " + args[0]);
                return;
            }

            for (int i = 0; i < tc.size(); i++) {
                Trace trace = tc.getTrace(i);
                System.out.println("Trace " + i + ": species " + Arrays.toString(trace.getSpeciesNames()));
                for (int r = 0; r < trace.getTimeStamps().length; r++) {
                    System.out.println("  " + trace.getTimeStamps()[r] + " " + Arrays.toString(trace.getValues().get(r)));
                }
            }

            if (args.length > 2) {
                ExpressionReducer er = new ExpressionReducer(args[2]);
                er.removeWhitespace();
                String filter = "";
                if (er.hasFilter()) {
                    String[] parts = er.parseFilter();
                    filter = parts[1];
                    // The reducer is rebuilt on the formula without its filter, so the later steps
                    // never see the braces.
                    er = new ExpressionReducer(parts[0]);
                }
                er.removeProbabilityOperator();
                String[] sps = er.reduce();
                System.out.println("Reduced: " + er.getExpr());
                for (int i = 0; i < sps.length; i++) {
                    System.out.println("  P" + i + " = " + sps[i]);
                }
                System.out.println("Filter: " + filter);

                // The constructor sets up the token manager's static state, which the static
                // getNextToken then reads; it runs once in each process.
                new ExpressionCheckerTokenManager(new SimpleCharStream(new StringReader(er.getExpr())));
                Token t;
                // The loop prints the EOF token as well, with its empty image, before it stops.
                do {
                    t = ExpressionCheckerTokenManager.getNextToken();
                    System.out.println("  " + ExpressionCheckerConstants.tokenImage[t.kind] + " " + t.image);
                } while (t.kind != ExpressionCheckerConstants.EOF);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
