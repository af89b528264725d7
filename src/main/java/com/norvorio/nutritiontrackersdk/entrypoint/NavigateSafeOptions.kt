/*
 * A shared options lambda that leaves any NavOptionsBuilder passed to it unchanged.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavOptionsBuilder

/** Default navigate-safe options: configures nothing. */
internal object NavigateSafeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) = Unit
}
