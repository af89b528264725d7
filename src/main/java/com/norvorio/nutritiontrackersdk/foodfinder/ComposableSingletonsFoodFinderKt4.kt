/*
 * Provides the history icon, labelled with the my-meals string, as one shared composable lambda.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.History
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R

internal object ComposableSingletonsFoodFinderKt4 {
    
    /**
     * The onBackground tint makes it follow MaterialTheme's colour for content shown on the
     * background.
     */
    val `lambda-4`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.History,
            contentDescription = stringResource(
                id = R.string.my_meals
            ),
            tint = MaterialTheme.colors.onBackground
        )
    }
}
