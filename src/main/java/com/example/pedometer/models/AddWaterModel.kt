/*
 * One water entry with image, amount, date and units, and an id that defaults to null.
 */
package com.example.pedometer.models

data class AddWaterModel(
    val waterImage: Int,
    val waterValue: String,
    val date: String,
    val capacityUnits: String,
    val id: Int? = null
)
