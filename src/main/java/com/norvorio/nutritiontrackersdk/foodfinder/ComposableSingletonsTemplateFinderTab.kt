/*
 * Holds four fixed composable lambdas in one object, so callers can pass the same instance each
 * time instead of a new lambda; three add blank vertical gaps as lazy list items.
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

// Composable lambdas shared by the template finder tab.
object ComposableSingletonsTemplateFinderTabKt {

    /**
     * The LazyItemScope receiver lets this serve as a lazy list item's content, adding a 32 dp
     * gap.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }

    /**
     * Same 32 dp gap as lambda_1 but a separate value, so changing one leaves the other alone.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }

    // Label of the "show all results" button.
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.show_all_results_btn_label),
            color = SdkTheme.colors.greyCustomDarkest,
            style = SdkTheme.typography.buttonText
        )
    }

    /**
     * Adds a 68 dp gap, more than twice the 32 dp ones above.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(68.dp))
    }
}
