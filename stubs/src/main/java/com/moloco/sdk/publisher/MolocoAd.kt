// Stand-in for Moloco's com.moloco.sdk.publisher.MolocoAd (not served): the type that AdShowListener passes; it holds nothing.
package com.moloco.sdk.publisher

class MolocoAd
