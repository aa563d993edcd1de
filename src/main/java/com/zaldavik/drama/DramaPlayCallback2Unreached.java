package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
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

/*
 * Kind 1 of DramaPlayCallback2's JOWO answer, moved here unchanged and excluded from the build: the app builds only
 * kind 2 (DramaPlayerController's episode request, the 4-argument constructor); kind 1 names FragmentState, which the
 * tree has nowhere, and fields DramaPlayerFragment does not have (playUrlCache, lazyValue, loadJob is private). Also
 * its AccessibilityViewCommand role (Material SideSheetBehavior's internal state command; only Material builds it).
 */
final class DramaPlayCallback2 implements AccessibilityViewCommand {
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        int i = SideSheetBehavior.Z55;
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        sideSheetBehavior.setState(this.value);
        return true;
    }

    public void result(Result result) {
        switch (this.kind) {
            case 1:
                Object targetRef = this.target;
                DramaPlayerFragment dramaPlayerFragment2 = (DramaPlayerFragment) ((WeakReference) targetRef).get();
                if ((dramaPlayerFragment2 == null) || (FragmentState.isUnavailable(dramaPlayerFragment2)) || (result == null)) {
                } else if (result.getCode() != 0) {
                } else {
                    String fileId = ((DramaPlay) result.getData()).getFileId();
                    byte[] byteArray1 = {};
                    byte[] byteArray2 = ByteKeys.key;
                    byte[] byteArray3 = ByteKeys.key;
                    StringDecoder.xorDecode(byteArray1, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    dramaPlayerFragment2.videoUrl = fileId;
                    String playerSign = ((DramaPlay) result.getData()).getPlayerSign();
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    dramaPlayerFragment2.videoName = playerSign;
                    String cover = ((DramaPlay) result.getData()).getCover();
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    dramaPlayerFragment2.videoDescription = cover;
                    int value = ((Number) dramaPlayerFragment2.lazyValue.getValue()).intValue();
                    String fileIdCopy = ((DramaPlay) result.getData()).getFileId();
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    String playerSignCopy = ((DramaPlay) result.getData()).getPlayerSign();
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);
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
                    ConcurrentHashMap playUrlCache = dramaPlayerFragment2.playUrlCache;
                    WeakReference weakReference = new WeakReference(dramaPlayerFragment2);
                    StringDecoder.xorDecode(new byte[]{}, byteArray3);

                    LifecycleCoroutineScope lifecycleCoroutineScopeImpl;
                    if (dramaPlayerFragment2.getView() != null) {
                        LifecycleOwner lifecycleOwner = dramaPlayerFragment2.getViewLifecycleOwner();
                        StringDecoder.xorDecode(new byte[]{}, byteArray3);
                        lifecycleCoroutineScopeImpl = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    } else {
                        lifecycleCoroutineScopeImpl = LifecycleOwnerKt.getLifecycleScope(dramaPlayerFragment2);
                    }

                    DefaultScheduler scheduler = DefaultScheduler.INSTANCE;
                    dramaPlayerFragment2.loadJob = BuildersKt.launch(lifecycleCoroutineScopeImpl, DefaultIoScheduler.INSTANCE.plus(coroutineExceptionHandlerImpl), CoroutineStart.DEFAULT,
                            new PreloadTask(value, fileIdCopy, playerSignCopy, preloadManager, weakReference, this.value, playUrlCache, null));
                }
                break;
        }
    }
}
