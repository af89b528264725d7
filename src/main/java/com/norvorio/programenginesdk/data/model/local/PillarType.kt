/*
 * Defines a closed set of three pillar kinds, each a singleton with a fixed text label and a
 * Compose color taken from the theme.
 */
package com.norvorio.programenginesdk.data.model.local

import androidx.compose.ui.graphics.Color
import com.norvorio.programenginesdk.theme.brandAqua
import com.norvorio.programenginesdk.theme.brandBlurple
import com.norvorio.programenginesdk.theme.brandOrange

sealed class PillarType {
    /**
     * The when covers every sealed subclass, so it needs no else branch, and adding a subclass
     * makes this fail to compile until it is handled.
     */
    fun color(): Color {
        return when (this) {
            is Training -> this.color
            is Nutrition -> this.color
            is Recovery -> this.color
        }
    }

    data object Training : PillarType() {
        /**
         * Can be const because it is a String, while color cannot, since Color is neither a
         * primitive nor a String.
         */
        const val copy = "Training"
        val color = brandBlurple
    }

    data object Nutrition : PillarType() {
        const val copy = "Nutrition"
        val color = brandAqua
    }

    data object Recovery : PillarType() {
        const val copy = "Recovery"
        val color = brandOrange
    }
}
