/*
 * Holds two color maps keyed by string, one for light mode and one for dark mode.
 */
package com.norvorio.programenginesdk.data.model.local

data class SdkColors(
    var lightModeColors: Map<String, String>,
    var darkModeColors: Map<String, String>
)
