/*
 * A serializable holder of optional value, label and icon strings.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class TaskSummary(
    val value: String? = null,
    val label: String? = null,
    val icon: String? = null
)
