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

    /**
     * A file the players' engines can play under the tests, [seconds] long: µ-law audio, for which the tests have no
     * decoder, so the engine plays it on its own clock (the main looper's), as far as the test lets time pass. Its URI.
     */
    fun playable(name: String, seconds: Int = 60): String {
        val rate = 8000
        val size = rate * seconds
        val wav = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(7).putShort(1)
            .putInt(rate).putInt(rate).putShort(1).putShort(8).put("data".toByteArray()).putInt(size)
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.writeBytes(wav.array())
        return android.net.Uri.fromFile(file).toString()
    }

    /** Lets [millis] of playback pass: the main looper's clock moves on while the engine's thread works. */
    fun play(millis: Int) = repeat(millis / 10) {
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(2)
    }

    /** Lets playback time pass until [done] holds (the engine's loading runs on its own thread, at its own pace). */
    fun until(done: () -> Boolean) {
        repeat(1_000) { if (done()) return; play(10) }
    }

    /** The media3 player inside an engine stand-in (its private field [name]): what the engine was given. */
    fun exoPlayerOf(engine: Any, owner: Class<*> = engine.javaClass, name: String = "player") =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(engine) as androidx.media3.exoplayer.ExoPlayer

    /** Player C's page with every episode's play info answered with a playable file, as the play-URL request's callback lands it. */
    fun answeredPlayerC(drama: DramaSummary, seconds: Int = 60): Triple<sytetor.offerne.condicat.gronves.histoabl.Adminaximu, EpisodeListAdapter, ActivityController<zalrono.sticrea.bolbonus.compitio.VirtiativActivity>> {
        val controller = open(zalrono.sticrea.bolbonus.compitio.VirtiativActivity::class.java, drama)
        val activity = controller.get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.vegbar) as sytetor.offerne.condicat.gronves.histoabl.Adminaximu
        val adapter = page.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.elastderpi).adapter as EpisodeListAdapter
        for (entry in adapter.items) {
            val item = (entry as TypedOwnerEntry).owner
            // The answer's keys are hidden values (""), so one key carries the URL
            item.data.playInfoListJson = org.json.JSONArray().put(org.json.JSONObject().put("", playable("c${item.data.index}.wav", seconds))).toString()
        }
        val shown = adapter.currentHolder!!.currentItem!!
        ReferrerHandler(page, shown.data.index, shown, 0).onSuccess()
        until { adapter.currentHolder?.playerHolder?.player?.isPlaying == true }
        return Triple(page, adapter, controller)
    }
}
