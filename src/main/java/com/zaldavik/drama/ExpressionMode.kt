package com.zaldavik.drama

/** How an expression is applied (the default way). */
enum class ExpressionMode(@JvmField val value: String) {
    DEFAULT("default");
}
