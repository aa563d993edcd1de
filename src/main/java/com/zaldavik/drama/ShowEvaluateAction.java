/*
 * When invoked, shows a rating dialog for the activity and routes the chosen rating to an
 * ActivityActionHandler of kind 4. It then records on the activity that the evaluation prompt was
 * shown.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity;

public final class ShowEvaluateAction implements Function0<Unit> {
    public final DamphauActivity activity;

    public ShowEvaluateAction(DamphauActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);

        RatingDialog ratingDialog = new RatingDialog(activity);
        ActivityActionHandler activityActionHandler = new ActivityActionHandler(activity, 4);

        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);

        ratingDialog.ratingCallback = rating -> { activityActionHandler.invoke(rating); return Unit.INSTANCE; };
        ratingDialog.show();
        // The flag is set right after the dialog is shown, without waiting for a rating to be
        // picked.
        activity.setShowEvaluate(true);

        return Unit.INSTANCE;
    }
}
