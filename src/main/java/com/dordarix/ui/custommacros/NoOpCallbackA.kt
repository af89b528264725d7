/*
 * Singleton callback with no parameters that does nothing when invoked.
 */
package com.dordarix.ui.custommacros

object NoOpCallbackA : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
