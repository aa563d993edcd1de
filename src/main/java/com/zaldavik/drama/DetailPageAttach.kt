package com.zaldavik.drama

import androidx.fragment.app.Fragment
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/** Puts player A's detail page into the player screen's fragment container (posted by DetailCallback once it is made). */
internal class DetailPageAttach(private val activity: DepstuffActivity, private val fragment: Fragment) : Runnable {
    override fun run() {
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.vegbar, fragment, null)
            .show(fragment)
            .commitAllowingStateLoss()
    }
}
