package com.zaldavik.drama

import androidx.media3.common.ForwardingPlayer
import androidx.media3.exoplayer.ExoPlayer
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sytetor.offerne.condicat.gronves.jostlspin.CrodiblService

/** Which player the media session of CrodiblService carries (RemoteFetcher2.updateSessionPlayer). */
@RunWith(RobolectricTestRunner::class)
class MediaSessionServiceTest {
    private fun sessionPlayer() = (CrodiblService.mediaSession!!.player as ForwardingPlayer).wrappedPlayer

    @Test
    fun aPlayerHandedOverBeforeTheServiceStartsJoinsItsSessionOnStart() {
        val page = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        RemoteFetcher2.updateSessionPlayer(page)
        val service = PlayerScreens.sessionService()
        assertNull(CrodiblService.pendingPlayer)
        assertSame(page, sessionPlayer())
        service.destroy()
        page.release()
    }

    @Test
    fun clearingThePagePlayerGivesTheSessionBackToTheServicePlayer() {
        val service = PlayerScreens.sessionService()
        val page = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        RemoteFetcher2.updateSessionPlayer(page)
        assertSame(page, sessionPlayer())
        RemoteFetcher2.updateSessionPlayer(null)
        assertSame(service.get().player, sessionPlayer())
        service.destroy()
        page.release()
    }
}
