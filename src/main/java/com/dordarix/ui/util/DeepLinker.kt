/*
 * Turns route metadata into in-app navigation and builds, shortens and shares Branch links for app
 * routes. generateDeepLinkContent stores the full scheme URI under the same key that
 * handleDeeplink reads a route from. handleDeeplink either navigates to that route or, for home
 * routes, pops back to the start destination. generateDeepLink reports a short URL through a
 * callback, while shareDeepLink gets one without a callback and opens a share chooser.
 * generateDeepLinksForTesting prints the links for a fixed route list once every callback has
 * arrived.
 */
package com.dordarix.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.dordarix.ui.MainActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.ktor.http.Url

const val DEEPLINK_URI_SCHEME = "strongeruapp://"
private const val TITLE_PREFIX = "Fitness App "
/**
 * Used both to write the route into link metadata and to read it back in handleDeeplink.
 */
private const val ROUTE_KEY = "route"

fun handleDeeplink(navController: NavHostController, metaData: HashMap<String, String>){
    metaData[ROUTE_KEY]?.let { route ->
        if(!route.contains("home", true)) {
            val newRoute = when {
                route.contains("latest-checkin") -> {
                    "$route/true"
                }
                else -> route
            }

            // Clears the stack down to the start destination, which stays on it, with no enter or
            // exit animation.
            val navOption = NavOptions.Builder()
                .setPopUpTo(navController.graph.startDestinationId, false, false)
                .setEnterAnim(0)
                .setExitAnim(0)
                .build()

            try {
                // Throws IllegalArgumentException when no destination in the graph matches the
                // URI.
                navController.navigate(
                    NavDeepLinkRequest.Builder.fromUri(Uri.parse(newRoute)).build(),
                    navOptions = navOption
                )
            } catch (e: IllegalArgumentException) {
                // No matching destination: stay on the current screen
            }
        } else {
            // Clear Back Stack and take back to main home screen
            navController.popBackStack(navController.graph.startDestinationId, inclusive = false)
        }
    }

}

fun generateDeepLinkContent(route: String): BranchUniversalObject {
    val uri = Url("${DEEPLINK_URI_SCHEME}app/$route")
    // Drops everything after the last slash and then all slashes. For "task/21996428", "task/"
    // becomes "task", giving "Fitness App task". A route with no slash, such as "home", stays
    // whole.
    val title = "$TITLE_PREFIX${route.replaceAfterLast("/","").replace("/","")}"
    return BranchUniversalObject()
        .setCanonicalIdentifier(uri.toString())
        .setTitle(title)
        .setContentDescription(title)
        .setContentImageUrl("https://company.example/images/footer-logo.png")
        .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
        .setContentMetadata(
            ContentMetadata().addCustomMetadata(ROUTE_KEY, uri.toString())
        )
}

fun generateDeepLink(context: Context, deepLinkContent: BranchUniversalObject, result: (String) -> Unit) {
    deepLinkContent.generateShortUrl(context, LinkProperties()) { url, error ->
        if(error == null){
            result(url)
        }
    }
}

fun shareDeepLink(activity: MainActivity, deepLinkContent: BranchUniversalObject) {
    val context = activity as Context
    // Fetched without a callback, unlike generateDeepLink.
    val url = deepLinkContent.getShortUrl(context, LinkProperties())
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, url)
        type = "text/plain"
    }
    // The chooser has no title.
    val shareIntent = Intent.createChooser(intent, null)
    ContextCompat.startActivity(context, shareIntent, null)
}

fun generateDeepLinksForTesting(context: Context) {
    val routes = listOf(
        "home",
        "coach",
        "community",
        "log",
        "daily-log",
        "progress",
        "checkin",
        "latest-checkin",
        "chat",
        "task/21996428",
        "full-plan",
        "recipe/197",
        "assignment/47380",
        "support"
    )
    // Filled by the callbacks as each link arrives, keyed by route.
    val deepLinksCache = mutableMapOf<String, String>()

    for(route in routes) {
        generateDeepLink(context, generateDeepLinkContent(route)) { deepLink ->
            deepLinksCache[route] = deepLink

            // Prints only once every route has a link. If any generation fails, its callback never
            // comes and nothing is printed.
            if(deepLinksCache.size == routes.size) {
                println("** Generated DeepLinks **")
                deepLinksCache.forEach { (route, deeplink) ->
                    println("$route: $deeplink")
                }
            }
        }
    }
}
