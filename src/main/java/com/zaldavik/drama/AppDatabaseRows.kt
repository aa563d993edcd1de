package com.zaldavik.drama

import androidx.room.util.performSuspending

// AppDatabase's two queries whose row types (SyncResult, GuideResponse) and row reader (QueryRowsFunction) are missing.
// Nothing calls them yet; they stay out of the build until those types are known.

    suspend fun AppDatabase.runTransaction(): SyncResult {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        return performSuspending(database, true, true, QueryRowsFunction(sql, this, 2))
    }

    suspend fun AppDatabase.findByKey(key: String): GuideResponse? {
        val sql = StringDecoder.decode(byteArrayOf(), StoreCipherKey.VALUE)
        return performSuspending(database, false, true, KeyStatement(sql, key, 2))
    }

