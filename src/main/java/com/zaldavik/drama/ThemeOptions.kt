package com.zaldavik.drama

import android.content.res.Resources

/** Option holding the theme that resource drawables of a request are loaded with. */
object ThemeOptions {
    @JvmField
    val THEME = OptionKey(ThemeOptions::class.java.name + ".Theme", null as Resources.Theme?)
}
