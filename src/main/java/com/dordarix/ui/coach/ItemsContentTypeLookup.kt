package com.dordarix.ui.coach

/** Content type lookup that resolves item and applies contentType. */
private class ItemsContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * contentType receives the item, not the index; out-of-range indexes throw.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
