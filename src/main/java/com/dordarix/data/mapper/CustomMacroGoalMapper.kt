/*
 * Returns the custom macro's id when the response reports a message or a success flag and no
 * error, otherwise null.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.remote.CustomMacroGoalResponse
import javax.inject.Inject

class CustomMacroGoalMapper @Inject constructor() : Mapper<CustomMacroGoalResponse, String?> {
    override fun map(input: CustomMacroGoalResponse): String? =
        if ((input.message != null || input.success != null) && input.error == null) {
            input.customMacro?.id
        } else {
            null
        }
}
