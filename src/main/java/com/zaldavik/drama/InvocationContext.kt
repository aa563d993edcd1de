package com.zaldavik.drama

/** The kind of store product a billing call is about: one-time or subscription. */
enum class InvocationContext {
    INAPP,
    SUBS
}
