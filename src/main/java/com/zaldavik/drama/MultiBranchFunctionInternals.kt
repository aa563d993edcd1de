package com.zaldavik.drama

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/*
 * The kinds of MultiBranchFunction whose bodies copy libraries' private code that no public API
 * reaches: WorkManager's generated DAOs' private insert adapters (2, 7, 8, 11). Only those libraries' own code builds these kinds;
 * kept here unchanged and excluded from the build. (Moloco's kinds 13-17 are back in MultiBranchFunction.)
 */
@Suppress("UNCHECKED_CAST")
fun MultiBranchFunction.invokeLibraryInternal(p1: Any?): Any? {
        return when (branch) {
            2 -> {
                val connection = p1 as SQLiteConnection
                (primary as SystemIdInfoDao_Impl).z2Z5z.z2z5Z(connection, secondary as SystemIdInfo)
                Unit
            }
            7 -> {
                val connection = p1 as SQLiteConnection
                (primary as WorkNameDao_Impl).z2Z5z.z2z5Z(connection, secondary as WorkName)
                Unit
            }
            8 -> {
                val connection = p1 as SQLiteConnection
                (primary as WorkProgressDao_Impl).z2Z5z.z2z5Z(connection, secondary as WorkProgress)
                Unit
            }
            11 -> {
                val connection = p1 as SQLiteConnection
                (primary as WorkTagDao_Impl).z2Z5z.z2z5Z(connection, secondary as WorkTag)
                Unit
            }
            else -> null
        }
}
