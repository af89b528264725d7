/*
 * A second action that does nothing when it is invoked.
 */
package com.dordarix.ui.workout

private val NoOpActionSecondary: () -> Unit = {}
