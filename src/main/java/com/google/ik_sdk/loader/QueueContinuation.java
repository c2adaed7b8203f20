/*
 * Keeps the paused state of the static AdHolderReleaser.processQueue. Its iteration state sits in
 * fields: the iterator, the current IKAdapterDto entry and item, the AdLoadListener and an
 * AtomicBoolean flag. invokeSuspend writes the resumed value into value and sets label's sign bit,
 * then re-enters processQueue with owner and this frame.
 */
package com.google.ik_sdk.loader;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.google.ik_sdk.callback.AdLoadListener;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import kotlin.coroutines.Continuation;

public final class QueueContinuation extends ContinuationImpl {

	public Object result;
	public IKAdapterDto entry;
	public AdLoadListener session;
	public Iterator iterator;
	public Object value;
	public AtomicBoolean flag;
	public Object item;
	public int label;
	public final AdHolderReleaser owner;
	public QueueContinuation(
			AdHolderReleaser $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.value = value;
		label |= Integer.MIN_VALUE; // flags a resumed call
		return AdHolderReleaser.processQueue(owner, null, 0, null, null, this);
	}
}
