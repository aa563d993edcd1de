package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio
import zalrono.sticrea.bolbonus.ovebistr.Segrargu

object CoiatioProvider {
    /** The running app. */
    fun create(): Coiatio = Coiatio.instance
}

/** The running app, whose [Coiatio.lazyDb] opens the Room database (SwitchProvider 22). */
fun config(): Coiatio = Coiatio.instance

/** The DAO of the app's Room database ([Segrargu.getDao]). */
val Segrargu.dao: AppDatabase get() = getDao()
