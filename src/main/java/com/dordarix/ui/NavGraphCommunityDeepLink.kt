/*
 * Sets the URI pattern for the community deep link as a function over the deep-link builder,
 * usable wherever such a configuration lambda is accepted.
 */
package com.dordarix.ui

import androidx.navigation.NavDeepLinkDslBuilder

internal object NavGraphCommunityDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        navDeepLink.uriPattern = "strongeruapp://app/community"
    }
}
