/*
 * Room row holding one text style under a unique key, with methods that turn its stored text and
 * numbers into Compose font types. Each converter falls back to a default when the stored value is
 * missing or not recognized.
 */
package com.norvorio.programenginesdk.data.model.local.entity

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norvorio.programenginesdk.theme.montserrat
import com.norvorio.programenginesdk.theme.museoSans
import com.norvorio.programenginesdk.theme.roboto

@Entity
data class SdkFonts(@PrimaryKey var key: String,
    var font: String,
    var style: String? = null,
    var size: Int,
    var weight: Int,
    @ColumnInfo(name = "line_height") var lineHeight: Float? = null,
    var letter: Float? = null
) {

    /**
     * A null or unrecognized style string falls back to FontStyle.Normal.
     */
    fun style(): FontStyle {
        return when (style) {
            "normal" -> FontStyle.Normal
            "italic" -> FontStyle.Italic
            else -> FontStyle.Normal
        }
    }

    /**
     * Only the listed exact values match; any other weight, such as 450, yields FontWeight.Normal,
     * which is weight 400.
     */
    fun weight(): FontWeight {
        return when (weight) {
            100 -> FontWeight.W100
            200 -> FontWeight.W200
            300 -> FontWeight.W300
            400 -> FontWeight.W400
            500 -> FontWeight.W500
            700 -> FontWeight.W700
            800 -> FontWeight.W800
            900 -> FontWeight.W900
            else -> FontWeight.Normal
        }
    }

    /**
     * Names must match exactly, case included; "SF Pro" and any unknown name both map to roboto.
     */
    fun font(): FontFamily {
        return when (font) {
            "Montserrat" -> montserrat
            "SF Pro" -> roboto
            "Museo Sans" -> museoSans
            else -> roboto
        }
    }
}
