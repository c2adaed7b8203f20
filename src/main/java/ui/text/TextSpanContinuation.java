/*
 * Suspended-state frame for AsyncFontLoader.load that keeps a loader, a list, an index, an offset
 * and a FontEntry across suspension points.
 */
package ui.text;

import java.util.List;

public final class TextSpanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public AsyncFontLoader loader;

  public List items;

  public int index;

  public int offset;

  public FontEntry state;

  public final AsyncFontLoader receiver;



  public TextSpanContinuation(AsyncFontLoader receiver, kotlin.coroutines.Continuation $completion)
  {
    super($completion);
    this.receiver = receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result)
  {
    this.result = $result;
    // The sign bit flags this frame as resumed under the coroutine convention.
    this.label |= Integer.MIN_VALUE;
    // Resumes by re-entering load with this frame as its only argument.
    return receiver.load(this);
  }
}
