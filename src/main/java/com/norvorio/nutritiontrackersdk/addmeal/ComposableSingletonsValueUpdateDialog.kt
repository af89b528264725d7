/*
 * Supplies three composable lambdas held on a singleton object. Two are the update and cancel
 * button labels, both drawn in the SDK waterBtnUnit style. The third renders a ValueUpdateDialog
 * from mock consumed-food data, with callbacks that do nothing.
 */
package com.norvorio.nutritiontrackersdk.addmeal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.mock.consumedFood1
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

object ComposableSingletonsValueUpdateDialog {
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.update_btn_txt),
            style = SdkTheme.typography.waterBtnUnit,
        )
    }

    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel_label),
            style = SdkTheme.typography.waterBtnUnit,
        )
    }

    /**
     * The cast throws a ClassCastException during composition if consumedFood1 is not a
     * FinderResult.Consumed instance.
     */
    internal val lambda3: @Composable () -> Unit = {
        ValueUpdateDialog(
            consumed = consumedFood1 as FinderResult.Consumed,
            onDismiss = {},
            onConfirm = { _, _ -> }
        )
    }

}
