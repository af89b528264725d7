package com.norvorio.programenginesdk.fullplan

import com.norvorio.programenginesdk.data.model.local.Task

// Items in the row share no content type.
internal class FullPlanIndexedContentType(
    private val items: List<Task>
) : (Int) -> Any? {
    /**
     * An out-of-range index still throws here before null is returned.
     */
    override fun invoke(index: Int): Any? = items[index].let {
        null
    }
}
