package com.zaldavik.drama

/** A new value for a [ValueTarget] (ResultSetter kind 0). */
class ValueUpdate(@JvmField val value: Any?)
