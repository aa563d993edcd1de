package com.zaldavik.drama;

import java.util.ArrayList;

/**
 * Stores a drama's episodes, as the short-play client parsed them from an answer (kind 1: the drama list,
 * DramaInfoCallback; kind 2: an episode request, DramaListCallback2), in its episode database.
 */
public final class TransitionRunnable implements Runnable {
    public final ArrayList episodes;
    public final int kind;

    public TransitionRunnable(ArrayList episodes, int kind) {
        this.episodes = episodes;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ShortVideoDatabase.getInstance(ContextHolder2.application).saveEpisodes(this.episodes);
    }
}
