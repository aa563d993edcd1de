package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup

/** A chip to lay out in the tag rows: its view, the width it takes and its layout params. */
class ChipItem(val view: View, val width: Int, val params: ViewGroup.MarginLayoutParams)
