/*
 * Writes small inputs in each simulation format to temporary files, or to standard input for the
 * pipe parser. It then checks the traces each parser builds, the limit on how many traces parse
 * reads, and the exact messages of failures. assertTrace compares the names, the time stamps and
 * every value row of one trace. The TemporaryFolder rule gives each test fresh files and deletes
 * them afterwards.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TraceParsersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Two traces, each a header line then rows of time and values, and each closed by a blank
     * line; the first has two rows, the second one.
     */
    private static final String GILLESPIE2 = "time A B\n0 1 2\n0.5 3 4\n\ntime A B\n0 5 6\n\n";

    private String file(String content) throws Exception {
        File f = folder.newFile();
        Files.writeString(f.toPath(), content);
        return f.getPath();
    }

    private void assertTrace(Trace t, String[] names, Double[] times, Double[]... rows) {
        assertArrayEquals(names, t.getSpeciesNames());
        assertArrayEquals(times, t.getTimeStamps());
        assertEquals(rows.length, t.getValues().size());
        for (int i = 0; i < rows.length; i++) {
            assertArrayEquals(rows[i], t.getValues().get(i));
        }
    }

    @Test
    public void gillespie2ReadsEveryTraceThenStopsAtTheLimit() throws Exception {
        String path = file(GILLESPIE2);
        Gillespie2Parser parser = new Gillespie2Parser(path);
        TraceCollection tc = parser.parse(-1);
        parser.close();
        assertEquals(2, tc.size());
        assertTrace(tc.getTrace(0), new String[] {"A", "B"}, new Double[] {0.0, 0.5},
                new Double[] {1.0, 2.0}, new Double[] {3.0, 4.0});
        assertTrace(tc.getTrace(1), new String[] {"A", "B"}, new Double[] {0.0}, new Double[] {5.0, 6.0});

        parser = new Gillespie2Parser(path);
        // A limit of 1 stops after the first trace and leaves the second unread.
        tc = parser.parse(1);
        parser.close();
        assertEquals(1, tc.size());
        assertArrayEquals(new Double[] {0.0, 0.5}, tc.getTrace(0).getTimeStamps());
    }

    @Test
    public void gillespie2PipeReadsStandardInput() throws Exception {
        InputStream in = System.in;
        try {
            // System.in is swapped before the parser is made and restored in finally, so later
            // tests see the real standard input.
            System.setIn(new ByteArrayInputStream(GILLESPIE2.getBytes()));
            Gillespie2ParserPipe parser = new Gillespie2ParserPipe("-");
            TraceCollection tc = parser.parse(-1);
            parser.close();
            assertEquals(2, tc.size());
            assertTrace(tc.getTrace(1), new String[] {"A", "B"}, new Double[] {0.0}, new Double[] {5.0, 6.0});
        } finally {
            System.setIn(in);
        }
    }

    @Test
    public void bioNessieReadsTheBlock() throws Exception {
        // The "run 1" line before the fenced block yields no trace; the header row gives the names
        // that follow its first column.
        BioNessieParser parser = new BioNessieParser(file("run 1\n+-----+\nt|A|B\n0|1|2\n1.5|3|4\n+-----+\n"));
        TraceCollection tc = parser.parse();
        assertEquals(1, tc.size());
        assertTrace(tc.getTrace(0), new String[] {"A", "B"}, new Double[] {0.0, 1.5},
                new Double[] {1.0, 2.0}, new Double[] {3.0, 4.0});
    }

    @Test
    public void bioNessieParamScanningReadsParametersThenBatches() throws Exception {
        // The first line holds comma-separated parameters; two fenced blocks follow, separated by
        // a blank line.
        BioNessieParamScanningParser parser = new BioNessieParamScanningParser(file(
                "0.1, 2, 3e-4\n+--+\nt|A\n0|1\n+--+\n\n+--+\nt|A\n0|2\n1|3\n+--+\n"));
        // A delta of 0 asks for exact equality.
        assertArrayEquals(new double[] {0.1, 2, 3e-4}, parser.getParamValues(), 0);
        TraceCollection first = parser.parse(1);
        assertEquals(1, first.size());
        assertTrace(first.getTrace(0), new String[] {"A"}, new Double[] {0.0}, new Double[] {1.0});
        // Each parse continues where the last one stopped: a limit of 5 still finds only the one
        // trace left, and the next call finds none.
        TraceCollection second = parser.parse(5);
        assertEquals(1, second.size());
        assertTrace(second.getTrace(0), new String[] {"A"}, new Double[] {0.0, 1.0},
                new Double[] {2.0}, new Double[] {3.0});
        assertEquals(0, parser.parse(5).size());
        parser.close();
    }

    /**
     * The message must equal the expected text exactly, trailing space included.
     */
    private void assertFails(String message, Parse parse) {
        try {
            parse.run();
            fail("expected: " + message);
        } catch (Exception e) {
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * Unlike Runnable, run may throw checked exceptions, so constructors and parse calls fit in a
     * lambda.
     */
    private interface Parse {
        void run() throws Exception;
    }

    @Test
    public void errorsAreReportedWithTheirMessage() throws Exception {
        String missing = new File(folder.getRoot(), "none.txt").getPath();
        // A missing file already fails in the constructor, before any parse.
        assertFails("Simulation file not found. ", () -> new Gillespie2Parser(missing));
        assertFails("Simulation file not found. ", () -> new BioNessieParser(missing));
        assertFails("Simulation file not found. ", () -> new BioNessieParamScanningParser(missing));

        // A value that is not a number, "x", fails the whole parse with one general message.
        String badRow = file("time A\n0 x\n\n");
        assertFails("General error while parsing the input file.", () -> new Gillespie2Parser(badRow).parse(-1));
        String badBlock = file("+--+\nt|A\n0|x\n+--+\n");
        assertFails("General error while parsing the input file.", () -> new BioNessieParser(badBlock).parse());
        assertFails("General error while parsing the input file.",
                () -> new BioNessieParamScanningParser(badBlock).parse(-1));

        // getParamValues alone fails on a word among the parameters.
        String badParams = file("0.1, two\n");
        assertFails("Could not parse the parameter values on the first line.",
                () -> new BioNessieParamScanningParser(badParams).getParamValues());
    }
}
