/*
 * Singleton String callback that ignores its argument and does nothing.
 */
package com.dordarix.ui.custommacros

object NoOpStringCallback : (String) -> Unit {

    override fun invoke(it: String) {
        // no-op
    }
}
