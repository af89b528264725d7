/*
 * Sets the URI pattern for the home deep link as a function over the deep-link builder.
 */
package com.dordarix.ui

import androidx.navigation.NavDeepLinkDslBuilder

internal object NavGraphHomeDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        navDeepLink.uriPattern = "strongeruapp://app/home"
    }
}
