package com.zaldavik.drama

/** Which layout of the widget a view group is ([RemoteViewsHolder.actions]), under the name the widget updater sets. */
var RemoteViewsHolder.groupType: ClickAction
    get() = actions
    set(value) {
        actions = value
    }

/** The group's layout, as the updater compares view ids with it ([android.widget.RemoteViews.getLayoutId]). */
val RemoteViewsHolder.layoutResId: Int get() = layoutId
