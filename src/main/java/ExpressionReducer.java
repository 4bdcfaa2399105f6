/*
 * Turns a formula string into a skeleton: reduce swaps each subformula free of the temporal
 * operator patterns for a placeholder P0, P1 and so on, and returns the swapped texts in order.
 * getSPs finds them by recursing into top-level parenthesised groups; the other methods strip
 * whitespace, a leading P[...] wrapper or a trailing {...} filter.
 */
import java.util.ArrayList;

/*
Utility expression class, which extracts a list of subexpressions
from an input expression.
*/

public class ExpressionReducer {
	private String expr;
	private ArrayList<String> SPs = null;

	public String getExpr() {
		return expr;
	}

	private String[] getSPlist() {
		SPs = new ArrayList();

		getSPs(expr);

		return SPs.toArray(new String[0]);
    }

    private void getSPs(String expr) {


		// A string with none of these patterns is kept whole as one subformula; otherwise only the
		// text inside its top-level parenthesised groups is searched further.
		if (!expr.contains(")U(") &&
            !expr.contains("X(")  &&
            !expr.contains("F(")  &&
            !expr.contains("G(")  &&
            !expr.contains("R(")  &&
            !expr.contains("=>("))
            {
		 	    SPs.add(expr);
		} else {
			// Recurse into every top-level parenthesised group
			char[] e = expr.toCharArray();
			int level = 0;
			boolean active = false;
			int start = 0;

			for (int i = 0; i < e.length; i++) {
			   if (e[i] == '(') {
					level++;
					if (!active) {
						start = i;
					}
					active = true;
				} else if (e[i] == ')') {
						level--;
				}

				// level returns to 0 at the group's closing parenthesis, so start+1 to i is
				// exactly its inner text.
				if ((level == 0) && (active)) {
					this.getSPs(expr.substring(start+1, i));
					active = false;
				}
			}
		}
	}

	public void removeWhitespace() {
		expr = expr.replaceAll("	", "");
		expr = expr.replaceAll(" ", "");
		expr = expr.replaceAll("\r", "");
		expr = expr.replaceAll("\n", "");
	}

	public void removeProbabilityOperator() {
		if (expr.charAt(0) == 'P' || expr.charAt(0) == 'p') {
			expr = expr.substring(expr.indexOf("[") + 1, expr.lastIndexOf("]"));
		}
	}


	public String[] reduce() throws Exception {
		try {
			String[] SPlist = getSPlist();

			String acc = "";
			int ptr = 0;
			for (int i = 0; i < SPlist.length; i++) {
				// Each search starts past the previous match, so for "(a)U(b)" with list [a, b]
				// the result is "(P0)U(P1)"; a text not found gives idx -1 and a substring
				// exception, reported as a parenthesis error.
				int idx = expr.substring(ptr).indexOf(SPlist[i]);
				acc += expr.substring(ptr, ptr+idx) + "P" + i;
				ptr = ptr + idx + SPlist[i].length();
			}

			acc += expr.substring(ptr);

			expr = acc;
			return SPlist;
		} catch (Exception e) {
			throw new Exception("Error parsing the expression.  Perhaps using incorrect or insufficient parenthesis.");
		}

	}

	public boolean hasFilter() {
		if (expr.contains("{") && expr.contains("}") ) {
			return true;
		}

		return false;
	}

	public String[] parseFilter() {
		String[] out = new String[2];

		out[0] = expr.substring(0, expr.lastIndexOf("{"));
		out[1] = expr.substring(expr.lastIndexOf("{") +1, expr.lastIndexOf("}"));

		return out;
	}

	public ExpressionReducer(String _expr) {
		expr = _expr;
	}

}
