// The role of BodyConverter that nothing in the app reaches, moved here unchanged out of the build:
// a field filter of the ironSource ad-quality SDK's reflection helpers (FieldFilter over its FieldInfo /
// ReflectFieldInfo, declared by no file; ReflectionFields reads such filters from the SDK's own calls):
// it picks WebChromeClient fields. No BodyConverter is handed on as a filter. DramaFeedHandler, the
// other interface BodyConverter named, is declared nowhere and none of its members is known.
package com.zaldavik.drama

import android.webkit.WebChromeClient

private class BodyConverterInternals :
    DramaFeedHandler,
    FieldFilter {
    override fun matches(g: FieldInfo): Boolean {
        return WebChromeClient::class.java == (g as ReflectFieldInfo).source.type
    }
}
