/*
 * Turns a key function of index and task into the per-index key lookup that lazy lists take,
 * reading the task from the same list.
 */
package com.norvorio.programenginesdk.fullplan

import com.norvorio.programenginesdk.data.model.local.Task

internal class FullPlanIndexedKey(
    private val key: (Int, Task) -> Any,
    private val items: List<Task>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
