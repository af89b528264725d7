/*
 * A constrain block that stretches an element from the divider's bottom down to the parent's
 * bottom.
 */
package com.dordarix.ui.dailylog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainDividerBelow(private val divider: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraintElement: ConstrainScope) {
        constraintElement.apply {
            top.linkTo(divider.bottom)
            bottom.linkTo(parent.bottom)
            // With fillToConstraints, the height becomes the gap between the two links instead of
            // the element's wrapped content.
            height = Dimension.fillToConstraints
        }
    }
}
