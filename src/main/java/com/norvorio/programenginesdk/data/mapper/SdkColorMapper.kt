/*
 * Wraps the light- and dark-mode color sets of a config response into a local SdkColors. Both sets
 * pass through without conversion or null defaults.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.SdkColors
import com.norvorio.programenginesdk.data.model.remote.ConfigsColorsResponse
import javax.inject.Inject

internal class SdkColorMapper @Inject constructor(): Mapper<ConfigsColorsResponse, SdkColors> {

    override fun map(input: ConfigsColorsResponse): SdkColors {
        return SdkColors(
            lightModeColors = input.lightModeColors,
            darkModeColors = input.darkModeColors
        )
    }
}
