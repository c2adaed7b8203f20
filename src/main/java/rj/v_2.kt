package rj

/** A result that ended in a throw: [a] is the throwable, [handled] whether it was handled already. */
class v_2(@JvmField val handled: Boolean, @JvmField val a: Throwable)
