package com.norvorio.programenginesdk.data.model.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One translated string: key is a LocalizationKey.key, value the text shown.
 */
@Entity(tableName = "SdkStrings")
data class SdkStrings(
    @PrimaryKey val key: String,
    val value: String?
)
