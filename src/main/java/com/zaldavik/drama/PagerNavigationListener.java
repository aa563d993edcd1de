/*
 * Handles pager navigation for TribribunActivity. Each call sends a tracking event chosen by the
 * position. It then either advances the pager one page or, on the last slide, runs a one-time
 * tracker step, stores a true flag in the preference store, starts DamphauActivity and finishes
 * the current activity.
 */
package com.zaldavik.drama;

import android.content.Intent;

import kotlin.Pair;

import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity;
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.TribribunActivity;

// NavigationListener implementation
public final class PagerNavigationListener implements NavigationListener {
    public final TribribunActivity activity;

    public PagerNavigationListener(TribribunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigate(int position) {
        byte[] data = {};
        byte[] key = DecodeKeys.key;
        StringDecoder.xorDecode(data, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        // Positions 0 to 3 each send their own event; any other position sends none but still
        // reaches the paging logic below.
        switch (position) {
            case 0:
                StartupTracker.trackEvent(StringDecoder.xorDecode(new byte[]{}, key), new Pair[0]);
                break;
            case 1:
                StartupTracker.trackEvent(StringDecoder.xorDecode(new byte[]{}, key), new Pair[0]);
                break;
            case 2:
                StartupTracker.trackEvent(StringDecoder.xorDecode(new byte[]{}, key), new Pair[0]);
                break;
            case 3:
                StartupTracker.trackEvent(StringDecoder.xorDecode(new byte[]{}, key), new Pair[0]);
                break;
        }
        // Only the final slide leads to completion; with 4 slides, current items 0 to 2 move
        // forward one page and item 3 takes the else branch.
        if (activity.getBinding().pager.getCurrentItem() < activity.slides.size() - 1) {
            activity.getBinding().pager.setCurrentItem(activity.getBinding().pager.getCurrentItem() + 1);
        } else {
            StartupTracker.INSTANCE.runOnce(StringDecoder.xorDecode(new byte[]{}, key));
            PreferenceStore2 preferenceStore = AppUtils2.loadConfig();
            // Stores Boolean.TRUE in the loaded preference store before the activity is left.
            preferenceStore.putValue(Boolean.TRUE, StringDecoder.xorDecode(new byte[]{}, key));
            // Start the next activity and finish the current one
            Intent intent = activity.getIntent();
            StringDecoder.xorDecode(new byte[]{}, key);
            // Hands the activity's own intent to the helper with DamphauActivity as the target;
            // finish() on the next line removes the pager activity from the back stack.
            DramaJsonHelper.startActivityWithIntent(activity, DamphauActivity.class, intent);
            activity.finish();
        }
    }
}
