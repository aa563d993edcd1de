/*
 * Static helpers for two activities. One moves a title view below the status bar. The other sorts
 * two position collections from a DepstuffActivity and joins each into a comma-separated string.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import zalrono.absuespoi.restescu.populipa.Embemica;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public abstract class ViewMarginHelper {
    public static final void applyTopMargin(Embemica activity) {
        int statusBarHeight = CrashLogHelper.getStatusBarHeight();

        // The top margin is the status bar height plus 2 dp. For example, if dpToPx(2) returns 6
        // and the status bar is 72 px, the margin is 78 px.
        int titleTopMargin = DimensionUtils.dpToPx(2) + statusBarHeight;

        View findViewById = activity.findViewById(R.id.gigalde);
        // A missing view, or layout params without margins, leaves the layout untouched.
        if (findViewById != null) {
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = titleTopMargin;
            }
        }
    }

    public static final void refreshNativeAdPositions(DepstuffActivity activity) {
        byte[] emptyBytes = {};
        byte[] key = ByteKeys.key;
        byte[] decodeKey = ByteKeys.key;
        StringDecoder.xorDecode(emptyBytes, decodeKey);
        StringDecoder.xorDecode(new byte[]{}, decodeKey);
        // sorted needs mutually comparable elements. joinToString with limit -1 joins every
        // element with ", " and adds no prefix or postfix.
        kotlin.collections.CollectionsKt.joinToString((Iterable) CollectionsKt.sorted((Iterable) activity.getEpisodeNativeAdAttachedPagerPositions$com_zaldavik_drama_V1_10_2_11002__202607281509_release()),
                ", ", "", "", -1, "...", null);
        kotlin.collections.CollectionsKt.joinToString((Iterable) CollectionsKt.sorted((Iterable) activity.getEpisodeNativeFirstSwipeHelpDone$com_zaldavik_drama_V1_10_2_11002__202607281509_release()),
                ", ", "", "", -1, "...", null);
        StringDecoder.xorDecode(new byte[]{}, decodeKey);
        StringDecoder.xorDecode(new byte[]{}, decodeKey);
        StringDecoder.xorDecode(new byte[]{}, decodeKey);
        StringDecoder.xorDecode(new byte[]{}, decodeKey);
    }
}
