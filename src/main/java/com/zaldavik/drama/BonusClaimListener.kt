package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/**
 * The claim button of [BonusDialog] while its countdown runs: until [activityEndTime] the claim opens the bonus
 * drama [item] in its player; once the offer ran out the dialog just closes.
 */
class BonusClaimListener(
    private val item: DramaSummary,
    private val activityEndTime: Long,
    private val dialog: BonusDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (System.currentTimeMillis() < activityEndTime) {
            DepstuffActivity.launch(v.context, item.sourceId)
        }
        dialog.dismiss()
    }
}
