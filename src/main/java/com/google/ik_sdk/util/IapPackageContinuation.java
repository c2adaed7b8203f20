/*
 * Resume state for AdDataRepository.insertIapPackage. The iapPackage field keeps the package
 * across suspension, and invokeSuspend saves the resumed value, sets label's sign bit, and calls
 * insertIapPackage again.
 */
package com.google.ik_sdk.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto;
import kotlin.coroutines.Continuation;

public final class IapPackageContinuation extends ContinuationImpl {
    public SdkIapPackageDto iapPackage;
    public int label;
    public Object result;
    public final AdDataRepository this$0;

    public IapPackageContinuation(AdDataRepository adDataRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = adDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the package because, with the sign bit set, insertIapPackage
        // continues from this object's fields.
        return this.this$0.insertIapPackage((SdkIapPackageDto) null, (Continuation) this);
    }
}
