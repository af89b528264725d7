/*
 * Models a set's side as three fixed objects carrying display strings.
 */
package com.norvorio.programenginesdk.data.model.local

sealed class SetSide(val side: String) {
    data object LeftSide : SetSide("Left Side")
    data object RightSide : SetSide("Right Side")
    data object NoSide: SetSide("")

    companion object {
        fun fromString(key: String?): SetSide {
            // Matching is case-sensitive; null or any other key, such as "Left", yields NoSide.
            return when (key) {
                "left" -> LeftSide
                "right" -> RightSide
                else -> NoSide
            }
        }
    }
}
