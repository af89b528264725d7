/*
 * Assembles the local SDK configuration from a config response. Colors go through the injected
 * color mapper, translations pass through as they are, and the font map is turned into a list. No
 * null defaults are applied here.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.SdkColors
import com.norvorio.programenginesdk.data.model.local.SdkConfigs
import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts
import com.norvorio.programenginesdk.data.model.remote.ConfigsColorsResponse
import com.norvorio.programenginesdk.data.model.remote.ConfigsFontStyle
import com.norvorio.programenginesdk.data.model.remote.PeConfigsResponse
import javax.inject.Inject

internal class SdkConfigsMapper @Inject constructor(
    private val sdkColorMapper: Mapper<ConfigsColorsResponse, SdkColors>
): Mapper<PeConfigsResponse, SdkConfigs> {

    override fun map(input: PeConfigsResponse) : SdkConfigs {
        return SdkConfigs(
            sdkColors = sdkColorMapper.map(input.colors),
            sdkTranslations = input.translations,
            sdkFonts = generateFontList(input.fonts)
        )
    }

    /**
     * Makes one SdkFonts per map entry, with the map key as the font key and letterSpacing stored
     * as letter.
     */
    private fun generateFontList(from: Map<String, ConfigsFontStyle>): List<SdkFonts> {
        val fontList = mutableListOf<SdkFonts>()

        // Output order follows the map's iteration order: entries "body" then "title" give two
        // SdkFonts in that order. An empty map gives an empty list.
        from.entries.forEach { entry ->
            fontList.add(
                SdkFonts(
                    key = entry.key,
                    font = entry.value.family,
                    style = entry.value.style,
                    size = entry.value.size,
                    weight = entry.value.weight,
                    lineHeight = entry.value.lineHeight,
                    letter = entry.value.letterSpacing
                )
            )

        }
        return fontList.toList()
    }
}
