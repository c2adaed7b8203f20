// Stand-in for Moloco's crash filter (b_2 under its shrunk name, com.moloco.sdk.internal.error.crash.filters) (not served): the type of the filters that app/binding/AttachedImageItemBinding walks; it filters nothing itself.
package com.moloco.sdk.internal.error.crash.filters

interface b_2
