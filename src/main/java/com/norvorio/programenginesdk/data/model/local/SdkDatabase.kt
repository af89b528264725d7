/*
 * Declares a Room database over four entity tables for light colors, dark colors, strings and
 * fonts. Callers reach those tables only through the three DAO getters.
 */
package com.norvorio.programenginesdk.data.model.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.norvorio.programenginesdk.data.model.local.dao.ColorDao
import com.norvorio.programenginesdk.data.model.local.dao.FontDao
import com.norvorio.programenginesdk.data.model.local.dao.StringDao
import com.norvorio.programenginesdk.data.model.local.entity.SdkDarkColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts
import com.norvorio.programenginesdk.data.model.local.entity.SdkLightColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkStrings

/**
 * Version 1 with schema export off, so Room writes no schema file; changing any entity needs a
 * version bump plus a migration or destructive fallback.
 */
@Database(
    entities = [SdkLightColor::class, SdkDarkColor::class, SdkStrings::class, SdkFonts::class],
    version = 1,
    exportSchema = false
)
/**
 * Room generates this abstract class and its DAO getters at build time; instances come from Room's
 * database builder.
 */
abstract class SdkDatabase : RoomDatabase() {
    abstract val colorDao: ColorDao
    abstract val fontDao: FontDao
    abstract val stringDao: StringDao
}
