package com.zaldavik.drama

import android.content.Context
import android.view.View
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

/** Click actions of the home screen on its [context]; [kind] 7: "see all" of the continue-watching list turns to the play-list tab (followed list and history). */
class ContextActions(private val context: Context?, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        (context as? DamphauActivity)?.selectTab(2)
        return Unit
    }
}
