/*
 * Three intensity levels, plus a parser from text that falls back to Same.
 */
package com.norvorio.programenginesdk.data.model.local

sealed class IntensityType {
    data object Easier: IntensityType()
    data object Same: IntensityType()
    data object Harder: IntensityType()

    companion object {
        /**
         * Only the exact lowercase "easier" and "harder" match, so null, "Easier" or any other
         * text gives Same.
         */
        fun fromString(string: String?): IntensityType{
            return when(string) {
                "easier" ->Easier
                "harder" -> Harder
                else -> Same
            }
        }
    }
}
