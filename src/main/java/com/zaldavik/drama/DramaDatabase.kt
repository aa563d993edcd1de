package com.zaldavik.drama

import androidx.room.RoomDatabase

/** The Room database whose DAO implementations [ShortPlayFactory] provides, one for each index. */
abstract class DramaDatabase : RoomDatabase()
