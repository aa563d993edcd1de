/*
 * Handles a two-argument callback from a player overlay. It reports a traced value to the host
 * fragment's view model and then opens the depstuff activity through its launcher companion. The
 * kind given at construction fixes the argument layout: kind 0 takes a record and a boolean, and
 * any other kind takes an integer and a record that may be null. Both paths read the host from the
 * listener's hostRef at call time and skip both the report and the launch when it yields null.
 * Both return Unit, so the Kotlin caller sees a completed function.
 */
package com.zaldavik.drama;

import androidx.appcompat.view.ContextThemeWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class DepstuffDialogAction implements Function2 {
    public final int kind;
    public final PlayerOverlayListener listener;
    public final ContextThemeWrapper themeWrapper;

    /**
     * The theme wrapper is the context the activity is launched from; the listener is used only to
     * reach its host reference.
     */
    public DepstuffDialogAction(final PlayerOverlayListener listener, final ContextThemeWrapper themeWrapper, final int kind) {
        this.kind = kind;
        this.listener = listener;
        this.themeWrapper = themeWrapper;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final PlayerOverlayListener playerOverlayListener = this.listener;
        switch (this.kind) {
            case 0: {
                final ParcelableRecord2 record = (ParcelableRecord2)o;
                // Unboxing throws NullPointerException if the second argument is a null Boolean.
                final boolean booleanValue = (Boolean)o2;
                final byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                final ShortPlayHostFragment detailScreenState = (ShortPlayHostFragment)playerOverlayListener.hostRef.get();
                if (detailScreenState != null) {
                    String s;
                    // The boolean picks which of two decoded labels is reported, so one report
                    // call tells the two states apart.
                    if (booleanValue) {
                        s = StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                    }
                    else {
                        s = StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
                    }
                    // Reporting comes before the launch, so the value reaches the view model even
                    // if the launch later fails.
                    ProcessTraceHelper.reportIntValue(s, 6, detailScreenState.viewModel);
                    final ActivityLauncher2 companion = DepstuffActivity.Companion;
                    final ContextThemeWrapper wrapper = this.themeWrapper;
                    final String prefixedName = DramaJsonHelper.buildPrefixedName(record);
                    // Display mode, saved position and paused flag are read from the host at this
                    // moment, so the launched screen receives the host's current values.
                    final int displayMode = detailScreenState.getDisplayMode();
                    final int savedPosition = detailScreenState.savedPosition;
                    final boolean paused = detailScreenState.paused;
                    ActivityLauncher2.launch(companion, wrapper, prefixedName, displayMode, savedPosition, paused, false, 208);
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Integer)o).intValue();
                final ParcelableRecord2 record = (ParcelableRecord2)o2;
                final ShortPlayHostFragment detailScreenState2 = (ShortPlayHostFragment)playerOverlayListener.hostRef.get();
                if (detailScreenState2 != null) {
                    final byte[] keyBytes = ByteKeys.key;
                    ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(new byte[] {}, ByteKeys.key), 6, detailScreenState2.viewModel);
                    final ActivityLauncher2 companion2 = DepstuffActivity.Companion;
                    final ContextThemeWrapper wrapper = this.themeWrapper;
                    String prefixedName2;
                    // A null record is allowed on this path and is passed to the launcher as a
                    // null name instead of being converted.
                    if (record != null) {
                        prefixedName2 = DramaJsonHelper.buildPrefixedName(record);
                    }
                    else {
                        prefixedName2 = null;
                    }
                    final int displayMode2 = detailScreenState2.getDisplayMode();
                    final int savedPosition2 = detailScreenState2.savedPosition;
                    // This path always passes false where the other path forwards the host's
                    // paused flag.
                    ActivityLauncher2.launch(companion2, wrapper, prefixedName2, displayMode2, savedPosition2, false, false, 224);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
