package com.zaldavik.drama

object AutoNumFmtShardState {
    val list = ArrayList<Any?>()
    val dict = HashMap<Any?, Any?>()
}
