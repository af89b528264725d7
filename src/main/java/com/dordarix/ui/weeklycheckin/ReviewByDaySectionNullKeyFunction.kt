/*
 * Key function that returns null for any input value.
 */
package com.dordarix.ui.weeklycheckin

object ReviewByDaySectionNullKeyFunction : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
