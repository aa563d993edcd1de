/*
 * A named task that holds one deferred step and performs it in run, with mode choosing the step.
 * Mode 0 passes a loaded EntryList to the detail fragment. Mode 1 passes it a chosen Resolution.
 * Any other mode treats target as a BannerAdHandler and reports the Error held in its primary
 * field through the VideoPlayerController in its secondary field.
 */
package com.zaldavik.drama;

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;

public final class DetailFragmentTask extends Task3 {

    public final int mode;
    public final Object target;
    /** What the step applies: the detail request's answer (mode 0) or the picked resolution (mode 1). */
    public final Object payload;

    /**
     * payload stays null with this constructor; only the default branch of run does not read it.
     */
    public DetailFragmentTask(Object target, String taskName, int mode) {
        super(taskName);
        this.mode = mode;
        this.target = target;
        this.payload = null;
    }

    public DetailFragmentTask(Object target, String taskName, int mode, Object payload) {
        super(taskName);
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PremiumShortPlayDetailFragment refA = (PremiumShortPlayDetailFragment) this.target;
                PremiumShortPlayDetailFragment.applyLoadedEpisodes(refA, (EntryList) this.payload);
                break;
            case 1:
                PremiumShortPlayDetailFragment refB = (PremiumShortPlayDetailFragment) this.target;
                PremiumShortPlayDetailFragment.applyResolution(refB, (com.ss.ttvideoengine.Resolution) this.payload);
                break;
            default:
                // The casts here throw ClassCastException unless target is a BannerAdHandler whose
                // secondary is a VideoPlayerController and whose primary is an Error.
                BannerAdHandler handler = (BannerAdHandler) this.target;
                VideoPlayerController controller = (VideoPlayerController) handler.secondary;
                controller.reportError((com.ss.ttvideoengine.utils.Error) handler.primary);
        }
    }
}
