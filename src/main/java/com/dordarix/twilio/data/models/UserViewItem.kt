/*
 * Holds a user's friendly name and identity string together as one immutable value.
 */
package com.dordarix.twilio.data.models

data class UserViewItem(
    val friendlyName: String,
    val identity: String,
)
