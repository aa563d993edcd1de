package com.zaldavik.drama

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper
import androidx.media3.session.MediaSessionService
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.util.Assertions
import com.google.android.material.button.MaterialButton
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

/*
 * The kinds of DispatchRunnable whose bodies copy libraries' private or internal code that no public
 * API reaches: ExoPlayer's DownloadHelper (6), Firebase Installations and Messaging (9, 10),
 * androidx Fragment and FragmentManager (11, 12), Media3 HLS (15), Material's MaterialButton (22) and
 * Media3's MediaSessionService (26). Only those libraries' own code posts these kinds; kept here
 * unchanged and excluded from the build.
 */
fun DispatchRunnable.runLibraryInternal() {
        when (action) {
                6 -> {
                    val helper = param as DownloadHelper
                    val callback = Assertions.checkNotNull(helper.Z55Z5)
                    callback.onPrepared(helper)
                }
                9 -> {
                    val instance = FirebaseInstallations.zZ22Z
                    (param as FirebaseInstallations).z2zz(false)
                }
                10 -> {
                    val instance = FirebaseMessaging.INSTANCE_ID_SCOPE
                    val messaging = param as FirebaseMessaging
                    if (messaging.isAutoInitEnabled()) {
                        messaging.z2Zz2()
                    }
                }
                11 -> {
                    Fragment.Z522Z(param as Fragment)
                }
                12 -> {
                    val fragmentManager = param as FragmentManager
                    val listeners = fragmentManager.Z25
                    val count = listeners.size
                    var i = 0
                    while (i < count) {
                        val listener = listeners[i]
                        i++
                        (listener as FragmentManager.OnBackStackChangedListener).javaClass
                    }
                }
                15 -> {
                    (param as HlsSampleStreamWrapper.Callback).onPrepared()
                }
                22 -> {
                    MaterialButton.z2zz(param as MaterialButton)
                }
                26 -> {
                    synchronized((param as MediaSessionService).zz5z2) {

                    }
                }
        }
}
