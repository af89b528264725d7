/*
 * Keys each item by card id alone; lazy lists reject duplicate keys.
 */
package com.norvorio.programenginesdk.fullplan

import com.norvorio.programenginesdk.data.model.local.Task

internal object FullPlanItemKey : (Int, Task) -> Any {
    override fun invoke(index: Int, task: Task): Any = task.cardId
}
