/*
 * Hands out a formula's characters one at a time to the token manager, and reads from the Reader
 * only when every held character has been handed out. Each held character keeps its line and
 * column, so positions can still be asked for after backup moves the read point back. BeginToken
 * marks where a token starts, GetImage returns the text from there to the read point, and the four
 * get methods report both ends.
 */
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/* The characters of a formula as the token manager reads them. Every character
 * read is kept with its line and column, counted from 1, so that the token
 * manager can back up and read them again.
 */
public class SimpleCharStream {

    private Reader reader;
    private char[] buffer = new char[64];
    private int[] lines = new int[64];
    private int[] columns = new int[64];
    //Characters held, the last one handed out, and the first of the current token
    private int count = 0;
    /**
     * A value of -1 means nothing has been handed out yet, so the first readChar returns
     * buffer[0].
     */
    private int pos = -1;
    private int tokenBegin = 0;

    public SimpleCharStream(Reader reader) {
        this.reader = reader;
    }

    //Throws at the end of input without moving
    public char readChar() throws IOException {
        // After a backup, pos is below count - 1, so the held characters are replayed without
        // touching the reader.
        if (pos + 1 == count) {
            int c = reader.read();
            if (c == -1) {
                throw new IOException("End of input.");
            }
            // All three arrays double together, 64 to 128 and so on, so one index always addresses
            // a character together with its position.
            if (count == buffer.length) {
                buffer = Arrays.copyOf(buffer, count * 2);
                lines = Arrays.copyOf(lines, count * 2);
                columns = Arrays.copyOf(columns, count * 2);
            }
            // A new line starts after "\n", or after "\r" when no "\n" follows it
            if (count == 0) {
                lines[0] = 1;
                columns[0] = 1;
            } else if (buffer[count - 1] == '\n' || (buffer[count - 1] == '\r' && c != '\n')) {
                // For "a\r\nb" this gives 'a' at 1:1, '\r' at 1:2, '\n' at 1:3 and 'b' at 2:1.
                lines[count] = lines[count - 1] + 1;
                columns[count] = 1;
            } else {
                lines[count] = lines[count - 1];
                columns[count] = columns[count - 1] + 1;
            }
            buffer[count++] = (char) c;
        }
        return buffer[++pos];
    }

    //Starts a token and returns its first character
    public char BeginToken() throws IOException {
        tokenBegin = pos + 1;
        return readChar();
    }

    //The next amount characters read are the last ones handed out again
    public void backup(int amount) {
        pos -= amount;
    }

    //The text from the token's start to the last character read
    public String GetImage() {
        // When readChar throws right after BeginToken, pos + 1 equals tokenBegin and the image is
        // empty.
        return new String(buffer, tokenBegin, pos + 1 - tokenBegin);
    }

    // At the end of input a position stands at the last character, and before
    // any character at line 1, column 0
    private int lineAt(int index) {
        // For the 11 characters of "(P0)U (P12)", a token begun at index 11 is reported at index
        // 10, which is column 11.
        index = Math.min(index, count - 1);
        return index < 0 ? 1 : lines[index];
    }

    private int columnAt(int index) {
        index = Math.min(index, count - 1);
        return index < 0 ? 0 : columns[index];
    }

    public int getBeginLine() {
        return lineAt(tokenBegin);
    }

    public int getBeginColumn() {
        return columnAt(tokenBegin);
    }

    public int getEndLine() {
        return lineAt(pos);
    }

    public int getEndColumn() {
        return columnAt(pos);
    }
}
