/*
 * Keeps the finder tab's fixed composable pieces as single shared lambdas: list spacers of 16 dp
 * and 68 dp, and the show-all-results button label.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

internal object ComposableSingletonsFinderTabKt {
    
    /**
     * The LazyItemScope receiver lets it be passed straight to a lazy list item block.
     */
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    
    /**
     * Draws the same 16 dp gap as lambda-1 but is a separate var, so reassigning one leaves the
     * other unchanged.
     */
    internal var `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    
    /**
     * Colour and style come from SdkTheme, not MaterialTheme.
     */
    internal var `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.show_all_results_btn_label
            ),
            color = SdkTheme.colors.greyCustomDarkest,
            style = SdkTheme.typography.buttonText
        )
    }
    
    internal var `lambda-4`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(68.dp))
    }
}
