/**
 * Numbers the parse-tree node kinds; jjtNodeName holds each kind's name at the same index, so
 * JJTUNTIL, 6, maps to "UNTIL".
 */
public interface ExpressionCheckerTreeConstants
{
  public int JJTGETTREE = 0;
  public int JJTEXPR = 1;
  public int JJTOR = 2;
  public int JJTAND = 3;
  public int JJTNOT = 4;
  public int JJTIMPLICATION = 5;
  public int JJTUNTIL = 6;
  public int JJTRELEASE = 7;
  public int JJTNEXT = 8;
  public int JJTFINALLY = 9;
  public int JJTGLOBALLY = 10;
  public int JJTSP = 11;

  public String[] jjtNodeName = {
    "getTree",
    "EXPR",
    "OR",
    "AND",
    "NOT",
    "IMPLICATION",
    "UNTIL",
    "RELEASE",
    "NEXT",
    "FINALLY",
    "GLOBALLY",
    "SP",
  };
}
