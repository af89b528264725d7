/*
 * Serializable wrapper holding a list of basic tasks under the results key.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class TaskQueryResponse(
    val results: List<TaskBasicResponse>,
)
