package com.zaldavik.drama

// The REST client's builder is TellaToHelper in mode 7: its [TellaToHelper.secondary] list holds
// the converter factories, [TellaToHelper.ref] the call-adapter factories, [TellaToHelper.extra]
// the HTTP client and [TellaToHelper.target] the base URL, and [TellaToHelper.build] makes the
// client. These are those members under the names the builder's callers use.

val TellaToHelper.converterFactories: Any? get() = secondary

val TellaToHelper.callAdapterFactories: Any? get() = ref

var TellaToHelper.callFactory: Any?
    get() = extra
    set(value) {
        extra = value
    }

fun TellaToHelper.baseUrl(url: String?) = setBaseUrl(url)
