package com.zaldavik.drama

import android.content.Context
import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture

/** The Media3 player's hold on the playback notification: the controller connected to CrodiblService. */
class MediaNotificationHelper(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context

    @JvmField
    var future: ListenableFuture<MediaController>? = null

    /** The connected controller, once [future] has completed. */
    @JvmField
    var controller: MediaController? = null

    /** Run when [future] completes: keeps the controller it connected (none if the connection failed). */
    val onConnected = Runnable {
        controller = future?.let { pending -> runCatching { pending.get() }.getOrNull() }
    }
}
