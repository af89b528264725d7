/*
 * Supplies the content transform for swapping the Boolean-keyed star icon, with the incoming
 * content fading in while the outgoing fades out at the same time, using default fade specs
 * whichever way the state changes.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** Fade transition for the star icon swap. */
internal object RateTaskStarTransition : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override fun invoke(animatedContent: AnimatedContentTransitionScope<Boolean>): ContentTransform =
        fadeIn() togetherWith fadeOut()
}
