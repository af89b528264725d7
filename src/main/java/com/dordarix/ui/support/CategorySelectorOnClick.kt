package com.dordarix.ui.support

// Runs the click and reports it as handled.
internal class CategorySelectorOnClick(private val onClick: () -> Unit) : () -> Boolean {
    /**
     * Always returns true, so every click is reported as consumed.
     */
    override fun invoke(): Boolean {
        onClick()
        return true
    }
}
