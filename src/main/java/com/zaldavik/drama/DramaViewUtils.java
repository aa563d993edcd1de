/*
 * Static view helpers for the drama screen. One moves a control view's child down below the status
 * bar. Another reaches a ViewPager2 through the activity's detail-fragment reference. The last
 * sorts two position collections from the activity and joins each one into a comma-separated
 * string.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.telvafen.byteplus.action.VideoFragmentViewAction;

import java.lang.ref.Reference;

import kotlin.collections.CollectionsKt;

import zalrono.absuespoi.restescu.populipa.Embemica;
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;
import zalrono.sticrea.bolbonus.counratin.Tracvei;

public abstract class DramaViewUtils {
   public static final void adjustTopMargin(Embemica controlView) {
      int var5 = CrashLogHelper.getStatusBarHeight();
      // Margin is status-bar height plus 2dp; if dpToPx(2) returns 6, a 63px status bar gives a
      // topMargin of 69.
      int var6 = DimensionUtils.dpToPx(2) + var5;
      View var8 = controlView.findViewById(R.id.gigalde);
      ViewGroup.MarginLayoutParams var11 = null;
      ViewGroup.LayoutParams var10;
      if (var8 != null) {
         var10 = var8.getLayoutParams();
      } else {
         var10 = null;
      }

      if (var10 instanceof ViewGroup.MarginLayoutParams) {
         var11 = (ViewGroup.MarginLayoutParams) var10;
      }

      // If the child is missing or its layout params are not MarginLayoutParams, nothing changes.
      if (var11 != null) {
         var11.topMargin = var6;
      }
   }

   public static final ViewPager2 findViewPager(LatenlatActivity activity) {
      StringDecoder.xorDecode(new byte[]{}, StringKey.KEY);
      VideoFragmentViewAction var3;
      Reference var4 = activity.getDetailFragmentRef$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
      // A null reference or a cleared one both give null, so callers must handle a null pager.
      if (var4 != null) {
         var3 = (Tracvei) var4.get();
      } else {
         var3 = null;
      }

      if (var3 != null) {
         return var3.findViewPager2();
      } else {
         return null;
      }
   }

   public static final void resetPagerState(LatenlatActivity activity) {
      byte[] key = StringKey.KEY;
      StringDecoder.xorDecode(new byte[]{}, key);
      StringDecoder.xorDecode(new byte[]{}, key);
      StringDecoder.xorDecode(new byte[]{}, key);
      StringDecoder.xorDecode(new byte[]{}, key);
      StringDecoder.xorDecode(new byte[]{}, key);
      // Each collection is sorted in ascending order and joined with ", ", with no prefix or
      // postfix, and -1 means there is no item limit.
      CollectionsKt.joinToString(CollectionsKt.sorted(activity.getEpisodeNativeAdAttachedPagerPositions$com_zaldavik_drama_V1_10_2_11002__202607281509_release()),
            ", ", "", "", -1, "...", null);
      StringDecoder.xorDecode(new byte[]{}, key);
      CollectionsKt.joinToString(CollectionsKt.sorted(activity.getEpisodeNativeFirstSwipeHelpDone$com_zaldavik_drama_V1_10_2_11002__202607281509_release()),
            ", ", "", "", -1, "...", null);
   }
}
