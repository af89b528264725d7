/*
 * Holds one day's aggregated readings; readData fills weight in pounds and water in US fluid
 * ounces.
 */
package com.dordarix.data.healthconnect

data class HealthConnectData(
    val steps: Long,
    val weight: Float,
    val hoursSleep: Float,
    val calories: Float,
    val carbs: Float,
    val fat: Float,
    val fiber: Float,
    val protein: Float,
    val water: Float,
)
