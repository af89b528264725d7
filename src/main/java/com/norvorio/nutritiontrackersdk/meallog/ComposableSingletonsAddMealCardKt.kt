/*
 * Holds composable lambdas, each built once as a field of this object, that draw a 24 dp menu icon
 * and an AddMealCard for "BREAKFAST" in two states. In one state meal is null and yesterdayMeal is
 * set, and in the other meal is resultMeal1 and yesterdayMeal is null. The card callbacks are
 * empty, so tapping does nothing.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.mock.resultMeal1
import com.norvorio.nutritiontrackersdk.data.mock.yesterdayMeal

internal object ComposableSingletonsAddMealCardKt {
  /**
   * The open_menu string is the icon's content description, which accessibility services read
   * aloud.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(Icons.Default.MoreHoriz, stringResource(R.string.open_menu), Modifier.size(24.dp))
  }

  /**
   * meal is null and yesterdayMeal is supplied; lambda-4 passes the same arguments.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    AddMealCard("BREAKFAST", meal = null, yesterdayMeal = yesterdayMeal, onCardClick = {
    }, onAddMealClick = { })
  }

  /**
   * The opposite case: meal is resultMeal1 and yesterdayMeal is null; lambda-5 passes the same
   * arguments.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    AddMealCard("BREAKFAST", meal = resultMeal1, yesterdayMeal = null, onCardClick = {
    }, onAddMealClick = { })
  }

  internal val `lambda-4`: @Composable () -> Unit = {
    AddMealCard("BREAKFAST", meal = null, yesterdayMeal = yesterdayMeal, onCardClick = {
    }, onAddMealClick = { })
  }

  internal val `lambda-5`: @Composable () -> Unit = {
    AddMealCard("BREAKFAST", meal = resultMeal1, yesterdayMeal = null, onCardClick = {
    }, onAddMealClick = { })
  }
}
