/*
 * Wraps a Health Connect client to report whether the platform can be used and to read one day's
 * aggregated health totals. The SDK status is held in a Compose int state. It is set on
 * construction and read again on each getState call, which then checks the granted permissions
 * against HEALTH_CONNECT_PERMISSIONS. readData parses a date string and aggregates steps, weight,
 * sleep, hydration and nutrition over that local day. It returns a HealthConnectData with zero for
 * any metric that has no data.
 */
package com.dordarix.data.healthconnect

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.norvorio.nutritiontrackersdk.util.dateTimeFormatter
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HealthConnectManager @Inject constructor(
    @ApplicationContext val appContext: Context
) {

    /**
     * Lazy so getOrCreate runs only when permissions or data are first needed, not when only the
     * static status call is made.
     */
    private val healthConnectClient by lazy { HealthConnectClient.getOrCreate(appContext) }

    /**
     * Starts as unavailable until the init block overwrites it with the real SDK status.
     */
    private var availability: MutableIntState = mutableIntStateOf(HealthConnectClient.SDK_UNAVAILABLE)

    init {
        checkAvailability()
    }

    private fun checkAvailability() {
        availability.intValue = HealthConnectClient.getSdkStatus(appContext)
    }

    /**
     * True only if every permission in HEALTH_CONNECT_PERMISSIONS is granted; extra granted
     * permissions do not matter, and any missing one gives false.
     */
    private suspend fun hasAllPermissions(): Boolean {
        return healthConnectClient.permissionController
            .getGrantedPermissions()
            .containsAll(HEALTH_CONNECT_PERMISSIONS)
    }

    /**
     * The status is read again on every call, so a provider installed or updated after
     * construction is seen. Permissions are queried only when the SDK reports available.
     */
    suspend fun getState(): HealthConnectState {
        checkAvailability()

        return when (availability.intValue) {
            HealthConnectClient.SDK_UNAVAILABLE -> HealthConnectState.NotAvailable
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> HealthConnectState.UpdateNeeded
            HealthConnectClient.SDK_AVAILABLE -> {
                if (hasAllPermissions()) {
                    HealthConnectState.Ready
                } else {
                    HealthConnectState.PermissionMissing
                }
            }

            else -> HealthConnectState.NotAvailable
        }

    }

    /**
     * Contract for launching the system permission request: the input is the set asked for, such
     * as HEALTH_CONNECT_PERMISSIONS, and the output is the set granted.
     */
    fun requestPermissionsActivityContract(): ActivityResultContract<Set<String>, Set<String>> {
        return PermissionController.createRequestPermissionResultContract()
    }

    suspend fun readData(date: String): HealthConnectData {
        // The date string must match dateTimeFormatter, or parse throws DateTimeParseException.
        val day = LocalDate.parse(date, dateTimeFormatter)
        val startTime = day
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()

        // The window ends at the next local midnight, with the end exclusive.
        val endTime = day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant()

        // Every metric read from the response below must be listed here; an unlisted one would
        // come back null and fall to zero.
        val metrics = setOf(
            StepsRecord.COUNT_TOTAL,
            WeightRecord.WEIGHT_AVG,
            SleepSessionRecord.SLEEP_DURATION_TOTAL,
            HydrationRecord.VOLUME_TOTAL,
            NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL,
            NutritionRecord.PROTEIN_TOTAL,
            NutritionRecord.TOTAL_FAT_TOTAL,
            NutritionRecord.DIETARY_FIBER_TOTAL,
            NutritionRecord.ENERGY_TOTAL,
        )

        // Without the matching read permissions this call fails, so getState should report Ready
        // before readData is called.
        val response = healthConnectClient.aggregate(
            AggregateRequest(
                metrics = metrics,
                timeRangeFilter = TimeRangeFilter.between(
                    startTime = startTime,
                    endTime = endTime
                )
            )
        )

        val duration = response[SleepSessionRecord.SLEEP_DURATION_TOTAL]
        // Whole hours only, truncated: a 7h 45m total gives 7.
        val hoursSleep = (duration?.toHours() ?: 0).toFloat()
        // Leftover minutes as a fraction of an hour
        val minutesSleep = (duration?.toMinutes() ?: 0).rem(60).div(60f)
        val steps = response[StepsRecord.COUNT_TOTAL] ?: 0L
        // Average weight over the day in pounds; a zero means no weight record, not a zero
        // reading.
        val weight = response[WeightRecord.WEIGHT_AVG]?.inPounds?.toFloat() ?: 0f
        // Adds whole hours and the minute fraction: 7h 45m gives 7 + 45/60 = 7.75.
        val sleep = hoursSleep + minutesSleep
        val calories = response[NutritionRecord.ENERGY_TOTAL]?.inKilocalories?.toFloat() ?: 0f
        val carbs = response[NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL]?.inGrams?.toFloat() ?: 0f
        val fat = response[NutritionRecord.TOTAL_FAT_TOTAL]?.inGrams?.toFloat() ?: 0f
        val fiber = response[NutritionRecord.DIETARY_FIBER_TOTAL]?.inGrams?.toFloat() ?: 0f
        val protein = response[NutritionRecord.PROTEIN_TOTAL]?.inGrams?.toFloat() ?: 0f
        // Water is reported in US fluid ounces.
        val water = response[HydrationRecord.VOLUME_TOTAL]?.inFluidOuncesUs?.toFloat() ?: 0f

        return HealthConnectData(
            steps = steps,
            weight = weight,
            hoursSleep = sleep,
            calories = calories,
            carbs = carbs,
            fat = fat,
            fiber = fiber,
            protein = protein,
            water = water
        )
    }

}
