package hj

/** A one-argument function object, as the merged lambda classes (z_2...) implement it. */
typealias ActionFunction = (Any?) -> Any?
