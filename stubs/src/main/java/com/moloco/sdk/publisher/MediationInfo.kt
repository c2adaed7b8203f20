// Stand-in for Moloco's com.moloco.sdk.publisher.MediationInfo (not served): the type that InitContinuation keeps; it holds nothing.
package com.moloco.sdk.publisher

class MediationInfo
