/*
 * Turns the user settings from a profile response into DailyLogPreferences, one flag per trackable
 * section of the daily log. Each setting goes through BinaryOption.fromId or fromIdTrueDefault and
 * then toBoolean. Calories and the four macros use the TrueDefault variant, and every other read
 * setting uses the plain one. A missing user or settings object reaches these lookups as null.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.BinaryOption
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.remote.ProfileInfoResponse
import javax.inject.Inject

class DailyLogPreferencesMapper @Inject constructor() : Mapper<
        ProfileInfoResponse,
        DailyLogPreferences
> {
    override fun map(input: ProfileInfoResponse): DailyLogPreferences {
        val nutritionTracking = BinaryOption.fromId(input.user?.settings?.macros).toBoolean()
        val waterTracking = BinaryOption.fromId(input.user?.settings?.water).toBoolean()
        // meals is fixed to true and not read from settings, so the profile cannot turn that
        // section off.
        val measuresTracking = true

        val alcoholTracking = BinaryOption.fromId(input.user?.settings?.alcoholicDrinks).toBoolean()
        val mealsOutTracking = BinaryOption.fromId(input.user?.settings?.eatOut).toBoolean()
        // measurements is on when any one of waist, weight, sleep or steps is on: only sleep on
        // gives true, all four off gives false. The same four settings are read again below for
        // their own fields.
        val miscellaneousTracking =
            BinaryOption.fromId(input.user?.settings?.waist).toBoolean()
                    || BinaryOption.fromId(input.user?.settings?.weight).toBoolean()
                    || BinaryOption.fromId(input.user?.settings?.sleep).toBoolean()
                    || BinaryOption.fromId(input.user?.settings?.steps).toBoolean()

        val waistTracking = BinaryOption.fromId(input.user?.settings?.waist).toBoolean()
        val weightTracking = BinaryOption.fromId(input.user?.settings?.weight).toBoolean()
        val sleepTracking = BinaryOption.fromId(input.user?.settings?.sleep).toBoolean()
        val stepsTracking = BinaryOption.fromId(input.user?.settings?.steps).toBoolean()

        val energyLevelTracking = BinaryOption.fromId(input.user?.settings?.energyLevel).toBoolean()
        val hungerLevelTracking = BinaryOption.fromId(input.user?.settings?.hungerLevel).toBoolean()
        val bowelMovementTracking = BinaryOption.fromId(input.user?.settings?.bowel).toBoolean()
        val workoutTracking = BinaryOption.fromId(input.user?.settings?.workout).toBoolean()
        val headspaceTracking = BinaryOption.fromId(input.user?.settings?.headspace).toBoolean()
        val positivesTracking = BinaryOption.fromId(input.user?.settings?.positives).toBoolean()

        val dailyReflectionTracking =
            BinaryOption.fromId(input.user?.settings?.dailyReflections).toBoolean()
        val weeklyGoalsTracking = BinaryOption.fromId(input.user?.settings?.goals).toBoolean()

        // These five use fromIdTrueDefault instead of fromId, so a null setting resolves through
        // that variant's rule rather than the plain one used above.
        val caloriesTracking =
            BinaryOption.fromIdTrueDefault(input.user?.settings?.calories).toBoolean()
        val carbsTracking = BinaryOption.fromIdTrueDefault(input.user?.settings?.carbs).toBoolean()
        val proteinTracking =
            BinaryOption.fromIdTrueDefault(input.user?.settings?.protein).toBoolean()
        val fatTracking = BinaryOption.fromIdTrueDefault(input.user?.settings?.fat).toBoolean()
        val fiberTracking = BinaryOption.fromIdTrueDefault(input.user?.settings?.fiber).toBoolean()

        // Several output names differ from the setting keys: headspace feeds mood, workout feeds
        // exercise, goals feeds memberGoals, bowel feeds bowelMovement, and the macros setting
        // feeds the top-level macros flag.
        return DailyLogPreferences(
            macros = nutritionTracking,
            water = waterTracking,
            meals = measuresTracking,
            alcoholicBeverages = alcoholTracking,
            eatingOut = mealsOutTracking,
            measurements = miscellaneousTracking,
            waist = waistTracking,
            weight = weightTracking,
            sleep = sleepTracking,
            steps = stepsTracking,
            energyLevel = energyLevelTracking,
            hungerLevel = hungerLevelTracking,
            bowelMovement = bowelMovementTracking,
            exercise = workoutTracking,
            mood = headspaceTracking,
            positivesToday = positivesTracking,
            dailyReflections = dailyReflectionTracking,
            memberGoals = weeklyGoalsTracking,
            calories = caloriesTracking,
            carbs = carbsTracking,
            fat = fatTracking,
            protein = proteinTracking,
            fiber = fiberTracking
        )
    }

}
