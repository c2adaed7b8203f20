/*
 * Keeps the paused state of AdLoader2.refreshAd, with the loaded ad and a controller reference
 * held in fields. invokeSuspend stores the resumed value and sets label's sign bit, then calls
 * refreshAd on owner with this frame.
 */
package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshAdContinuation extends ContinuationImpl {
	public IKSdkBaseLoadedAd loadedAd;
	public AdLoader2 controller;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		return owner.refreshAd(null, this);
	}
	public final AdLoader2 owner;
	public RefreshAdContinuation(AdLoader2 $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}
}
