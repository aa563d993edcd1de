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
 * DramaPlayCallback2's AccessibilityViewCommand role, moved here unchanged and excluded from the build: Material
 * SideSheetBehavior's state command; its renamed static SideSheetBehavior.Z55 can only be one of SideSheetBehavior's
 * private or package-private static ints (material 1.13.0 has no public one). Kind 1 (the JOWO answer) is back in
 * DramaPlayCallback2.
 */
final class DramaPlayCallback2 implements AccessibilityViewCommand {
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        int i = SideSheetBehavior.Z55;
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        sideSheetBehavior.setState(this.value);
        return true;
    }
}
