package com.zaldavik.drama

/** What the enter key of the keyboard does in an input. */
enum class EnterKeyAction(@JvmField val value: String) {
    DEFAULT("default"), NONE("none"), GO("go"), SEARCH("search"), SEND("send"), DONE("done");
}
