package com.zaldavik.drama

import android.view.View

/** The extra views of a drama card ([DetailBinding.extraBinding]): its product container. */
class DetailExtraBinding(val productContainer: View?)
