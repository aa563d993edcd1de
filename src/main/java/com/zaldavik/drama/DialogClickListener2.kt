/*
 * Handles a button click on a BonusDialog, with kind choosing the action. Kind 0 logs an event and
 * may log a second event with the drama's source label, id and the current search query. It then
 * opens the detail screen for the drama's source id from the host activity and closes the dialog.
 * Any other kind only logs an event and closes the dialog.
 */
package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/**
 * kind is fixed per listener. Only the value 0 takes the opening path, and every other value is
 * handled the same way.
 */
class DialogClickListener2(private val dialog: BonusDialog, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val TAG = BonusDialog.DEFAULT_STATE
                StartupTracker.trackAppEvent(com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
                    
                ), com.zaldavik.drama.ByteKeys.key))
                val tracker = dialog.tracker
                // With no tracker the launch is skipped, but the dialog is still dismissed below.
                if (tracker != null) {
                    // tracker.primary must hold a DramaSummary and tracker.secondary a
                    // DamphauActivity, or these casts throw ClassCastException.
                    val u = tracker.primary as DramaSummary
                    val vid = u
                    // The detailed event is sent only for summaries of one particular source type.
                    if (vid.sourceType == com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
                            
                        ), com.zaldavik.drama.ByteKeys.key)
                    ) {
                        StartupTracker.trackAppEvent(com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
                            
                        ), com.zaldavik.drama.ByteKeys.key), com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
                            
                        ), com.zaldavik.drama.ByteKeys.key) to vid.sourceLabel,
                            com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
                                
                            ), com.zaldavik.drama.ByteKeys.key) to vid.vid.toString(),
                            com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
                                
                            ), com.zaldavik.drama.ByteKeys.key) to SearchController.currentQuery
                        )
                    }
                    DepstuffActivity.launch(
                        tracker.secondary as DamphauActivity, vid.sourceId
                    )
                }
                dialog.dismiss()
            }
            else -> {
                val TAG = BonusDialog.DEFAULT_STATE
                StartupTracker.trackAppEvent(com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
                    
                ), com.zaldavik.drama.ByteKeys.key))
                dialog.dismiss()
            }
        }
    }


}
