/**
 * Token kind numbers shared by the lexer and parser, with tokenImage giving a printable form for
 * each kind at the same index.
 */
public interface ExpressionCheckerConstants {

  int EOF = 0;
  int PROPOSITION = 6;
  int DIGIT = 7;
  int OR = 8;
  int AND = 9;
  int NOT = 10;
  int IMPLICATION = 11;
  int UNTIL = 12;
  int RELEASE = 13;
  int NEXT = 14;
  int FINALLY = 15;
  int GLOBALLY = 16;

  int DEFAULT = 0;

  /**
   * Entries 1 to 5 are the parentheses, space, carriage return and tab, which have no named
   * constant.
   */
  String[] tokenImage = {
    "<EOF>",
    "\"(\"",
    "\")\"",
    "\" \"",
    "\"\\r\"",
    "\"\\t\"",
    "<PROPOSITION>",
    "<DIGIT>",
    "\"V\"",
    "\"^\"",
    "\"\\u00ac\"",
    "\"=>\"",
    "\"U\"",
    "\"R\"",
    "\"X\"",
    "\"F\"",
    "\"G\"",
  };

}
