package com.dordarix.ui.coach

/** Default key lookup: returns null for all items. */
private object ItemsNullKey : (Any?) -> Any? {
    /**
     * With a null key, the grid falls back to position-based keys.
     */
    override fun invoke(item: Any?): Any? = null
}
