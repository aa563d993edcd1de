/*
 * Two screen helpers. One logs a message and formats an activity's episode pager positions as
 * sorted, comma-separated text. The other moves one view inside an Embemica below the status bar
 * by setting its top margin, and adjustMargins forwards to that.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import zalrono.absuespoi.restescu.populipa.Embemica;
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity;

public abstract class ViewMarginHelper2 {

    /**
     * Both activity getters must return non-null iterables of mutually comparable values, or
     * sorted throws.
     */
    public static final void sortEpisodePositions(ScenratioActivity scenratioActivity) {
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        Logger2.logger.log(StringDecoder.xorDecode(new byte[]{}, key));
        StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        // Sorting first makes the text independent of collection order: positions 5, 1, 3 become
        // "1, 3, 5". A limit of -1 means no truncation, so the "..." marker never appears.
        CollectionsKt.joinToString((Iterable) CollectionsKt.sorted((Iterable) scenratioActivity.getEpisodeNativeAdAttachedPagerPositions$com_zaldavik_drama_V1_10_2_11002__202607281509_release()),
                ", ", "", "", -1, "...", null);
        StringDecoder.xorDecode(new byte[]{}, key);
        CollectionsKt.joinToString((Iterable) CollectionsKt.sorted((Iterable) scenratioActivity.getEpisodeNativeFirstSwipeHelpDone$com_zaldavik_drama_V1_10_2_11002__202607281509_release()),
                ", ", "", "", -1, "...", null);
    }

    public static final void applyTopMargin(Embemica embemica) {
        // The offset is the status bar height plus 2 dp. For example, a 72 px bar plus 6 px for 2
        // dp gives a top margin of 78 px.
        int statusBarHeight = CrashLogHelper.getStatusBarHeight() + DimensionUtils.dpToPx(2);
        View view = embemica.findViewById(R.id.gigalde);
        // Nothing changes when the view is absent or its layout params carry no margins.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                // The params are changed in place, so the new margin shows on the view's next
                // layout pass.
                marginLayoutParams.topMargin = statusBarHeight;
            }
        }
    }

    /** The detail screen's name for {@link #applyTopMargin}: keeps a native ad page's top view clear of the status bar. */
    public static final void adjustMargins(Embemica embemica) {
        applyTopMargin(embemica);
    }
}
