package com.zaldavik.drama;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zalrono.sticrea.bolbonus.counratin.Tracvei;

/**
 * The retry of a drama-detail request on a tap of the JOWO page's error view (PlayResultCallback sets it): the view
 * hides and episode episodeNum of drama vid is asked for again (DramaPlayHelper.fetchDramaDetail). kind is 0, the only
 * one built.
 */
public final class PlayClickListener implements Function1<View, Unit> {
    public final Tracvei page;
    public final PlayRecord record;
    public final int vid;
    public final int episodeNum;
    public final int kind;

    public PlayClickListener(Tracvei page, PlayRecord record, int vid, int episodeNum, int kind) {
        this.page = page;
        this.record = record;
        this.vid = vid;
        this.episodeNum = episodeNum;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        ViewUtils3.makeGone(view);
        DramaPlayHelper.fetchDramaDetail(this.page, this.record, this.vid, this.episodeNum);
        return Unit.INSTANCE;
    }
}
