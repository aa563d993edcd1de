package com.zaldavik.drama

import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/** The first value of a lazy property, picked by [kind]. */
class LazyValueFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> Handler(Looper.getMainLooper())
        6 -> LoadTaskRunner()
        15 -> FirebaseAnalytics.getInstance(Coiatio.appContext)
        20 -> TagAdapter()
        24 -> CellAdapter()
        else -> throw IllegalArgumentException("no lazy value of kind $kind")
    }
}
