/** Token Manager. */
public class ExpressionCheckerTokenManager implements ExpressionCheckerConstants
{
  public static java.io.PrintStream debugStream = System.out;
  public static void setDebugStream(java.io.PrintStream ds) { debugStream = ds; }
/**
 * Has only the default case, so it always returns -1, a state the NFA switch ignores; no literal
 * prefix ever continues into the NFA.
 */
private static final int jjStopStringLiteralDfa_0(int pos, long active0){
   switch (pos)
   {
      default :
         return -1;
   }
}
private static final int jjStartNfa_0(int pos, long active0){
   return jjMoveNfa_0(jjStopStringLiteralDfa_0(pos, active0), pos + 1);
}
/**
 * Records kind as matched ending at offset pos and returns pos + 1, the count of characters
 * consumed.
 */
private static final int jjStopAtPos(int pos, int kind)
{
   jjmatchedKind = kind;
   jjmatchedPos = pos;
   return pos + 1;
}
private static final int jjStartNfaWithStates_0(int pos, int kind, int state)
{
   jjmatchedKind = kind;
   jjmatchedPos = pos;
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) { return pos + 1; }
   return jjMoveNfa_0(state, pos + 1);
}
/**
 * Matches each single-character operator and each parenthesis at once; '=' needs a following '>'
 * for IMPLICATION, and any other character goes to the NFA, which handles propositions and digits.
 */
private static final int jjMoveStringLiteralDfa0_0()
{
   switch(curChar)
   {
      case 40:
         return jjStopAtPos(0, 1);
      case 41:
         return jjStopAtPos(0, 2);
      case 61:
         return jjMoveStringLiteralDfa1_0(0x800L);
      case 70:
         return jjStopAtPos(0, 15);
      case 71:
         return jjStopAtPos(0, 16);
      case 82:
         return jjStopAtPos(0, 13);
      case 85:
         return jjStopAtPos(0, 12);
      case 86:
         return jjStopAtPos(0, 8);
      case 88:
         return jjStopAtPos(0, 14);
      case 94:
         return jjStopAtPos(0, 9);
      // The negation sign lies above code 127, where the NFA accepts nothing, so it can only be
      // matched here.
      case 172:
         return jjStopAtPos(0, 10);
      default :
         return jjMoveNfa_0(0, 0);
   }
}
private static final int jjMoveStringLiteralDfa1_0(long active0)
{
   // A failed read, or any character other than '>', after '=' leaves no kind recorded, so
   // getNextToken reports a lexical error.
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(0, active0);
      return 1;
   }
   switch(curChar)
   {
      case 62:
         if ((active0 & 0x800L) != 0L)
            return jjStopAtPos(1, 11);
         break;
      default :
         break;
   }
   return jjStartNfa_0(0, active0);
}
private static final void jjCheckNAdd(int state)
{
   if (jjrounds[state] != jjround)
   {
      jjstateSet[jjnewStateCnt++] = state;
      jjrounds[state] = jjround;
   }
}
private static final void jjAddStates(int start, int end)
{
   do {
      jjstateSet[jjnewStateCnt++] = jjnextStates[start];
   } while (start++ != end);
}
private static final void jjCheckNAddTwoStates(int state1, int state2)
{
   jjCheckNAdd(state1);
   jjCheckNAdd(state2);
}
private static final void jjCheckNAddStates(int start, int end)
{
   do {
      jjCheckNAdd(jjnextStates[start]);
   } while (start++ != end);
}
private static final void jjCheckNAddStates(int start)
{
   jjCheckNAdd(jjnextStates[start]);
   jjCheckNAdd(jjnextStates[start + 1]);
}
/**
 * Runs the NFA one character per round: state 0 takes a digit as DIGIT (kind 7) or a 'P' into
 * state 1, and state 1 takes each further digit as PROPOSITION (kind 6) and stays in state 1. For
 * "P12)" kind 6 is recorded at offsets 1 and 2, the ')' round adds no state, and it returns 4.
 */
private static final int jjMoveNfa_0(int startState, int curPos)
{
   int startsAt = 0;
   // jjstateSet holds two halves of three slots: current states are read downward from i to
   // startsAt while successors are written from jjnewStateCnt, first into the upper half.
   jjnewStateCnt = 3;
   int i = 1;
   jjstateSet[0] = startState;
   int kind = 0x7fffffff;
   for (;;)
   {
      if (++jjround == 0x7fffffff)
         ReInitRounds();
      if (curChar < 64)
      {
         // Bits 48 to 57 of 0x3ff000000000000L are the codes of '0' to '9', so this tests for a
         // digit.
         long l = 1L << curChar;
         MatchLoop: do
         {
            switch(jjstateSet[--i])
            {
               case 0:
                  if ((0x3ff000000000000L & l) != 0L)
                  {
                     if (kind > 7)
                        kind = 7;
                  }
                  break;
               case 1:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 6)
                     kind = 6;
                  // Staying in state 1 lets a proposition take any number of digits; state 0 adds
                  // no successor, so DIGIT is always one character.
                  jjstateSet[jjnewStateCnt++] = 1;
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else if (curChar < 128)
      {
         long l = 1L << (curChar & 077);
         MatchLoop: do
         {
            switch(jjstateSet[--i])
            {
               case 0:
                  if (curChar == 80)
                     jjstateSet[jjnewStateCnt++] = 1;
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else
      {
         // No state accepts a code of 128 or more, so this loop only drains the current states.
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         MatchLoop: do
         {
            switch(jjstateSet[--i])
            {
               default : break;
            }
         } while(i != startsAt);
      }
      if (kind != 0x7fffffff)
      {
         jjmatchedKind = kind;
         jjmatchedPos = curPos;
         kind = 0x7fffffff;
      }
      ++curPos;
      // Swaps halves: i takes the successor count, successors become current, the next ones go to
      // the other half; with no successors the scan stops.
      if ((i = jjnewStateCnt) == (startsAt = 3 - (jjnewStateCnt = startsAt)))
         return curPos;
      try { curChar = input_stream.readChar(); }
      catch(java.io.IOException e) { return curPos; }
   }
}
static final int[] jjnextStates = {
};
/**
 * Fixed images indexed by kind; a null entry makes jjFillToken take the matched text from the
 * stream.
 */
public static final String[] jjstrLiteralImages = {
"", "\50", "\51", null, null, null, null, null, "\126", "\136", "\254", "\75\76", 
"\125", "\122", "\130", "\106", "\107", };
public static final String[] lexStateNames = {
   "DEFAULT", 
};
/**
 * Bits 0 to 2 and 6 to 16 are set: these kinds are returned as tokens.
 */
static final long[] jjtoToken = {
   0x1ffc7L, 
};
/**
 * Bits 3 to 5, the space, carriage return and tab kinds, are dropped and scanning continues.
 */
static final long[] jjtoSkip = {
   0x38L, 
};
protected static SimpleCharStream input_stream;
private static final int[] jjrounds = new int[3];
/**
 * Two halves of three slots for current and next NFA states, swapped each round.
 */
private static final int[] jjstateSet = new int[6];
protected static char curChar;
/** Constructor. */
public ExpressionCheckerTokenManager(SimpleCharStream stream){
   // All lexer state is static, so a second instance is refused; ReInit must be used for new
   // input.
   if (input_stream != null)
      throw new TokenMgrError("ERROR: Second call to constructor of static lexer. You must use ReInit() to initialize the static variables.", TokenMgrError.STATIC_LEXER_ERROR);
   input_stream = stream;
}

/** Constructor. */
public ExpressionCheckerTokenManager (SimpleCharStream stream, int lexState){
   this(stream);
   SwitchTo(lexState);
}

/** Reinitialise token manager. */
public static void ReInit(SimpleCharStream stream)
{
   jjmatchedPos = jjnewStateCnt = 0;
   curLexState = defaultLexState;
   input_stream = stream;
   ReInitRounds();
}
private static final void ReInitRounds()
{
   int i;
   jjround = 0x80000001;
   for (i = 3; i-- > 0;)
      jjrounds[i] = 0x80000000;
}

/** Reinitialise token manager. */
public static void ReInit(SimpleCharStream stream, int lexState)
{
   ReInit(stream);
   SwitchTo(lexState);
}

/** Switch to specified lex state. */
public static void SwitchTo(int lexState)
{
   if (lexState >= 1 || lexState < 0)
      throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", TokenMgrError.INVALID_LEXICAL_STATE);
   else
      curLexState = lexState;
}

protected static Token jjFillToken()
{
   final Token t;
   final String curTokenImage;
   final int beginLine;
   final int endLine;
   final int beginColumn;
   final int endColumn;
   // Operators take their fixed image; propositions and digits, whose entry is null, take the
   // stream's GetImage text.
   String im = jjstrLiteralImages[jjmatchedKind];
   curTokenImage = (im == null) ? input_stream.GetImage() : im;
   beginLine = input_stream.getBeginLine();
   beginColumn = input_stream.getBeginColumn();
   endLine = input_stream.getEndLine();
   endColumn = input_stream.getEndColumn();
   t = Token.newToken(jjmatchedKind);
   t.kind = jjmatchedKind;
   t.image = curTokenImage;

   t.beginLine = beginLine;
   t.endLine = endLine;
   t.beginColumn = beginColumn;
   t.endColumn = endColumn;

   return t;
}

static int curLexState = 0;
static int defaultLexState = 0;
static int jjnewStateCnt;
static int jjround;
static int jjmatchedPos;
static int jjmatchedKind;

/** Get the next Token. */
public static Token getNextToken()
{
  Token matchedToken;
  int curPos = 0;

  EOFLoop :
  for (;;)
  {
   try
   {
      curChar = input_stream.BeginToken();
   }
   catch(java.io.IOException e)
   {
      jjmatchedKind = 0;
      matchedToken = jjFillToken();
      return matchedToken;
   }

   try { input_stream.backup(0);
      // The mask 0x100002200L has bits 9, 13 and 32, so tabs, carriage returns and spaces are
      // skipped; a newline is not, and since no rule matches it, it raises a lexical error.
      while (curChar <= 32 && (0x100002200L & (1L << curChar)) != 0L)
         curChar = input_stream.BeginToken();
   }
   catch (java.io.IOException e1) { continue EOFLoop; }
   jjmatchedKind = 0x7fffffff;
   jjmatchedPos = 0;
   curPos = jjMoveStringLiteralDfa0_0();
   if (jjmatchedKind != 0x7fffffff)
   {
      // Characters read past the longest match go back to the stream: for "P12)" curPos is 4 and
      // jjmatchedPos 2, so the ')' is pushed back.
      if (jjmatchedPos + 1 < curPos)
         input_stream.backup(curPos - jjmatchedPos - 1);
      if ((jjtoToken[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
      {
         matchedToken = jjFillToken();
         return matchedToken;
      }
      else
      {
         continue EOFLoop;
      }
   }
   int error_line = input_stream.getEndLine();
   int error_column = input_stream.getEndColumn();
   String error_after = null;
   boolean EOFSeen = false;
   try { input_stream.readChar(); input_stream.backup(1); }
   catch (java.io.IOException e1) {
      EOFSeen = true;
      error_after = curPos <= 1 ? "" : input_stream.GetImage();
      // If the look-ahead read fails, the error column points just past the last character, or to
      // the start of the next line after a line break.
      if (curChar == '\n' || curChar == '\r') {
         error_line++;
         error_column = 0;
      }
      else
         error_column++;
   }
   if (!EOFSeen) {
      input_stream.backup(1);
      error_after = curPos <= 1 ? "" : input_stream.GetImage();
   }
   throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, TokenMgrError.LEXICAL_ERROR);
  }
}

}
