/*
 * Checks the formula path in two halves. The first is ExpressionReducer splitting off the filter
 * and the operator and numbering the subexpressions. The second is the static token manager
 * reading reduced formulas with their positions and rejecting bad input. lex feeds each test's
 * formula to the one token manager before tokens are pulled with getNextToken.
 */
import static org.junit.Assert.*;

import java.io.StringReader;
import org.junit.Test;

public class ExpressionTest {

    // The token manager's state is static: construct it once, ReInit it after
    private static ExpressionCheckerTokenManager tokenManager;

    private static void lex(String formula) {
        SimpleCharStream stream = new SimpleCharStream(new StringReader(formula));
        // Only the first call constructs; later calls hand the new stream to the same static state
        // through ReInit.
        if (tokenManager == null) {
            tokenManager = new ExpressionCheckerTokenManager(stream);
        } else {
            ExpressionCheckerTokenManager.ReInit(stream);
        }
    }

    @Test
    public void reducerSplitsOffFilterAndOperatorThenNumbersSubexpressions() throws Exception {
        // The tab and the spaces go in removeWhitespace, so the filter comes back as "t<10".
        ExpressionReducer er = new ExpressionReducer("P[ (A > 1)\tU (B<2) ]{t < 10}");
        er.removeWhitespace();
        assertTrue(er.hasFilter());
        String[] parts = er.parseFilter();
        assertEquals("t<10", parts[1]);
        er = new ExpressionReducer(parts[0]);
        er.removeProbabilityOperator();
        assertArrayEquals(new String[] {"A>1", "B<2"}, er.reduce());
        // Each bracketed subexpression is replaced by P and its index, in the order of the array
        // that reduce returns.
        assertEquals("(P0)U(P1)", er.getExpr());
    }

    @Test
    public void tokenManagerReadsAReducedFormulaToEOF() {
        lex("(P0)U (P12)");
        int[] kinds = {1, ExpressionCheckerConstants.PROPOSITION, 2, ExpressionCheckerConstants.UNTIL,
                1, ExpressionCheckerConstants.PROPOSITION, 2, ExpressionCheckerConstants.EOF};
        String[] images = {"(", "P0", ")", "U", "(", "P12", ")", ""};
        // EOF reports column 11, the last character's, because the stream clamps a position past
        // the end.
        int[] columns = {1, 2, 4, 5, 7, 8, 11, 11};
        for (int i = 0; i < kinds.length; i++) {
            Token t = ExpressionCheckerTokenManager.getNextToken();
            assertEquals(kinds[i], t.kind);
            assertEquals(images[i], t.image);
            assertEquals(columns[i], t.beginColumn);
            assertEquals(1, t.beginLine);
        }
    }

    @Test
    public void malformedFormulasAreRejected() {
        // The mismatched brackets make reduce throw.
        ExpressionReducer er = new ExpressionReducer("P[a)U(b]");
        er.removeProbabilityOperator();
        try {
            er.reduce();
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("Error parsing the expression."));
        }

        lex("(P0)\r#U(P1)");
        // The tokens "(", "P0" and ")" come before the bad character.
        for (int i = 0; i < 3; i++) {
            ExpressionCheckerTokenManager.getNextToken();
        }
        try {
            ExpressionCheckerTokenManager.getNextToken();
            fail();
        } catch (TokenMgrError e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Lexical error at line 2, column 1: unexpected character '#'"));
        }
    }
}
