package com.zaldavik.drama

/** The drama table's data access for the continue-watching queue: the app's drama DAO. */
object ConnectionPoolSplitter {
    val dataAccess: AppDatabase
        get() = AppContextProvider.getRepository()
}

/** Stores one drama (its progress), replacing the stored row. */
suspend fun AppDatabase.insertDrama(drama: DramaSummary) = replaceAll(listOf(drama))
