/*
 * Serializable response holding only a metrics object, the payload type of getWpConfigs.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class WpConfigsResponse(
    val metrics: Metrics
)
