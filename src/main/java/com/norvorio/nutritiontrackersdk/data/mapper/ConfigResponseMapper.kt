/*
 * Passes a config response through unchanged, so it fits wherever a Mapper of that type is
 * injected.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.data.model.remote.ConfigResponse
import javax.inject.Inject

/**
 * Mapper to transform from ConfigResponse to ConfigResponse.
 */
internal class ConfigResponseMapper @Inject constructor() : Mapper<ConfigResponse, ConfigResponse> {
    override fun map(input: ConfigResponse): ConfigResponse = input
}
