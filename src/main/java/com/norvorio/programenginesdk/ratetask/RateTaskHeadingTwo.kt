package com.norvorio.programenginesdk.ratetask

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/** Marks a second title as a heading. */
internal object RateTaskHeadingTwo : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Exposes the second title to heading navigation as well.
        semantics.heading()
    }
}
