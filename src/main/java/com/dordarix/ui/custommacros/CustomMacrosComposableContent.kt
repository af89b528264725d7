/*
 * Holds reusable composable lambdas: a back-arrow icon, and a CustomMacrosScreen preview in its
 * Success state with Imperial units, SaveState.None and four empty callbacks.
 */
package com.dordarix.ui.custommacros

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.dordarix.R
import com.dordarix.data.model.local.UnitOfMeasurement

/**
 * The back string is the icon's content description, so its accessibility label follows the app's
 * locale.
 */
internal val backIconContent: @Composable () -> Unit = {
    Icon(Icons.Rounded.ArrowBack, stringResource(R.string.back))
}

internal val customMacrosScreenPreviewContent: @Composable () -> Unit = {
    CustomMacrosScreen(
        CustomMacrosUiState.Success(
            MacroGoalSet(1, "", 120, 1820, 200, 60, 30, 80, false),
            UnitOfMeasurement.Imperial,
        ),
        SaveState.None,
        {},
        {},
        {},
        {},
    )
}
