// Stand-in for Moloco's com.moloco.sdk.publisher.MolocoAdError (not served): the type that AdShowListener passes; it holds nothing.
package com.moloco.sdk.publisher

class MolocoAdError
