/*
 * A click handler for an ad view holder whose action depends on the constructor that built it.
 * Both kinds first send an event for the bound position. Kind 0 then removes from the registry
 * both the scene's view and the view keyed by the given string. Kind 1 starts the host activity
 * with the scene's weight and the holder's extras, then removes the scene's view.
 */
package com.zaldavik.drama

import android.content.Context
import android.content.Intent
import android.view.View

internal class ItemClickListener3 private constructor(
    private val host: AbstractAdViewHolder,
    private val position: Int,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {
    constructor(host: AbstractAdViewHolder, position: Int, key: String) : this(host, position, key, 0)
    constructor(host: AbstractAdViewHolder, context: Context, position: Int) : this(host, position, context, 1)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                host.sendEvent(position, "")
                ViewRegistry.removeView(host.sceneType.key)
                ViewRegistry.removeView(payload as String)
            }

            else -> {
                host.sendEvent(position, "")
                val extras = host.extras
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val context = payload as Context
                // The intent carries fixed tags from CoroutineHub; extras are added only when they
                // are non-null, and they must be Serializable or the cast throws.
                val intent = Intent(context, CoroutineHub.hostClass).apply {
                    putExtra(
                        CoroutineHub.tagOne,
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    )
                    putExtra(CoroutineHub.tagTwo, host.sceneType.weight)
                    putExtra(
                        CoroutineHub.tagThree,
                        CoroutineHub.tagFive
                    )
                    extras?.let { extraMap ->
                        putExtra(CoroutineHub.tagFour, extraMap as java.io.Serializable)
                    }
                    // NEW_TASK lets a context that is not an activity start the activity;
                    // REORDER_TO_FRONT brings an existing instance forward instead of creating a
                    // new one.
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                }
                context.startActivity(intent)
                // The view is removed only after startActivity returns, so if startActivity
                // throws, the view stays registered.
                ViewRegistry.removeView(host.sceneType.key)
            }
        }
    }

}
