/*
 * Continuation frame that saves suspended state for FontCache.load and re-enters that method when
 * it resumes.
 */
package ui.text;

public final class FocusSearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public FontCache searchDirection;

  public FontEntry focusScope;

  public final FontCache direction;



  public FocusSearchContinuation(FontCache direction, kotlin.coroutines.Continuation $completion)
  {
    super($completion);
    this.direction = direction;
  }

  @Override
  public final Object invokeSuspend(Object $result)
  {
    this.result = $result;
    // By Kotlin's coroutine convention, the sign bit marks a resumed frame, so the callee reuses
    // it instead of allocating a new one.
    this.label |= Integer.MIN_VALUE;
    return direction.load(null, this);
  }
}
