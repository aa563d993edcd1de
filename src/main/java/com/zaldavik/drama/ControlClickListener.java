/*
 * A two-argument callback that opens DepstuffActivity for the drama shown in the owning listener's
 * fragment. kind decides how the arguments are read. Both branches get the TellaToFragment from
 * the listener's fragmentRef and do nothing if it is absent. Otherwise they report a decoded label
 * with the value 6 through ProcessTraceHelper, then launch with the fragment's source id, playback
 * mode and pending status. Kind 0 uses an exclusivity flag to choose the label and passes the
 * fragment's prepared state, while any other kind passes false.
 */
package com.zaldavik.drama;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class ControlClickListener implements Function2 {
    public final TellaToPlayerListener listener;
    public final FragmentActivity activity;
    /**
     * Kind 0 expects (ShortPlay2, Boolean) arguments. Any other value expects (Integer,
     * ShortPlay2).
     */
    public final int kind;

    public ControlClickListener(TellaToPlayerListener tellaToPlayerListener, FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.listener = tellaToPlayerListener;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String sourceId = null;
        TellaToPlayerListener owner = this.listener;
        switch (this.kind) {
            case 0:
                ShortPlay2 playerState = (ShortPlay2) obj;
                // Throws ClassCastException if obj2 is not a Boolean, and NullPointerException if
                // it is null.
                boolean isExclusive = ((Boolean) obj2).booleanValue();
                byte[] encryptIndices = {};
                byte[] keyForInit = ByteKeys.key;
                Println.decryptByteArray(encryptIndices, keyForInit);
                // When the fragment is no longer available the click is ignored, but Unit is still
                // returned.
                TellaToFragment dramaFragment = (TellaToFragment) owner.fragmentRef.get();
                if (dramaFragment != null) {
                    String label = isExclusive ? Println.decryptByteArray(new byte[]{}, keyForInit) : Println.decryptByteArray(new byte[]{}, keyForInit);
                    ProcessTraceHelper.reportIntValue(label, 6, dramaFragment.timerCallback);
                    ActivityLauncher2 activityLauncher2 = DepstuffActivity.Companion;
                    FragmentActivity context = this.activity;
                    DramaSummary dramaSummary = dramaFragment.timerCallback;
                    if (dramaSummary != null) {
                        // sourceId stays null when the fragment has no summary, and it is passed
                        // to launch as null.
                        sourceId = dramaSummary.sourceId;
                    }
                    int playbackMode = dramaFragment.playbackMode;
                    int pendingStatus = dramaFragment.pendingStatus;
                    boolean prepared = dramaFragment.isPlaybackPrepared;
                    ActivityLauncher2.launch(activityLauncher2, context, sourceId, playbackMode, pendingStatus, prepared, false, 208);
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj).getClass();
                ShortPlay2 playerState2 = (ShortPlay2) obj2;
                TellaToFragment dramaFragment2 = (TellaToFragment) owner.fragmentRef.get();
                if (dramaFragment2 != null) {
                    byte[] encryptIndices2 = {};
                    byte[] keyForInit2 = ByteKeys.key;
                    ProcessTraceHelper.reportIntValue(Println.decryptByteArray(encryptIndices2, ByteKeys.key), 6, dramaFragment2.timerCallback);
                    ActivityLauncher2 activityLauncher22 = DepstuffActivity.Companion;
                    FragmentActivity context2 = this.activity;
                    DramaSummary dramaSummary2 = dramaFragment2.timerCallback;
                    if (dramaSummary2 != null) {
                        sourceId = dramaSummary2.sourceId;
                    }
                    int playbackMode2 = dramaFragment2.playbackMode;
                    int pendingStatus2 = dramaFragment2.pendingStatus;
                    // Unlike kind 0, the prepared flag here is always false.
                    ActivityLauncher2.launch(activityLauncher22, context2, sourceId, playbackMode2, pendingStatus2, false, false, 224);
                }
                return Unit.INSTANCE;
        }
    }
}
