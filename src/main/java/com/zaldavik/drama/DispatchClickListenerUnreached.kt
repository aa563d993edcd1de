package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

/*
 * Kind 19 of DispatchClickListener (the play-overlay click of Deartdgmen): nothing in the app
 * builds it (Deartdgmen sets its own click listener, which checks interceptClick and then plays or
 * pauses) and Deartdgmen has no onPlayButtonClick. Kept here unchanged, excluded from the build.
 */
fun DispatchClickListener.onClickUnreached(view: View) {
        val target = handlerTarget
        when (actionCode) {
            19 -> Deartdgmen.onPlayButtonClick(target as Deartdgmen, view)
        }
}
