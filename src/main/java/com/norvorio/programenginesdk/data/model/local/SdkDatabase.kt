package com.norvorio.programenginesdk.data.model.local

import androidx.room.RoomDatabase
import com.norvorio.programenginesdk.data.model.local.dao.ColorDao
import com.norvorio.programenginesdk.data.model.local.dao.FontDao
import com.norvorio.programenginesdk.data.model.local.dao.StringDao

/**
 * This class cannot be instantiated directly; a concrete subclass must supply all three DAO
 * properties.
 */
abstract class SdkDatabase : RoomDatabase() {
    abstract val colorDao: ColorDao
    abstract val fontDao: FontDao
    abstract val stringDao: StringDao
}
