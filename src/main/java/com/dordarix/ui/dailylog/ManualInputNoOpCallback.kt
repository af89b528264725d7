package com.dordarix.ui.dailylog

import com.dordarix.data.model.remote.UpdateMacrosRequest

// Default callback for ManualInputView that ignores macro updates.
internal object ManualInputNoOpCallback : (UpdateMacrosRequest, Boolean) -> Unit {
    /**
     * Both arguments are ignored; nothing is stored or forwarded.
     */
    override fun invoke(updated: UpdateMacrosRequest, selectedMacros: Boolean) = Unit
}
