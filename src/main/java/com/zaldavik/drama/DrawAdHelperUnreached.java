// A statement of DrawAdHelper moved here unchanged, out of the build: it queued NativeAdShowAction (declared by no
// file) under the draw ad's pager position in LatenlatActivity.doOnNatShowAtPagerPosition, a map whose actions nothing
// in the tree ever runs (the players only put, remove and clear them).
package com.zaldavik.drama;

import android.widget.FrameLayout;

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;

final class DrawAdHelperUnreached {
    static void queueShowAction(LatenlatActivity activity, int episodeIndex, FrameLayout container) {
                        activity.getDoOnNatShowAtPagerPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                                .put(episodeIndex, new NativeAdShowAction(0, activity, container));
    }
}
