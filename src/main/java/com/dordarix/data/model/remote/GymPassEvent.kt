/*
 * Defines four singleton event kinds, and toString turns each one into a fixed label.
 */
package com.dordarix.data.model.remote

sealed class GymPassEvent {
    object ContentView : GymPassEvent()
    object Session : GymPassEvent()
    object Chat : GymPassEvent()
    object CreateRecord : GymPassEvent()

    /**
     * This needs no else branch because the class is sealed and every subclass is listed.
     */
    override fun toString(): String = when (this) {
        ContentView -> "content_view"
        Session -> "1_on_1_session"
        Chat -> "chat"
        CreateRecord -> "create_record"
    }
}
