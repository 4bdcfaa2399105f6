/* Thrown by the token manager when the formula holds a character it cannot read,
 * or when the lexer is set up wrongly. Unchecked, as the token manager declares
 * no exceptions.
 */
public class TokenMgrError extends RuntimeException {

    //No token matches at the position
    public static final int LEXICAL_ERROR = 0;
    //The static lexer was constructed a second time
    public static final int STATIC_LEXER_ERROR = 1;
    //A lexical state that does not exist was asked for
    public static final int INVALID_LEXICAL_STATE = 2;

    //The reason is one of the codes above; only the message is kept
    public TokenMgrError(String message, int reason) {
        // Builds one message from the error's details and passes it to RuntimeException. The
        // reason code is taken but never stored, so callers can tell errors apart only by the
        // message.
        super(message);
    }

    //Names the position, the character met (or the end of input) and the text read before it
    public TokenMgrError(boolean EOFSeen, int lexState, int errorLine, int errorColumn, String errorAfter, char curChar, int reason) {
        this("Lexical error at line " + errorLine + ", column " + errorColumn + ": "
                + (EOFSeen ? "end of input" : "unexpected character '" + curChar + "' (" + (int) curChar + ")")
                + " after \"" + errorAfter + "\".", reason);
    }
}
