/*
 * Lists the Health Connect read permissions needed for steps, weight, sleep sessions, hydration
 * and nutrition. HealthConnectManager checks the granted permissions against this whole set, so
 * any record type that readData aggregates must also be added here.
 */
@file:JvmName("HealthConnectManagerKt")

package com.dordarix.data.healthconnect

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord

val HEALTH_CONNECT_PERMISSIONS = setOf(
    HealthPermission.getReadPermission(StepsRecord::class),
    HealthPermission.getReadPermission(WeightRecord::class),
    HealthPermission.getReadPermission(SleepSessionRecord::class),
    HealthPermission.getReadPermission(HydrationRecord::class),
    HealthPermission.getReadPermission(NutritionRecord::class),
)
