// Stand-in for Moloco's time provider service (d_2 under its shrunk name, com.moloco.sdk.internal.services) (not served): the type that app/binding/AttachedImageItemBinding keeps; it tells no time.
package com.moloco.sdk.internal.services

class d_2
