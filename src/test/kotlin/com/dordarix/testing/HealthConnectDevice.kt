package com.dordarix.testing

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.health.connect.AggregateRecordsRequest
import android.health.connect.AggregateRecordsResponse
import android.health.connect.AggregateResult
import android.health.connect.HealthConnectException
import android.health.connect.HealthConnectManager
import android.health.connect.TimeInstantRangeFilter
import android.health.connect.aidl.IHealthConnectService
import android.health.connect.datatypes.AggregationType
import android.health.connect.datatypes.HydrationRecord
import android.health.connect.datatypes.InstantRecord
import android.health.connect.datatypes.IntervalRecord
import android.health.connect.datatypes.NutritionRecord
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.SleepSessionRecord
import android.health.connect.datatypes.StepsRecord
import android.health.connect.datatypes.WeightRecord
import android.health.connect.datatypes.units.Energy
import android.health.connect.datatypes.units.Mass
import android.health.connect.datatypes.units.Volume
import android.os.Binder
import android.os.OutcomeReceiver
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.Instant
import java.util.concurrent.Executor
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowServiceManager

/**
 * Stands in for the device's Health Connect, a system service that Robolectric's Android 15 lacks. [give] puts
 * records on the device and grants the app its health permissions; Android's HealthConnectManager, which the app's
 * Health Connect client calls, then answers aggregate requests from those records (sums, an average, durations
 * over the requested time range) through [ShadowHealthConnectManager], which robolectric.properties names for every
 * test (a test class's own @Config shadows would give it a Robolectric sandbox of its own).
 */
class HealthConnectDevice : ExternalResource() {
    fun give(vararg records: Record) {
        ShadowHealthConnectManager.records = records.toList()
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IHealthConnectService::class.java)) { _, method, _ ->
            if (method.name == "asBinder") Binder() else null
        } as IHealthConnectService
        ShadowServiceManager.addBinderService(Context.HEALTHCONNECT_SERVICE, IHealthConnectService::class.java, service)
        // The health permissions the manifest asks for, granted as the user does in Health Connect's own screens.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        val asked = info.requestedPermissions.orEmpty()
        val health = asked.filter { it.startsWith("android.permission.health.") }
        info.requestedPermissionsFlags = IntArray(asked.size) { i ->
            val flags = info.requestedPermissionsFlags?.getOrNull(i) ?: 0
            if (asked[i] in health) flags or PackageInfo.REQUESTED_PERMISSION_GRANTED else flags
        }
        shadowOf(app).grantPermissions(*health.toTypedArray())
    }

    /** Takes the service away again: the services Robolectric adds outlive a test. */
    override fun after() {
        ShadowHealthConnectManager.records = emptyList()
        ShadowServiceManager::class.java.getDeclaredField("binderServices").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).remove(Context.HEALTHCONNECT_SERVICE) }
    }
}

@Implements(value = HealthConnectManager::class, isInAndroidSdk = false)
class ShadowHealthConnectManager {
    @Implementation
    fun <T> aggregate(
        request: AggregateRecordsRequest<T>,
        executor: Executor,
        receiver: OutcomeReceiver<AggregateRecordsResponse<T>, HealthConnectException>,
    ) {
        val range = request.timeRangeFilter as TimeInstantRangeFilter
        val inRange = records.filter { !start(it).isBefore(range.startTime) && start(it).isBefore(range.endTime) }
        val results = request.aggregationTypes.mapNotNull { type ->
            value(type, inRange)?.let { type.aggregationTypeIdentifier to AggregateResult(it).setDataOrigins(listOf(ORIGIN)) }
        }.toMap()
        executor.execute { receiver.onResult(AggregateRecordsResponse(results)) }
    }

    private fun start(record: Record): Instant = when (record) {
        is InstantRecord -> record.time
        is IntervalRecord -> record.startTime
        else -> error("no time: $record")
    }

    /** The aggregate of [type] over [records], or null where none of them has its kind (no data, as on a phone). */
    private fun value(type: AggregationType<*>, records: List<Record>): Any? {
        fun <R> all(kind: Class<R>) = records.filterIsInstance(kind).takeIf { it.isNotEmpty() }
        fun nutrition(grams: (NutritionRecord) -> Mass?) =
            all(NutritionRecord::class.java)?.let { list -> Mass.fromGrams(list.sumOf { grams(it)?.inGrams ?: 0.0 }) }
        return when (type) {
            StepsRecord.STEPS_COUNT_TOTAL -> all(StepsRecord::class.java)?.sumOf { it.count }
            WeightRecord.WEIGHT_AVG -> all(WeightRecord::class.java)?.let { list -> Mass.fromGrams(list.map { it.weight.inGrams }.average()) }
            SleepSessionRecord.SLEEP_DURATION_TOTAL ->
                all(SleepSessionRecord::class.java)?.sumOf { Duration.between(it.startTime, it.endTime).toMillis() }
            HydrationRecord.VOLUME_TOTAL -> all(HydrationRecord::class.java)?.let { list -> Volume.fromLiters(list.sumOf { it.volume.inLiters }) }
            NutritionRecord.ENERGY_TOTAL ->
                all(NutritionRecord::class.java)?.let { list -> Energy.fromCalories(list.sumOf { it.energy?.inCalories ?: 0.0 }) }
            NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL -> nutrition { it.totalCarbohydrate }
            NutritionRecord.PROTEIN_TOTAL -> nutrition { it.protein }
            NutritionRecord.TOTAL_FAT_TOTAL -> nutrition { it.totalFat }
            NutritionRecord.DIETARY_FIBER_TOTAL -> nutrition { it.dietaryFiber }
            else -> null
        }
    }

    companion object {
        /** The app that wrote the records on the device. */
        const val ORIGIN = "com.example.healthband"
        var records: List<Record> = emptyList()
    }
}
