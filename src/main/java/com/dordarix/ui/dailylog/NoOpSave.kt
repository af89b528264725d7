/*
 * Save callback that ignores both the request and the temporary flag.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.EnterLogRequest

private object NoOpSave : (EnterLogRequest, Boolean) -> Unit {
    override fun invoke(request: EnterLogRequest, saveAsTemporary: Boolean) {
    }
}
