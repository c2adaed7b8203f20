/*
 * Function0 whose invoke has no effect and simply returns Unit.
 */
package com.google.ik_sdk.billing

import billingcallback.ActionListener

class EmptyUnitCallback(callback: ActionListener) : Function0<Unit> {
    override fun invoke() { }
}
