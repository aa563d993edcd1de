/*
 * Forwards media session transport commands (play, pause, seek, previous, next) to whichever
 * in-app players are currently held in static fields on StringDecoder. Only an instance built with
 * mode 0 acts; for every other mode each callback does nothing. Each handler except onStop visits
 * up to five holders: the player fragment, the short play fragment, the detail holder, the stats
 * tracker fragment and the preload session. It null-checks each one so that only live players
 * react, then records an event through StartupTracker with no parameters. Skip commands reach the
 * episode list through the hosting activity, or through an explicit index for the detail holder
 * and the preload session.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;
import zalrono.sticrea.bolbonus.counratin.Tracvei;
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.bytedance.sdk.shortplay.internal.ShortPlayDetailFragment;

import kotlin.Pair;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class PlaybackController extends android.support.v4.media.session.MediaSessionCompat.Callback {
    /**
     * 0 enables the forwarding logic; any other value turns every overridden callback into a
     * no-op.
     */
    public final int mode;

    public PlaybackController(int i) {
        this.mode = i;
    }

    /**
     * Pauses each registered player. The preload session is paused through its player and, if it
     * has a playerHandle, also through a PausePlayerJob launched as a coroutine.
     */
    @Override
    public void onPause() {
        switch (this.mode) {
            case 0:
                NotificationHelper.INSTANCE.getClass();

                byte[] key2 = {};
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(key2, key);
                BasePlayerFragment playerFragment = StringDecoder.fragment;
                // Any holder may be null when its screen is not active, so every call is guarded
                // and the remaining holders are still visited.
                if (playerFragment != null) {
                    playerFragment.pausePlay();
                }

                ShortPlayFragment shortPlayFragment = StringDecoder.shortPlayFragment;
                if (shortPlayFragment != null) {
                    shortPlayFragment.pausePlay();
                }

                StreamState detailHolder = StringDecoder.detailHolder;
                if (detailHolder != null) {
                    // The detail holder can exist while its source fragment is null, so the two
                    // are checked separately.
                    ShortPlayDetailFragment detail = detailHolder.source;
                    if (detail != null) {
                        detail.pausePlay();
                    }
                }

                Tracvei episodeFragment = StringDecoder.statsTracker;
                if (episodeFragment != null) {
                    episodeFragment.pausePlay();
                }

                DramaPlayerController preloadSession = StringDecoder.preloadSession;
                if (preloadSession != null) {
                    StringDecoder.xorDecode(new byte[0], key);
                    Deartdgmen player = preloadSession.player;
                    if (player != null) {
                        player.onPause();
                    }

                    PlayerHandle playerHandle = preloadSession.playerHandle;
                    // The job is launched in a new scope on the main dispatcher with default
                    // start, so the pause is dispatched rather than run inline and may complete
                    // after onPause returns.
                    if (playerHandle != null) {
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        // Runs on the main dispatcher
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new PausePlayerJob(playerHandle, null));
                    }
                }

                // The event is recorded only after all players have been handled.
                StartupTracker tracker = StartupTracker.INSTANCE;
                String eventName = StringDecoder.xorDecode(new byte[0], key);
                Pair[] params = new Pair[0];
                tracker.getClass();
                StartupTracker.trackEvent(eventName, params);
                break;
            default:
                break;
        }
    }

    /**
     * Moves each registered player back one episode. The fragment-based players go through their
     * host activity, while the detail holder and the preload session get an explicit index.
     */
    @Override
    public void onSkipToPrevious() {
        switch (this.mode) {
            case 0:
                NotificationHelper.INSTANCE.getClass();

                byte[] key2 = {};
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(key2, key);
                Fragment playerFragment = StringDecoder.fragment;
                if (playerFragment != null) {
                    FragmentActivity activity = playerFragment.getActivity();
                    // The instanceof check also covers a detached fragment, whose getActivity()
                    // returns null, and a host of another activity type; in both cases no call is
                    // made.
                    if (activity instanceof ScenratioActivity) {
                        ScenratioActivity playerActivity = (ScenratioActivity) activity;
                        playerActivity.playPreviousFromPush();
                    }
                }

                Fragment shortPlayFragment = StringDecoder.shortPlayFragment;
                if (shortPlayFragment != null) {
                    FragmentActivity activity = shortPlayFragment.getActivity();
                    if (activity instanceof DepstuffActivity) {
                        DepstuffActivity shortPlayActivity = (DepstuffActivity) activity;
                        shortPlayActivity.playPreviousFromPush();
                    }
                }

                StreamState detailHolder = StringDecoder.detailHolder;
                if (detailHolder != null) {
                    ShortPlayDetailFragment detail = detailHolder.source;
                    if (detail != null) {
                        // The index is clamped at 1: state 5 plays index 4, while state 1 or 0
                        // plays index 1.
                        detail.startPlayIndex(Math.max(detailHolder.state - 1, 1));
                    }
                }

                Fragment episodeFragment = StringDecoder.statsTracker;
                if (episodeFragment != null) {
                    LatenlatActivity.Companion.getClass();
                    // This static flag is raised even when the host turns out not to be a
                    // LatenlatActivity and no playPreviousFromPush call follows.
                    LatenlatActivity.needReLoadVideo = true;
                    FragmentActivity activity = episodeFragment.getActivity();
                    LatenlatActivity episodeActivity = null;
                    if (activity instanceof LatenlatActivity) {
                        episodeActivity = (LatenlatActivity) activity;
                    }

                    if (episodeActivity != null) {
                        episodeActivity.playPreviousFromPush();
                    }
                }

                DramaPlayerController preloadSession = StringDecoder.preloadSession;
                if (preloadSession != null) {
                    // Same clamp as for the detail holder: currentEpisode 4 selects 3, and
                    // currentEpisode 1 stays at 1.
                    preloadSession.selectEpisode(Math.max(preloadSession.currentEpisode - 1, 1));
                }

                StartupTracker tracker = StartupTracker.INSTANCE;
                String eventName = StringDecoder.xorDecode(new byte[0], key);
                Pair[] params = new Pair[0];
                tracker.getClass();
                StartupTracker.trackEvent(eventName, params);
                break;
            default:
                break;
        }
    }

    /**
     * Starts or resumes each registered player. Unlike onPause, the preload session is handled
     * before the stats tracker fragment.
     */
    @Override
    public void onPlay() {
        switch (this.mode) {
            case 0:
                NotificationHelper.INSTANCE.getClass();

                byte[] key2 = {};
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(key2, key);
                BasePlayerFragment playerFragment = StringDecoder.fragment;
                if (playerFragment != null) {
                    playerFragment.startPlay();
                }

                ShortPlayFragment shortPlayFragment = StringDecoder.shortPlayFragment;
                if (shortPlayFragment != null) {
                    shortPlayFragment.startPlay();
                }

                StreamState detailHolder = StringDecoder.detailHolder;
                if (detailHolder != null) {
                    ShortPlayDetailFragment detail = detailHolder.source;
                    if (detail != null) {
                        detail.startPlay();
                    }
                }

                DramaPlayerController preloadSession = StringDecoder.preloadSession;
                if (preloadSession != null) {
                    // A session whose playback has already started is resumed through its player.
                    // Otherwise selectEpisode(currentEpisode) starts the current episode, so the
                    // first play and later resumes take different paths.
                    if (preloadSession.playStarted) {
                        StringDecoder.xorDecode(new byte[0], key);
                        Deartdgmen player = preloadSession.player;
                        if (player != null) {
                            player.onResume();
                        }
                    } else {
                        preloadSession.selectEpisode(preloadSession.currentEpisode);
                    }
                }

                Tracvei episodeFragment = StringDecoder.statsTracker;
                if (episodeFragment != null) {
                    episodeFragment.startPlay();
                }

                StartupTracker tracker = StartupTracker.INSTANCE;
                String eventName = StringDecoder.xorDecode(new byte[0], key);
                Pair[] params = new Pair[0];
                tracker.getClass();
                StartupTracker.trackEvent(eventName, params);
                break;
            default:
                break;
        }
    }

    /**
     * For mode 0 this only makes the decode call; no player is stopped and no event is tracked.
     */
    @Override
    public void onStop() {
        switch (this.mode) {
            case 0:
                StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                break;
            default:
                break;
        }
    }

    /**
     * Moves each registered player to the same position, converted from milliseconds to whole
     * seconds once and shared by all holders.
     */
    @Override
    public void onSeekTo(long positionMs) {
        switch (mode) {
            case 0:
                NotificationHelper.INSTANCE.getClass();

                byte[] key2 = {};
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(key2, key);
                // Division truncates toward zero: 2999 ms becomes 2, 61500 becomes 61, and -500
                // becomes 0. The int cast wraps only beyond Integer.MAX_VALUE seconds.
                int seconds = (int) (positionMs / 1000L);
                BasePlayerFragment playerFragment = StringDecoder.fragment;
                if (playerFragment != null) {
                    playerFragment.setCurrentPlayTimeSeconds(seconds);
                }

                ShortPlayFragment shortPlayFragment = StringDecoder.shortPlayFragment;
                if (shortPlayFragment != null) {
                    shortPlayFragment.setCurrentPlayTimeSeconds(seconds);
                }

                StreamState detailHolder = StringDecoder.detailHolder;
                if (detailHolder != null) {
                    ShortPlayDetailFragment detail = detailHolder.source;
                    if (detail != null) {
                        detail.setCurrentPlayTimeSeconds(seconds);
                    }
                }

                Tracvei episodeFragment = StringDecoder.statsTracker;
                if (episodeFragment != null) {
                    LatenlatActivity.Companion.getClass();
                    // As in the skip handlers, the flag is raised before the episode fragment
                    // receives the new position.
                    LatenlatActivity.needReLoadVideo = true;
                    episodeFragment.setCurrentPlayTimeSeconds(seconds);
                }

                // Only the session's player is moved here; its playerHandle, which onPause uses,
                // is not touched.
                DramaPlayerController preloadSession = StringDecoder.preloadSession;
                if (preloadSession != null) {
                    Deartdgmen players = preloadSession.player;
                    if (players != null) {
                        players.setCurrentPlayTimeSeconds(seconds);
                    }
                }

                StartupTracker tracker = StartupTracker.INSTANCE;
                String eventName = StringDecoder.xorDecode(new byte[0], key);
                Pair[] params = new Pair[0];
                tracker.getClass();
                StartupTracker.trackEvent(eventName, params);
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of onSkipToPrevious that advances each registered player by one episode.
     */
    @Override
    public void onSkipToNext() {
        switch (this.mode) {
            case 0:
                NotificationHelper.INSTANCE.getClass();

                byte[] key2 = {};
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(key2, key);
                Fragment playerFragment = StringDecoder.fragment;
                if (playerFragment != null) {
                    FragmentActivity activity = playerFragment.getActivity();
                    if (activity instanceof ScenratioActivity) {
                        ScenratioActivity playerActivity = (ScenratioActivity) activity;
                        playerActivity.playNextFromPush();
                    }
                }

                Fragment shortPlayFragment = StringDecoder.shortPlayFragment;
                if (shortPlayFragment != null) {
                    FragmentActivity activity = shortPlayFragment.getActivity();
                    if (activity instanceof DepstuffActivity) {
                        DepstuffActivity shortPlayActivity = (DepstuffActivity) activity;
                        shortPlayActivity.playNextFromPush();
                    }
                }

                StreamState detailHolder = StringDecoder.detailHolder;
                if (detailHolder != null) {
                    ShortPlayDetailFragment detail = detailHolder.source;
                    if (detail != null) {
                        // Forward moves have no clamp: state 5 requests index 6 whatever the
                        // number of episodes.
                        detail.startPlayIndex(detailHolder.state + 1);
                    }
                }

                Fragment episodeFragment = StringDecoder.statsTracker;
                if (episodeFragment != null) {
                    LatenlatActivity.Companion.getClass();
                    LatenlatActivity.needReLoadVideo = true;
                    FragmentActivity activity = episodeFragment.getActivity();
                    LatenlatActivity episodeActivity = null;
                    if (activity instanceof LatenlatActivity) {
                        episodeActivity = (LatenlatActivity) activity;
                    }

                    if (episodeActivity != null) {
                        episodeActivity.playNextFromPush();
                    }
                }

                DramaPlayerController preloadSession = StringDecoder.preloadSession;
                if (preloadSession != null) {
                    // currentEpisode 3 selects episode 4, with no upper bound applied here.
                    preloadSession.selectEpisode(preloadSession.currentEpisode + 1);
                }

                StartupTracker tracker = StartupTracker.INSTANCE;
                String eventName = StringDecoder.xorDecode(new byte[0], key);
                Pair[] params = new Pair[0];
                tracker.getClass();
                StartupTracker.trackEvent(eventName, params);
                break;
            default:
                break;
        }
    }
}
