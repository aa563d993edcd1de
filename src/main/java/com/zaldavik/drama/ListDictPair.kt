package com.zaldavik.drama

/** A list and a map held together (SwitchProvider 26 builds one of [AutoNumFmtShardState]'s). */
class ListDictPair(val list: List<Any?>, val dict: Map<Any?, Any?>)
