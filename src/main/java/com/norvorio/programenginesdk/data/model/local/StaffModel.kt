/*
 * Pairs an optional avatar string with an optional Staff record; either may be null.
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.data.model.remote.Staff

data class StaffModel(
    val avatar: String?,
    val staff: Staff?
)
