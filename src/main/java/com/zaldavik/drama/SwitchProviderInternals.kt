package com.zaldavik.drama

/*
 * The selectors of SwitchProvider whose values come from InMobi's internal classes (2, 4, 15, 19, 20),
 * which no public API reaches; only InMobi's own code asks for them. Kept here unchanged and excluded.
 */
fun SwitchProvider.invokeLibraryInternal(): Any? =
        when (selector) {
            2 -> com.inmobi.media.Nc.a()
            4 -> com.inmobi.media.Oi.a()
            15 -> com.inmobi.media.R9.b()
            19 -> com.inmobi.media.Rg.a()
            20 -> com.inmobi.media.Rg.f()
            else -> null
        }
