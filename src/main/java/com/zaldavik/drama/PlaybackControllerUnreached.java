// Lines of PlaybackController.onPause moved here unchanged, out of the build: the JOWO background session
// (DramaPlayerController) has no playerHandle, and PlayerHandle / PausePlayerJob are declared by no file of the tree;
// its Deartdgmen player is paused just before (player.onPause()).
package com.zaldavik.drama;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

final class PlaybackControllerUnreached {
    static void pausePlayerHandle(DramaPlayerController preloadSession) {
                    PlayerHandle playerHandle = preloadSession.playerHandle;
                    if (playerHandle != null) {
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        // Runs on the main dispatcher
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new PausePlayerJob(playerHandle, null));
                    }
    }
}
