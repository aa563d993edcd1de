package com.zaldavik.drama

import androidx.compose.runtime.ComposerKt

/*
 * The index of ProviderFactory whose value comes from a library's internals that no public API
 * reaches: a Compose composition-local default (26), which calls Compose's internal
 * composeRuntimeError (ComposerKt.zZ5Z2); only Compose asks for it. Kept here unchanged and excluded.
 */
fun ProviderFactory.invokeLibraryInternal(): Any? {
        return when (index) {
            26 -> {
                ComposerKt.zZ5Z2("Unexpected call to default provider")
            }
            else -> null
        }
}
