// A statement of DramaPlayHelper.playEpisode moved here unchanged, out of the build: PauseClickHandler (what a tap
// that pauses the JOWO page's player does besides pausing) is declared by no file, and its sibling on the other JOWO
// page (LayoutFunction kind 0) calls members that don't exist either, so what it did can't be told. The player still
// pauses on the tap (Deartdgmen).
package com.zaldavik.drama;

import zalrono.sticrea.bolbonus.counratin.Tracvei;

final class DramaPlayHelperUnreached {
    static void pauseClick(Tracvei page) {
        page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                .setOnClickPause(new PauseClickHandler(page, 0));
    }
}
