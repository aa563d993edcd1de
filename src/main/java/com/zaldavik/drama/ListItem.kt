package com.zaldavik.drama

/** An entry of a selectable list: holds the selection flag that SelectableListAdapter keeps in step. */
abstract class ListItem {
    @JvmField
    var selected: Boolean = false
}
