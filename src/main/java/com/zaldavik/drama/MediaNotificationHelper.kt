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
}
