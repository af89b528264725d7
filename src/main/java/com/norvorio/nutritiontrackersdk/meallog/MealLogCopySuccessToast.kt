/*
 * Each time this function object is invoked, it shows the message given at construction as a short
 * toast.
 */
package com.norvorio.nutritiontrackersdk.meallog

import android.content.Context
import android.widget.Toast

/**
 * Shows the copy success toast.
 */
class MealLogCopySuccessToast(private val context: Context, private val copySuccessMsg: String) :
    () -> Unit {
    override fun invoke() {
        Toast.makeText(
            context,
            copySuccessMsg,
            Toast.LENGTH_SHORT
        ).show()
    }
}
