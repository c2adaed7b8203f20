package wa

/** The block a back-press callback of kind 0 runs; x_2 invokes it as an ActionFunction. */
typealias BackPressCallback = hj.ActionFunction
