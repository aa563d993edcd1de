package com.zaldavik.drama

import android.widget.TextView

/** A view that shows a title, which CollectEmitter kind 7 sets from the collected text. */
interface TitleHost {
    val title: TextView
}
