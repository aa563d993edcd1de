/*
 * Links a ScenratioActivity to three callback interfaces. A click hook returns false on every
 * call, an int callback starts playback at index 1 when it receives state 2, and an action records
 * a startup event and pages the activity's ViewPager2 forward. All three work through the activity
 * given to the constructor, and the fragment and pager lookups are null-checked where used.
 */
package com.zaldavik.drama;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Pair;

import zalrono.sticrea.bolbonus.desitim.ScenratioActivity;

public final class ScenePlayerController implements ClickInterceptor, IntCallback, ActionCallback2 {
    public final ScenratioActivity activity;

    public ScenePlayerController(ScenratioActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptClick() {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        activity.getPlayerAdPolicy$com_zaldavik_drama_V1_10_2_11002__202607281509_release().getClass();
        // Returns false on every call; nothing computed above changes it.
        return false;
    }

    @Override
    public void onValue(int state) {
        // Any state other than 2 is ignored, and nothing happens when the activity has no detail
        // fragment.
        if (state == 2) {
            BasePlayerFragment basePlayerFragment = activity.getDetailFragment$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
            if (basePlayerFragment != null) {
                basePlayerFragment.startPlayIndex(1);
            }
        }
    }

    @Override
    public void execute() {
        StartupTracker startupTracker = StartupTracker.INSTANCE;
        String key = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        Pair[] pairArr = new Pair[0];

        startupTracker.getClass();

        StartupTracker.trackEvent(key, pairArr);

        ViewPager2 viewPager2 = activity.getViewPager2$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        if (viewPager2 != null) {
            // Moves one page forward with smooth scrolling, for example from page 3 to 4, and
            // turns swiping back on. On the last page ViewPager2 clamps the index, so the page
            // stays the same.
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
            viewPager2.setUserInputEnabled(true);
        }
    }
}
