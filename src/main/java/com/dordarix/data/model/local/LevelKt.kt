/*
 * Exposes each level family as an ordered list under the JVM class name LevelKt.
 */
@file:JvmName("LevelKt")

package com.dordarix.data.model.local

val energyLevels: List<EnergyLevel> = listOf(
    EnergyLevel.Fatigued,
    EnergyLevel.Normal,
    EnergyLevel.Energetic
)

/**
 * Order follows the ids "1" to "3" that HungerLevel.fromId accepts.
 */
val hungerLevels: List<HungerLevel> = listOf(
    HungerLevel.Hungry,
    HungerLevel.Satisfied,
    HungerLevel.Stuffed
)

private const val FATIGUED_ID = "1"
private const val NORMAL_ID = "2"
private const val ENERGETIC_ID = "3"
private const val HUNGRY_ID = "1"
private const val SATISFIED_ID = "2"
private const val STUFFED_ID = "3"
