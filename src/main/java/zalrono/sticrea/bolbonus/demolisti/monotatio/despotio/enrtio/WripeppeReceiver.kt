/*
 * Handles broadcasts by reading the intent's action and comparing it with four action strings. The
 * companion object builds each of them once, through StringDecoder.xorDecode with ByteKeys.KEY.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.enrtio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.StringDecoder

class WripeppeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent, or an intent without an action, returns here before any match is tried.
        val action = intent?.action ?: return
        // The known actions are only matched; none of them needs further handling here.
        when (action) {
            actionFirst -> {
            }
            actionSecond -> {
            }
            actionThird -> {
            }
            actionFourth -> {
            }
            else -> {
            }
        }
    }

    companion object {

        @JvmField
        val actionFirst: String = StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.KEY
        )
        @JvmField
        val actionSecond: String = StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.KEY
        )
        @JvmField
        val actionThird: String = StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.KEY
        )
        @JvmField
        val actionFourth: String = StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.KEY
        )
    }
}
