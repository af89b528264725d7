/*
 * Provides the done button's label as one shared composable lambda with a RowScope receiver, which
 * matches a Material Button's content slot.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

internal object ComposableSingletonsFoodFinderKt2 {
    
    /**
     * The colour comes from MaterialTheme's onPrimary and the text style from SdkTheme, so a
     * change to either theme alters this label.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.done_btn_txt
            ),
            color = MaterialTheme.colors.onPrimary,
            style = SdkTheme.typography.calloutSemibold
        )
    }
}
