/*
 * Each call returns a new, separate Compose state holding an optional media item, starting as
 * null.
 */
package com.dordarix.ui.coach

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.dordarix.data.model.local.Media

object CoachFullBioScreenShowMediaState {
    operator fun invoke(): MutableState<Media?> {
        return mutableStateOf(null)
    }
}
