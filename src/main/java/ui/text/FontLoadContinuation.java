/*
 * Continuation frame that holds suspended state for AsyncFontLoader.loadFont and resumes it with a
 * null first argument.
 */
package ui.text;

public final class FontLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public FontEntry state;

  public final AsyncFontLoader owner;



  public FontLoadContinuation(AsyncFontLoader owner, kotlin.coroutines.Continuation $completion)
  {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result)
  {
    this.result = $result;
    // Sets the sign bit to flag this frame as a resumption, following the standard coroutine
    // convention.
    this.label |= Integer.MIN_VALUE;
    return owner.loadFont(null, this);
  }
}
