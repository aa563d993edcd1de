package com.zaldavik.drama

import alrodor.conskres.healothe.sanctioti.domnclud.emeranc.Devotoung
import alrodor.conskres.healothe.sanctioti.domnclud.emeranc.Devotoung_Impl
import androidx.room.Room
import androidx.room.RoomDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zalrono.sticrea.bolbonus.ovebistr.Segrargu
import zalrono.sticrea.bolbonus.ovebistr.Segrargu_Impl

/** The local Room databases Segrargu (v11) and Devotoung (v2) with their DAOs and migrations. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun roomBuildsBothDatabasesWithTheProgramsDaos() {
        val segrargu = Room.inMemoryDatabaseBuilder(app, Segrargu::class.java).build()
        assertTrue(segrargu is Segrargu_Impl)
        assertSame(segrargu, segrargu.getDao().database)
        assertSame(segrargu.getDao(), segrargu.getDao())
        val devotoung = Room.inMemoryDatabaseBuilder(app, Devotoung::class.java).build()
        assertTrue(devotoung is Devotoung_Impl)
        assertEquals(0, devotoung.dao().kind)
        assertSame(devotoung, devotoung.dao().primary)
    }

    @Test
    fun theMigrationsLeadFromEveryOlderVersionToTheCurrentOne() {
        val segrargu = RoomDatabase.MigrationContainer()
        segrargu.addMigrations(Segrargu.MIGRATION_2_3, Segrargu.MIGRATION_3_4, Segrargu.MIGRATION_4_5, Segrargu.MIGRATION_5_6,
            Segrargu.MIGRATION_6_7, Segrargu.MIGRATION_7_8, Segrargu.MIGRATION_8_9, Segrargu.MIGRATION_9_10, Segrargu.MIGRATION_10_11)
        for (start in 2..10) assertEquals(11 - start, segrargu.findMigrationPath(start, 11)!!.size)
        assertNull(segrargu.findMigrationPath(1, 11))
        val devotoung = RoomDatabase.MigrationContainer()
        devotoung.addMigrations(Devotoung.migration1To2)
        assertEquals(listOf(Devotoung.migration1To2), devotoung.findMigrationPath(1, 2))
    }
}
