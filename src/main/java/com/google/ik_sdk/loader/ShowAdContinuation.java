/*
 * Keeps the paused state of AdLoader2.showAd, whose mutex, loaded ad and controller stay in fields
 * across suspensions. invokeSuspend records the resumed value and sets label's sign bit before
 * calling showAd on owner with this frame.
 */
package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class ShowAdContinuation extends ContinuationImpl {

	public Mutex source;
	public IKSdkBaseLoadedAd loadedAd;
	public AdLoader2 controller;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		return owner.showAd(null, this);
	}
	public final AdLoader2 owner;
	public ShowAdContinuation(AdLoader2 $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}


}
