// Stand-in for Moloco's ORTB bid model (d_2 under its shrunk name, com.moloco.sdk.internal.ortb.model) (not served): the type that app/binding/AttachedImageItemBinding hands on; it holds no bid.
package com.moloco.sdk.internal.ortb.model

class d_2
