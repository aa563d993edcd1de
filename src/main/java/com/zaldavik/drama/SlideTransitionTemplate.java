package com.zaldavik.drama;

public final class SlideTransitionTemplate extends BaseJsonTemplate {
    public final TransitionTemplate4 transition;

    public SlideTransitionTemplate(TransitionTemplate4 transition) {
        this.transition = transition;
    }
}
