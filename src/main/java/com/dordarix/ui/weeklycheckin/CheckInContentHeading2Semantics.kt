/*
 * Defines a semantics lambda that flags the receiving node as an accessibility heading.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private val checkInContentHeading2Semantics: SemanticsPropertyReceiver.() -> Unit = {
    heading()
}
