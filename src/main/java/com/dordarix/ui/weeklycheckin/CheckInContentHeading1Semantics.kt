/*
 * Provides a semantics block that marks its node as an accessibility heading.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private val checkInContentHeading1Semantics: SemanticsPropertyReceiver.() -> Unit = {
    heading()
}
