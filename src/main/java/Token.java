/* A token handed out by the token manager: its kind, its text and where it
 * stands in the formula
 */
public class Token {

    /**
     * A plain holder: newToken sets only kind, which is compared against the
     * ExpressionCheckerConstants values, and the token manager fills in image (empty at EOF) and
     * the positions.
     */
    public int kind;
    public String image;
    public int beginLine;
    public int beginColumn;
    public int endLine;
    public int endColumn;

    //The token manager sets the fields after this call
    public static Token newToken(int kind) {
        Token t = new Token();
        t.kind = kind;
        return t;
    }
}
