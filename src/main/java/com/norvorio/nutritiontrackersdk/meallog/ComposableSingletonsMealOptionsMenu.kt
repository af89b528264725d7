/*
 * Stores four composable lambdas for the meal options menu: a 24 dp close icon, an empty
 * composable, one AddMoreFood menu row, and that row placed on a Surface. Only lambda-4 refers to
 * another entry, reading lambda-3 whenever it composes.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.MealOptionMenuItem

@Suppress("ktlint:standard:class-naming")
object ComposableSingletons_MealOptionsMenuKt {
    /**
     * The content description comes from the close string resource, so screen readers have a label
     * for the icon.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        val modifier =
            Modifier
                .size(24.dp)

        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.close),
            modifier = modifier,
        )
    }
    /**
     * Emits no UI when called.
     */
    internal var `lambda-2`: @Composable () -> Unit = {}
    /**
     * The label is a fixed string rather than a resource, and the click callback does nothing.
     */
    internal var `lambda-3`: @Composable () -> Unit = {
        MenuItemRow(
            label = "Add more food",
            iconRes = R.drawable.ic_add_food,
            menuItemType = MealOptionMenuItem.AddMoreFood,
            onMenuItemClick = { },
        )
    }
    internal var `lambda-4`: @Composable () -> Unit = @Composable {
            Surface {
                `lambda-3`()
            }
        }
}
