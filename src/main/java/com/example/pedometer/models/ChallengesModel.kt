/*
 * Holds a challenge's Long start, end and timestamp values, which default to zero, plus an id that
 * defaults to null.
 */
package com.example.pedometer.models

data class ChallengesModel(
   var startDate: Long = 0,
   var endDate: Long = 0,
   var timeStamp: Long = 0,
    val id: Int? = null
)
