/*
 * Hosts a TextureView and keeps a Surface wrapping its SurfaceTexture while that texture exists.
 * The fragment registers itself as the texture listener in onViewCreated.
 * onSurfaceTextureAvailable creates the Surface, and either onSurfaceTextureDestroyed or
 * onDestroyView releases it and clears the field, so surface is null whenever no live texture
 * exists. Other code reads the public surface and textureView fields.
 */
package com.zaldavik.drama

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView

import kotlinx.coroutines.CoroutineExceptionHandler

class VideoSurfaceFragment : Fragment(), TextureView.SurfaceTextureListener {
    var surface: Surface? = null
    var textureView: TextureView? = null
    /**
     * Ignores every coroutine exception passed to it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View{
        val view = inflater.inflate(R.layout.novten, container, false)
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val aspectRatioFrameLayout = view.findViewById<AspectRatioFrameLayout>(R.id.fairlnag)
        textureView = view.findViewById<TextureView>(R.id.cubeabl)
        val subtitleView = view.findViewById<SubtitleView>(R.id.cracable)
        textureView?.setSurfaceTextureListener(this)
    }

    override fun onDestroyView() {
        // The texture callback may not have run before the view is torn down, so the Surface is
        // released here as well.
        surface?.release()
        surface = null
        textureView = null
        super.onDestroyView()
    }

    override fun onSurfaceTextureSizeChanged(p0: SurfaceTexture, p1: Int, p2: Int) {
    }

    override fun onSurfaceTextureUpdated(p0: SurfaceTexture) {
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(surfaceTexture)
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        surface?.release()
        surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself, after the Surface
        // wrapping it has been released.
        return true
    }
}
