/*
 * Keeps the signed-in user's identity, the daily-log toggles and the app settings in one
 * Preferences DataStore taken from the application context. It exposes them both as flows and as
 * one-shot reads. Every write goes through dataStore.edit, so each update is one transaction, and
 * collectors of the three flows receive the new snapshot. The flows share one error rule: an
 * IOException while reading becomes empty Preferences, so defaults are emitted instead of an
 * error. legacyUserLoggedIn moves a token from old SharedPreferences into this store through
 * storeUserInfo, the same path a fresh login uses.
 */
package com.dordarix.data.datastore

import android.content.Context

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.MealLoggingService
import com.dordarix.data.model.local.MeasurementsDataSource
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.ui.util.parseJwt

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Singleton scope means every injection point shares this instance and the flows built from its
 * store.
 */
@Singleton
class UserManager @Inject constructor(
    @ApplicationContext val appContext: Context
) {
    /*
        Keys for the user information, daily log preferences and settings kept in DataStore.
     */
    companion object {
        val USER_ID_KEY = stringPreferencesKey("USER_ID")
        val USER_ROLE_KEY = stringPreferencesKey("USER_ROLE")
        val USER_JWT_KEY = stringPreferencesKey("USER_JWT")
        /**
         * loginStateFlow reads this flag. In this class only storeUserInfo sets it, and only clear
         * removes it.
         */
        val USER_LOGGED_IN_KEY = booleanPreferencesKey("USER_LOGGED_IN")

        /**
         * Each DL_ key maps one-to-one onto a DailyLogPreferences field. A key that was never
         * written reads as true, so a toggle stays on until it is stored as false.
         */
        val DL_MACROS_KEY = booleanPreferencesKey("DL_MACROS")
        val DL_WATER_KEY = booleanPreferencesKey("DL_WATER")
        val DL_MEALS_KEY = booleanPreferencesKey("DL_MEALS")
        val DL_ALCOHOLIC_BEVERAGES_KEY = booleanPreferencesKey("DL_ALCOHOLIC_BEVERAGES")
        val DL_EATING_OUT_KEY = booleanPreferencesKey("DL_EATING_OUT")
        val DL_MEASUREMENTS_KEY = booleanPreferencesKey("DL_MEASUREMENTS")
        val DL_WAIST_KEY = booleanPreferencesKey("DL_WAIST")
        val DL_WEIGHT_KEY = booleanPreferencesKey("DL_WEIGHT")
        val DL_SLEEP_KEY = booleanPreferencesKey("DL_SLEEP")
        val DL_STEPS_KEY = booleanPreferencesKey("DL_STEPS")
        val DL_ENERGY_LEVEL_KEY = booleanPreferencesKey("DL_ENERGY_LEVEL")
        val DL_HUNGER_LEVEL_KEY = booleanPreferencesKey("DL_HUNGER_LEVEL")
        val DL_BOWEL_MOVEMENT_KEY = booleanPreferencesKey("DL_BOWEL_MOVEMENT")

        val DL_EXERCISE_KEY = booleanPreferencesKey("DL_EXERCISE")
        val DL_MOOD_KEY = booleanPreferencesKey("DL_MOOD")
        val DL_POSITIVES_TODAY_KEY = booleanPreferencesKey("DL_POSITIVES_TODAY")
        val DL_DAILY_REFLECTIONS_KEY = booleanPreferencesKey("DL_DAILY_REFLECTIONS")
        val DL_MEMBER_GOALS_KEY = booleanPreferencesKey("DL_MEMBER_GOALS")
        val DL_CALORIES_KEY = booleanPreferencesKey("DL_CALORIES")
        val DL_CARBS_KEY = booleanPreferencesKey("DL_CARBS")
        val DL_PROTEIN_KEY = booleanPreferencesKey("DL_PROTEIN")
        val DL_FAT_KEY = booleanPreferencesKey("DL_FAT")
        val DL_FIBER_KEY = booleanPreferencesKey("DL_FIBER")

        /**
         * Settings are stored as string ids and turned back into enum-like values with fromId when
         * settingsFlow reads them.
         */
        val SETTINGS_UNIT_KEY = stringPreferencesKey("SETTINGS_UNIT")
        val SETTINGS_MEAL_LOGGING_SERVICE_KEY = stringPreferencesKey("SETTINGS_MEAL_LOGGING_SERVICE")
        val SETTINGS_MEASUREMENTS_DATA_SOURCE_KEY = stringPreferencesKey("SETTINGS_MEASUREMENTS_DATA_SOURCE")
        val SETTINGS_MPF_USERNAME_KEY = stringPreferencesKey("SETTINGS_MPF_USERNAME")
        val SETTINGS_HEALTH_CONNECT_SYNC_DATE_KEY = stringPreferencesKey("SETTINGS_HEALTH_CONNECT_SYNC_DATE")
    }

    /**
     * All reads and writes in this class go through this single store.
     */
    private val dataStore = appContext.dataStore

    /**
     * Awaiting the first snapshot makes DataStore read its file now, so later reads and flow
     * collections start from the loaded data.
     */
    suspend fun preload() {
        dataStore.data.first()
    }

    /**
     * Must include all of the user's current data that will be stored
     */
    suspend fun storeUserInfo(id: String, userJwt: String, roleId: String) {
        // Each call is a separate edit transaction. The logged-in flag is written last, so
        // loginStateFlow turns true only after id, token and role are already stored.
        setUserInfo(USER_ID_KEY, id)
        setUserInfo(USER_JWT_KEY, userJwt)
        setUserInfo(USER_ROLE_KEY, roleId)
        setUserInfo(USER_LOGGED_IN_KEY, true)
    }

    /*
        Used to query for a Preferences.Key<T> obj
        Returns T? (null if the key isn't in datastore)
     */
    suspend fun <T> getUserInfoStatic(key: Preferences.Key<T>): T? {
        // Takes a single snapshot with no IOException handling, so a read failure reaches the
        // caller, unlike the flows below.
        val result = dataStore.data.first()

        return result[key]
    }

    /*
        Function is used by storeUserInfo.
        Used to insert or update a value in datastore.
     */
    private suspend fun <T> setUserInfo(key: Preferences.Key<T>, value: T) {
        dataStore.edit { mutablePreferences ->
            mutablePreferences[key] = (value)
        }
    }

    suspend fun clear() {
        // Removes every key, including toggles and settings. Afterwards every toggle reads as
        // true, the settings ids read as null and the login flag reads as false.
        dataStore.edit { mutablePreferences ->
            mutablePreferences.clear()
        }
    }

    /**
     * A missing flag counts as logged out. distinctUntilChanged emits only when the state flips,
     * not on every unrelated write such as a settings change.
     */
    val loginStateFlow: Flow<Boolean> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // Empty Preferences maps to false, so a read error looks like a logged-out user.
                // Any other exception is rethrown to the collector.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[USER_LOGGED_IN_KEY] ?: false
        }.distinctUntilChanged()

    /**
     * There is no distinctUntilChanged here, so any write to the store, even a settings-only one,
     * emits again, possibly with an equal value.
     */
    val dailyLogPreferencesFlow: Flow<DailyLogPreferences> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // On a read error every toggle comes out true.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences.mapDailyLogPreferences()
        }

    /**
     * Like the other flows, this one emits again on any write to the store.
     */
    val settingsFlow: Flow<Settings> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // On a read error, each fromId receives null and both string fields are null.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            // Read all settings directly without filtering
            Settings(
                unit = UnitOfMeasurement.fromId(preferences[SETTINGS_UNIT_KEY]),
                mealLoggingService = MealLoggingService.fromId(preferences[SETTINGS_MEAL_LOGGING_SERVICE_KEY]),
                measurementsDataSource = MeasurementsDataSource.fromId(preferences[SETTINGS_MEASUREMENTS_DATA_SOURCE_KEY]),
                mfpUsername = preferences[SETTINGS_MPF_USERNAME_KEY],
                healthConnectSyncDate = preferences[SETTINGS_HEALTH_CONNECT_SYNC_DATE_KEY]
            )
        }

    /**
     * The property dailyLogPreferencesFlow already compiles to a JVM getter named
     * getDailyLogPreferencesFlow. This distinct JVM name avoids a signature clash with that
     * getter.
     */
    @JvmName("dailyLogPreferencesFlowOf")
    fun getDailyLogPreferencesFlow(): Flow<DailyLogPreferences> = dailyLogPreferencesFlow

    /**
     * Same clash avoidance for the settingsFlow property getter.
     */
    @JvmName("settingsFlowOf")
    fun getSettingsFlow(): Flow<Settings> = settingsFlow

    /**
     * A store holding only DL_WATER = false yields water = false and true for all 22 other fields.
     */
    private fun Preferences.mapDailyLogPreferences(): DailyLogPreferences {
        return DailyLogPreferences(
            macros = this[DL_MACROS_KEY] ?: true,
            water = this[DL_WATER_KEY] ?: true,
            meals = this[DL_MEALS_KEY] ?: true,
            alcoholicBeverages = this[DL_ALCOHOLIC_BEVERAGES_KEY] ?: true,
            eatingOut = this[DL_EATING_OUT_KEY] ?: true,
            measurements = this[DL_MEASUREMENTS_KEY] ?: true,
            waist = this[DL_WAIST_KEY] ?: true,
            weight = this[DL_WEIGHT_KEY] ?: true,
            sleep = this[DL_SLEEP_KEY] ?: true,
            steps = this[DL_STEPS_KEY] ?: true,
            energyLevel = this[DL_ENERGY_LEVEL_KEY] ?: true,
            hungerLevel = this[DL_HUNGER_LEVEL_KEY] ?: true,
            bowelMovement = this[DL_BOWEL_MOVEMENT_KEY] ?: true,
            exercise = this[DL_EXERCISE_KEY] ?: true,
            mood = this[DL_MOOD_KEY] ?: true,
            positivesToday = this[DL_POSITIVES_TODAY_KEY] ?: true,
            dailyReflections = this[DL_DAILY_REFLECTIONS_KEY] ?: true,
            memberGoals = this[DL_MEMBER_GOALS_KEY] ?: true,
            calories = this[DL_CALORIES_KEY] ?: true,
            carbs = this[DL_CARBS_KEY] ?: true,
            protein = this[DL_PROTEIN_KEY] ?: true,
            fat = this[DL_FAT_KEY] ?: true,
            fiber = this[DL_FIBER_KEY] ?: true,
        )
    }

    /**
     * Writes all 23 toggle keys in one transaction. Afterwards no key is missing and the true
     * default no longer applies, and collectors see a single new snapshot rather than 23.
     */
    suspend fun updateDailyLogPreferences(dlPreferences: DailyLogPreferences) {
        dataStore.edit { preferences ->
            preferences[DL_MACROS_KEY] = dlPreferences.macros
            preferences[DL_WATER_KEY] = dlPreferences.water
            preferences[DL_MEALS_KEY] = dlPreferences.meals
            preferences[DL_ALCOHOLIC_BEVERAGES_KEY] = dlPreferences.alcoholicBeverages
            preferences[DL_EATING_OUT_KEY] = dlPreferences.eatingOut
            preferences[DL_MEASUREMENTS_KEY] = dlPreferences.measurements
            preferences[DL_WAIST_KEY] = dlPreferences.waist
            preferences[DL_WEIGHT_KEY] = dlPreferences.weight
            preferences[DL_SLEEP_KEY] = dlPreferences.sleep
            preferences[DL_STEPS_KEY] = dlPreferences.steps
            preferences[DL_ENERGY_LEVEL_KEY] = dlPreferences.energyLevel
            preferences[DL_HUNGER_LEVEL_KEY] = dlPreferences.hungerLevel
            preferences[DL_BOWEL_MOVEMENT_KEY] = dlPreferences.bowelMovement
            preferences[DL_EXERCISE_KEY] = dlPreferences.exercise
            preferences[DL_MOOD_KEY] = dlPreferences.mood
            preferences[DL_POSITIVES_TODAY_KEY] = dlPreferences.positivesToday
            preferences[DL_DAILY_REFLECTIONS_KEY] = dlPreferences.dailyReflections
            preferences[DL_MEMBER_GOALS_KEY] = dlPreferences.memberGoals
            preferences[DL_CALORIES_KEY] = dlPreferences.calories
            preferences[DL_CARBS_KEY] = dlPreferences.carbs
            preferences[DL_PROTEIN_KEY] = dlPreferences.protein
            preferences[DL_FAT_KEY] = dlPreferences.fat
            preferences[DL_FIBER_KEY] = dlPreferences.fiber
        }
    }

    /**
     * Writes four of the five settings keys; the Health Connect sync date is left as stored. A
     * null username is stored as an empty string, so settingsFlow then reports an empty string
     * instead of null.
     */
    suspend fun updateSettingsFromBackend(settings: Settings) {
        dataStore.edit { preferences ->
            preferences[SETTINGS_UNIT_KEY] = settings.unit.id
            preferences[SETTINGS_MPF_USERNAME_KEY] = settings.mfpUsername ?: ""
            preferences[SETTINGS_MEASUREMENTS_DATA_SOURCE_KEY] = settings.measurementsDataSource.id
            preferences[SETTINGS_MEAL_LOGGING_SERVICE_KEY] = settings.mealLoggingService.id
        }
    }

    /**
     * Changes only this key; the other settings remain as they were.
     */
    suspend fun updateMealLoggingService(mealLoggingService: MealLoggingService) {
        dataStore.edit { preferences ->
            preferences[SETTINGS_MEAL_LOGGING_SERVICE_KEY] = mealLoggingService.id
        }
    }

    /**
     * Changes only this key; the other settings remain as they were.
     */
    suspend fun updateMeasurementsDataSource(measurementsDataSource: MeasurementsDataSource) {
        dataStore.edit { preferences ->
            preferences[SETTINGS_MEASUREMENTS_DATA_SOURCE_KEY] = measurementsDataSource.id
        }
    }

    /**
     * The string is stored as given, with no format check here.
     */
    suspend fun updateHealthConnectSyncDate(date: String) {
        dataStore.edit { preferences ->
            preferences[SETTINGS_HEALTH_CONNECT_SYNC_DATE_KEY] = date
        }
    }


    // Migration: get old values from shared pref
    // If no value found, user not logged in and return false
    // If value found, user is logged in, decode JWT and store in datastore,
    // delete shared pref then return true
    fun legacyUserLoggedIn() : Boolean {
        // A missing "SuPreferences" store or a missing "jwt" entry means the user is treated as
        // logged out, and nothing is written or deleted.
        val sharedPref = appContext.getSharedPreferences("SuPreferences", Context.MODE_PRIVATE) ?: return false
        val jwt = sharedPref.getString("jwt", null) ?: return false

        // Blocks the calling thread until parsing, storing and deleting finish, so true is
        // returned only once the token is in DataStore.
        runBlocking(Dispatchers.IO) {
            // The parsed sub supplies the user id and role id that storeUserInfo needs alongside
            // the raw token.
            val jwtSUser = parseJwt(jwt)
            storeUserInfo(jwtSUser.sub.id, jwt, jwtSUser.sub.roleId)
            // Deletion comes after storing. If parsing or storing throws, the exception leaves
            // runBlocking and the old preferences stay in place.
            appContext.deleteSharedPreferences("SuPreferences")
        }

        return true
    }
}
