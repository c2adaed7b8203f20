/*
 * One water option: image, units, amount text and a mutable selected flag.
 */
package com.example.pedometer.models

data class WaterChallengeModel(
    val image: Int, val units: String, val amount: String, var isSelected: Boolean = false
)
