// Kind 1 of ActionFunction moved here unchanged, out of the build: it calls Compose runtime's private static
// ComposerKt.removeData(SlotWriter, int, Object) (renamed Z522Z). The Moloco kinds 6 and up are back in ActionFunction.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.shortplay.api.ShortPlay
import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

internal class ActionFunctionInternals(
    @JvmField val caseId: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseId) {

        1 -> {
            val rememberManager  = captured1 as RememberManager
            val fallbackWriter   = captured2 as SlotWriter
            val groupIdx         = arg1 as Int
            when (arg2) {
                is ComposeNodeLifecycleCallback -> rememberManager.deactivating(arg2)
                is RememberObserverHolder -> {
                    if (arg2.wrapped !is ReusableRememberObserver) {
                        ComposerKt.Z522Z(fallbackWriter, groupIdx, arg2)
                        rememberManager.forgetting(arg2)
                    }
                }
                is RecomposeScopeImpl -> {
                    ComposerKt.Z522Z(fallbackWriter, groupIdx, arg2)
                    arg2.release()
                }
            }
            Unit
        }


        else -> Unit
    }
}
