/*
 * Models a remote summary whose four nullable properties are read from and written to the
 * snake_case keys named in each SerialName, such as complete_percent.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Summary(
    @SerialName("complete_percent") val completePercent: Float?,
    @SerialName("metrics") val metrics: List<Metric>?,
    @SerialName("start_date") val startDate: String?,
    @SerialName("start_str") val startStr: String?
)
