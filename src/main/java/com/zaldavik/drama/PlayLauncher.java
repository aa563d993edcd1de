/*
 * Kotlin no-argument callback tied to a ShortPlayFragment2, carrying two actions, and both return
 * Unit. Kind 0 opens DepstuffActivity for the fragment's current play, passing its key, page
 * number, current position and attached flag. Any other kind asks the embedded detail fragment to
 * start playing at the page number.
 */
package com.zaldavik.drama;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.internal.ShortPlayDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class PlayLauncher implements Function0 {
    public final int kind;
    public final ShortPlayFragment2 owner;

    public PlayLauncher(ShortPlayFragment2 shortPlayFragment2, int i) {
        this.kind = i;
        this.owner = shortPlayFragment2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Nothing is reported or launched while the fragment has no play set.
                ShortPlay shortPlay = this.owner.shortPlay;
                if (shortPlay != null) {
                    ShortPlayFragment2 shortPlayFragment2 = this.owner;
                    ProcessTraceHelper.reportIntValue(CriteoConfigCache.decode(new byte[0], StringDecoder.key), 6, shortPlayFragment2.viewPagerAdapter);
                    FragmentActivity activity = shortPlayFragment2.getActivity();
                    // A fragment no longer attached to an activity skips the launch, though the
                    // report above has already been made.
                    if (activity != null) {
                        int i = shortPlayFragment2.pageNumber;
                        ActivityLauncher2.launch(DepstuffActivity.Companion, activity, DramaJsonHelper.buildPlayKey(shortPlay), i, shortPlayFragment2.currentPosition, shortPlayFragment2.isAttached, false, 208);
                    }
                }
                return Unit.INSTANCE;
            default:
                ShortPlayDetailFragment shortPlayDetailFragment = this.owner.detailFragment;
                if (shortPlayDetailFragment != null) {
                    // Without a detail fragment this branch does nothing.
                    shortPlayDetailFragment.startPlayIndex(this.owner.pageNumber);
                }
                return Unit.INSTANCE;
        }
    }
}
