/*
 * Returns the key for the item at an index using the stored key function.
 */
package com.dordarix.ui.weeklycheckin

class ReviewByDaySectionKeyFunction(
    private val `$key`: (Any?) -> Any?,
    private val `$items`: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = `$key`.invoke(`$items`[index])
}
