package com.zaldavik.drama

import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.session.MediaSessionService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import sytetor.offerne.condicat.gronves.jostlspin.CrodiblService

/** Opens the players as the program does, for the player tests. */
object PlayerScreens {
    /** A drama as the content load answers it (no stored JSON: the players build their play data from the summary). */
    fun drama(episodes: Int = 5, id: String = "drama-1") = DramaSummary(
        sourceId = id, vid = 7L, language = "en", rawJson = "", sourceType = "", dubbing = 0,
        title = "Title", episodeTotal = episodes,
    )

    /**
     * Opens [type] with the drama id under the players' extra key (a hidden value, so ""), then answers its content
     * load with [drama]. The load reads the local database, whose name is a hidden value that Room refuses under the
     * tests, so the answer is given to the screen's view model, where the database's answer lands.
     */
    fun <T : FragmentActivity> open(type: Class<T>, drama: DramaSummary): ActivityController<T> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, type).putExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), drama.sourceId)
        val controller = Robolectric.buildActivity(type, intent).setup()
        ShadowLooper.idleMainLooper()
        ViewModelProvider(controller.get())[ContentViewModel2::class.java].loadState.value = drama
        ShadowLooper.idleMainLooper()
        return controller
    }

    /** Creates the media session service as Android does and lets bindService reach it (Robolectric binds nothing by itself). */
    fun sessionService(): ServiceController<CrodiblService> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(app, CrodiblService::class.java)
        val service = Robolectric.buildService(CrodiblService::class.java, intent).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, CrodiblService::class.java), service.get().onBind(intent))
        return service
    }

    /** The first view of [type] under [root], depth first. */
    fun <V : android.view.View> find(root: android.view.View, type: Class<V>): V? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }
}
