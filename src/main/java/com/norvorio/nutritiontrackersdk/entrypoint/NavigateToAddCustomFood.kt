package com.norvorio.nutritiontrackersdk.entrypoint

import android.net.Uri
import androidx.navigation.NavController

/**
 * Navigation from a food finder to add a custom food
 */
internal class NavigateToAddCustomFood(private val navController: NavController) : (String?) -> Unit {

    /**
     * Null gives "addCustomFood"; "Oats" gives "addCustomFood?name=Oats"; an empty name still adds
     * "?name=".
     */
    override fun invoke(name: String?) {
        var route = "addCustomFood"
        if (name != null) {
            route = "addCustomFood?name=${Uri.encode(name)}"
        }
        navigateSafe(navController, route)
    }
}
