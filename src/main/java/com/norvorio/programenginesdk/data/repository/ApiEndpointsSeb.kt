/*
 * Holds the production and staging host names for the Seb backend and its API paths. summary and
 * editPlan carry their include query inline, and summary extends the plans path.
 */
package com.norvorio.programenginesdk.data.repository

internal object ApiEndpointsSeb {
    const val prodHost = "engine-service.example"
    const val stagingHost = "test.engine-service.example"

    const val plans = "/pe/plans/me"
    const val summary = "/pe/plans/me?include=summary"
    const val editPlan = "/pe/members/me?include=edit_plan"
    const val errorLog = "/pe/logs"
    const val likes = "/pe/likes/Task/"
    const val configs = "/pe/configs/app"
    const val tasks = "/pe/tasks/"
    const val taskQuery = "/pe/tasks"
}
