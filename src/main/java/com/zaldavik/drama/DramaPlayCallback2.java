/*
 * Combines several single-method callbacks in one class; kind, value and target decide the
 * behaviour and supply its data. For a play request, result with kind 1 stores an episode's
 * details on a weakly held DramaPlayerFragment, sets the player cache folder and launches a
 * preload coroutine on the IO dispatcher. Any other kind loads the episode into a
 * DramaPlayerController and starts playback. The same object can also act as a log message
 * supplier, a track selection dialog callback that rebuilds a Player's track parameters, and an
 * fe1 handler, each casting target to the type it needs.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ss.mediakit.downloader.AVMDLResponse;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import yads.cd2;
import yads.fe1;
import yads.nk1;

public final class DramaPlayCallback2 implements AVMDLLog.LogMessageSupplier, Callback, TrackSelectionDialogBuilder.DialogCallback, fe1 {
    /**
     * Read only by result: 1 selects the fragment path, any other value the controller path.
     */
    public final int kind;
    /**
     * Index passed along with target: the episode key for the controller maps, the track type in
     * onTracksSelected, an argument to PreloadTask, and the second argument to the log and fe1
     * helpers.
     */
    public final int value;
    /**
     * Its type depends on the entry point: WeakReference to a DramaPlayerFragment for result with
     * kind 1, DramaPlayerController for other kinds, Player for track selection, AVMDLResponse for
     * get and nk1 for invoke.
     */
    public final Object target;

    public DramaPlayCallback2(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    /**
     * Fixes kind at 2, which result handles in its default controller branch; the first argument
     * and time are not stored.
     */
    public DramaPlayCallback2(
            int unused, int value, long time, DramaPlayerController target) {
        this.kind = 2;
        this.value = value;
        this.target = target;
    }

    /**
     * Builds the log text only when it is requested, from the stored response and value.
     */
    @Override
    public final String get() {
        return AVMDLResponse.z2z5Z((AVMDLResponse) this.target, this.value);
    }

    @Override
    public void invoke(Object p0) {
        // Throws ClassCastException if target is not an nk1.
        nk1 callbackTarget = (nk1) this.target;
        yads.zm0.a(callbackTarget, this.value, (cd2) p0);
    }

    @Override
    public void result(Result result) {
        switch (this.kind) {
            case 1:
                Object targetRef = this.target;
                // A null here means the fragment has already been collected, and the result is
                // dropped.
                DramaPlayerFragment dramaPlayerFragment2 = (DramaPlayerFragment) ((WeakReference) targetRef).get();
                // The result is ignored if the fragment is gone or unavailable, if the result is
                // null, or if its code is non-zero; only code 0 counts as success.
                if ((dramaPlayerFragment2 == null) || (FragmentState.isUnavailable(dramaPlayerFragment2)) || (result == null)) {
                } else if (result.getCode() != 0) {
                } else {
                    String fileId = ((DramaPlay) result.getData()).getFileId();
                    byte[] byteArray1 = {};
                    byte[] byteArray2 = ByteKeys.key;
                    byte[] byteArray3 = ByteKeys.key;
                    StringDecoder.xorDecode(byteArray1, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    // videoUrl gets the file id, videoName the player sign and videoDescription
                    // the cover, all from the same response.
                    dramaPlayerFragment2.videoUrl = fileId;
                    String playerSign = ((DramaPlay) result.getData()).getPlayerSign();
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    dramaPlayerFragment2.videoName = playerSign;
                    String cover = ((DramaPlay) result.getData()).getCover();
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    dramaPlayerFragment2.videoDescription = cover;
                    // getValue computes the lazy value on first use; the int is handed to
                    // PreloadTask.
                    int value = ((Number) dramaPlayerFragment2.lazyDefault.getValue()).intValue();
                    String fileIdCopy = ((DramaPlay) result.getData()).getFileId();
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    String playerSignCopy = ((DramaPlay) result.getData()).getPlayerSign();
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    // getExternalFilesDir returns null when shared storage is unavailable, and
                    // then the cache folder and maximum size are left as they were.
                    File exDir = AppContextProvider.getConfig().getApplicationContext().getExternalFilesDir(null);
                    if (exDir != null) {
                        TXPlayerGlobalSetting.setCacheFolderPath(exDir.getPath()
                                + StringDecoder.xorDecode(new byte[]{}, byteArray3));
                        TXPlayerGlobalSetting.setMaxCacheSize(5000);
                    }

                    TXVodPreloadManager preloadManager = TXVodPreloadManager.getInstance(AppContextProvider.getConfig());
                    CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                    ExceptionLogger coroutineExceptionHandlerImpl = new ExceptionLogger(key);
                    FragmentState.check(dramaPlayerFragment2);
                    ConcurrentHashMap playUrlCache = dramaPlayerFragment2.preloadTasks;
                    // PreloadTask gets only a weak reference, so a pending preload does not keep
                    // the fragment reachable.
                    WeakReference weakReference = new WeakReference(dramaPlayerFragment2);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);

                    LifecycleCoroutineScope lifecycleCoroutineScopeImpl;
                    // Uses the view lifecycle while a view exists, so the job is cancelled when
                    // the view is destroyed; otherwise it uses the fragment's own lifecycle.
                    // getViewLifecycleOwner throws when there is no view, and this check avoids
                    // that.
                    if (dramaPlayerFragment2.getView() != null) {
                        LifecycleOwner lifecycleOwner = dramaPlayerFragment2.getViewLifecycleOwner();
                        StringDecoder.xorDecode(new byte[]{}, byteArray3);
                        lifecycleCoroutineScopeImpl = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    } else {
                        lifecycleCoroutineScopeImpl = LifecycleOwnerKt.getLifecycleScope(dramaPlayerFragment2);
                    }

                    DefaultScheduler scheduler = DefaultScheduler.INSTANCE;
                    // The Job is stored on loadJob as the fragment's handle to the running
                    // preload. It runs on the IO dispatcher, and uncaught exceptions go to
                    // ExceptionLogger.
                    dramaPlayerFragment2.loadJob = BuildersKt.launch(lifecycleCoroutineScopeImpl, DefaultIoScheduler.INSTANCE.plus(coroutineExceptionHandlerImpl), CoroutineStart.DEFAULT,
                            new PreloadTask(value, fileIdCopy, playerSignCopy, preloadManager, weakReference, this.value, playUrlCache, null));
                }
                break;
            case 0:
            default:
                // Keeps the data only when the result is non-null with code 0. A null result, a
                // non-zero code or null data all take the failure branch, which ends without
                // touching the controller.
                Result successResult = null;
                if (result != null) {
                    if (result.getCode() == 0) {
                        successResult = result;
                    } else {
                        successResult = null;
                    }
                }
                Object data = null;
                if (successResult != null) {
                    data = successResult.getData();
                }
                if (data == null) {
                    byte[] byteArray1 = {};
                    byte[] byteArray2 = ByteKeys.key;
                    byte[] byteArray3 = ByteKeys.key;
                    StringDecoder.xorDecode(byteArray1, byteArray2);
                    byte[] byteArray4 = {};
                    StringDecoder.xorDecode(byteArray4, byteArray3);
                    byte[] byteArray5 = {};
                    StringDecoder.xorDecode(byteArray5, byteArray3);
                    if (result != null) {
                        result.getMessage();
                    }
                    break;
                } else {
                    DramaPlay dramaPlay = (DramaPlay) data;
                    byte[] byteArray1 = {};
                    byte[] byteArray2 = ByteKeys.key;
                    byte[] byteArray3 = ByteKeys.key;
                    StringDecoder.xorDecode(byteArray1, byteArray2);
                    byte[] byteArray4 = {};
                    StringDecoder.xorDecode(byteArray4, byteArray3);
                    System.currentTimeMillis();
                    byte[] byteArray6 = {};
                    StringDecoder.xorDecode(byteArray6, byteArray3);
                    dramaPlay.getDramaNum();
                    DramaPlayerController controller = (DramaPlayerController) this.target;
                    String playUrl = dramaPlay.getFileId();
                    // Records the file id and player sign under the episode index before playback,
                    // so the maps hold the values of the episode being played.
                    controller.episodeUrls.put(this.value, playUrl);
                    String playerSign = dramaPlay.getPlayerSign();
                    controller.episodeAuxUrls.put(this.value, playerSign);
                    String playUrl2 = dramaPlay.getFileId();
                    // Null fields become empty strings, so playEpisode never receives null.
                    String fileIdOrEmpty = playUrl2 == null ? "" : playUrl2;
                    String playerSign2 = dramaPlay.getPlayerSign();
                    String playerSignOrEmpty = playerSign2 == null ? "" : playerSign2;
                    controller.playEpisode(fileIdOrEmpty, playerSignOrEmpty);
                    break;
                }
        }
    }

    /**
     * Target must be the Player whose parameters the dialog edits, and value the track type it
     * covers.
     */
    @Override
    public void onTracksSelected(boolean z, Map map) {
        Player player = (Player) this.target;
        TrackSelectionParameters upon = player.getTrackSelectionParameters();
        TrackSelectionParameters.Builder builder = upon.buildUpon();
        int i = this.value;
        // Disables or re-enables that track type according to z, then drops every existing
        // override of that type before the dialog's overrides are added, so earlier choices do not
        // mix with the new ones.
        builder.setTrackTypeDisabled(i, z).clearOverridesOfType(i);
        for (TrackSelectionOverride override2 : (Collection<TrackSelectionOverride>) map.values()) {
            TrackSelectionOverride override = override2;
            builder.addOverride(override);
        }
        // The player is changed only here, in one call with the fully rebuilt parameters.
        player.setTrackSelectionParameters(builder.build());
    }

}
