/*
 * Maps a progress JSON response for kotlinx.serialization: a status plus optional graphs, each
 * with timestamped data points and a change summary; null defaults let missing keys decode.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgressInfoResponse(
    val status: String,
    val data: List<Graph>? = null,
) {
    @Serializable
    data class Graph(
        @SerialName("data_points")
        val dataPoints: List<DataPoint>? = null,
        val title: String? = null,
        val type: String? = null,
        val unit: String? = null,
        @SerialName("value_type")
        val valueType: String? = null,
        val change: Change? = null,
    )

    /**
     * created_at has no default, so a point without it fails decoding.
     */
    @Serializable
    data class DataPoint(
        @SerialName("created_at")
        val createdAt: Long,
        val value: Float? = null,
    )

    @Serializable
    data class Change(
        val percentage: Float? = null,
        val total: Float? = null,
    )
}
