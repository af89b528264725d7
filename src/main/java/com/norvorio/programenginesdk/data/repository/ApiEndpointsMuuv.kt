/*
 * Holds the production and staging host names for the Muuv backend, along with the API paths
 * requested on it.
 */
package com.norvorio.programenginesdk.data.repository

internal object ApiEndpointsMuuv {
    const val prodHost = "workout-service.example"
    const val stagingHost = "preprod.workout-service.example"

    const val configs = "/api/smart_configs/app"
    const val smartBuilder = "/api/smart_configs/builder"
    const val workout = "/api/workouts/"
    const val workoutPreview = "/api/workouts/preview"
}
