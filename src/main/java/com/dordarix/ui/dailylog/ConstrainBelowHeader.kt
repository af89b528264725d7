/*
 * A ConstraintLayout constrain block that can be passed wherever a (ConstrainScope) -> Unit is
 * expected; it pins the element's top edge to the header's bottom.
 */
package com.dordarix.ui.dailylog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowHeader(private val header: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraintElement: ConstrainScope) {
        constraintElement.apply {
            top.linkTo(header.bottom)
        }
    }
}
