/*
 * Tells SettingsRadioItem which corners to round and whether a divider follows.
 */
package com.dordarix.ui.settings

enum class ItemLocation {
    Top,
    Middle,
    Bottom,
}
