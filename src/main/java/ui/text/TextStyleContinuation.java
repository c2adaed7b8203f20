/*
 * Suspended-state frame for FindOpenDetailContinuation.resolve that keeps an owner, a boolean flag
 * and a StyleEntry across suspension.
 */
package ui.text;

public final class TextStyleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public FindOpenDetailContinuation owner;

  public boolean state;

  public StyleEntry request;

  public final FindOpenDetailContinuation receiver;



  public TextStyleContinuation(FindOpenDetailContinuation receiver, kotlin.coroutines.Continuation $completion)
  {
    super($completion);
    this.receiver = receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result)
  {
    this.result = $result;
    // The sign bit marks a resumption, so the callee reuses this frame.
    this.label |= Integer.MIN_VALUE;
    // All three leading arguments are null on resume, and only this frame is passed.
    return receiver.resolve(null, null, null, this);
  }
}
