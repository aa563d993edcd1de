package com.zaldavik.drama;

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;

public final class DetailFragmentTask extends Task3 {

    public final int mode;
    public final Object target;

    public DetailFragmentTask(Object target, String taskName, int mode) {
        super(taskName);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PremiumShortPlayDetailFragment refA = (PremiumShortPlayDetailFragment) this.target;
                PremiumShortPlayDetailFragment.Z25(refA);
                PremiumShortPlayDetailFragment.ZZZ55(refA);
                break;
            case 1:
                PremiumShortPlayDetailFragment refB = (PremiumShortPlayDetailFragment) this.target;
                PremiumShortPlayDetailFragment.Z25(refB);
                PremiumShortPlayDetailFragment.ZZZ2Z(refB);
                break;
            default:
                BannerAdHandler handler = (BannerAdHandler) this.target;
                VideoPlayerController controller = (VideoPlayerController) handler.secondary;
                controller.reportError((com.ss.ttvideoengine.utils.Error) handler.primary);
        }
    }
}
