/*
 * Bundles unit, meal logging and measurement source preferences, with two optional strings that
 * default to null.
 */
package com.dordarix.data.model.local

data class Settings(
    val unit: UnitOfMeasurement,
    val mealLoggingService: MealLoggingService,
    val measurementsDataSource: MeasurementsDataSource,
    val mfpUsername: String? = null,
    val healthConnectSyncDate: String? = null,
) {
    /**
     * True if either source is Health Connect.
     */
    fun isUsingHealthConnect(): Boolean =
        mealLoggingService == MealLoggingService.HealthConnect ||
                measurementsDataSource == MeasurementsDataSource.HealthConnect
}
