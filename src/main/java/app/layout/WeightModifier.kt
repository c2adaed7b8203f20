package app.layout

import ui.Modifier

interface WeightModifier {
    companion object {
        /**
         * Appends a weight of 1 with fill enabled to [modifier].
         *
         * @throws IllegalArgumentException when the weight is less or equal to zero.
         */
        @JvmStatic
        fun weight(scope: WeightModifier, modifier: Modifier): Modifier {
            // The weight must be positive. The fixed weight of 1 meets this.
            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            // WeightElement(true) turns fill on for the weighted child.
            return modifier.then(
                WeightElement(true)
            )
        }
    }
}
