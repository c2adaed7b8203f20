/*
 * Keeps the paused state of AdLoader2.reloadAd, whose loaded ad, controller and mutex stay in
 * fields between suspensions. On resume the value is stored and label's sign bit set before
 * reloadAd is called again with this frame.
 */
package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class ReloadAdContinuation extends ContinuationImpl {
	public IKSdkBaseLoadedAd loadedAd;
	public AdLoader2 controller;
	public Mutex source;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		return owner.reloadAd(null, this);
	}
	public final AdLoader2 owner;
	public ReloadAdContinuation(AdLoader2 $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}

}
