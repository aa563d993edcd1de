package com.zaldavik.drama

import androidx.compose.runtime.ComposerKt
import com.inmobi.media.Ab
import com.inmobi.media.Ba
import com.inmobi.media.Bc

/*
 * The indices of ProviderFactory whose values come from libraries' internals that no public API
 * reaches: InMobi's factories (0, 6, 8, 9) and a Compose composition-local default (26); only those
 * libraries ask for them. Kept here unchanged and excluded.
 */
fun ProviderFactory.invokeLibraryInternal(): Any? {
        return when (index) {
            0 -> Ab.a()
            6 -> Ba.a()
            8 -> Bc.d()
            9 -> Bc.b()
            26 -> {
                ComposerKt.zZ5Z2("Unexpected call to default provider")
            }
            else -> null
        }
}
