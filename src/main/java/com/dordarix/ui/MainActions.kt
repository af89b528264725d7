/*
 * Provides an up-navigation callback that navigates up only when the given back-stack entry passes
 * lifecycleIsResumed().
 */
package com.dordarix.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class MainActions(navController: NavHostController) {

    val upPress: (NavBackStackEntry) -> Unit = { destination ->
        if (destination.lifecycleIsResumed()) navController.navigateUp()
    }
}
