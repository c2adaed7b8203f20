// Stand-in for Moloco's init-tracking interface (com.moloco.sdk.internal.services.init, not served), under the merged name that InitTrackingApi implements: it declares nothing that the tree calls.
package com.moloco.sdk.internal.services.init

interface CoroutineLauncher
