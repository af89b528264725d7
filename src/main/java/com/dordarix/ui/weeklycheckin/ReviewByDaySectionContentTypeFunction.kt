/*
 * Returns the content type of the item at an index using the stored function.
 */
package com.dordarix.ui.weeklycheckin

class ReviewByDaySectionContentTypeFunction(
    private val `$contentType`: (Any?) -> Any?,
    private val `$items`: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = `$contentType`.invoke(`$items`[index])
}
