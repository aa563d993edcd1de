package com.zaldavik.drama

import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

/** The player view kept between the drama player pages, so that the next page reuses it. */
object PlayerCache {
    @JvmField
    var sharedTheme: Deartdgmen? = null
}
