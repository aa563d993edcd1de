/*
 * One dismiss listener type serves six different targets: kind decides how target is cast and
 * which method handles the dismissal.
 */
package com.zaldavik.drama;

import android.content.DialogInterface;

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    /**
     * target's type must match kind. A mismatch is not caught here; it throws ClassCastException
     * later, when the dialog is dismissed.
     */
    public DismissListener2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            // Kind 0 clears the activity's episode-continuation flag. Kinds 1 to 4 pass target and
            // the dialog to a static method on target's class, and any other kind goes to
            // yads.xf0.
            case 0 -> ((LatenlatActivity) target).setShowEpisodeContinuation$com_zaldavik_drama_V1_10_2_11002__202607281509_release(false);
            case 1 -> com.applovin.impl.adview.a.zz5zz((com.applovin.impl.adview.a) target, dialogInterface);
            case 2 -> com.applovin.impl.l_2.z2z5Z((com.applovin.impl.l_2) target, dialogInterface);
            case 3 -> yads.rh0.a((yads.rh0) target, dialogInterface);
            case 4 -> com.vungle.ads.internal.presenter.w.a((com.vungle.ads.internal.presenter.w) target, dialogInterface);
            default -> yads.xf0.a((yads.xf0) target, dialogInterface);
        }
    }
}
