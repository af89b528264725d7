/*
 * Bundles colors, a string-keyed translation map and a font list, any of which may be null.
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts

data class SdkConfigs(
    var sdkColors: SdkColors?,
    var sdkTranslations: Map<String, String>?,
    var sdkFonts: List<SdkFonts>?
)
