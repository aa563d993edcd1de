// Branches of LazyInitializer (the first commit's ActionFunction.2.kt) moved here unchanged, out of the build. Kind 14
// reaches Room's protected BaseRoomConnectionManager.DriverWrapper: only it is left here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import androidx.room.BaseRoomConnectionManager
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.time.AbstractLongTimeSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.ovebistr.Segrargu

class LazyInitializerInternals(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        14 -> (target as BaseRoomConnectionManager.DriverWrapper).open(":memory:")
        else -> throw IllegalStateException("Unsupported kind $kind")
    }
}
