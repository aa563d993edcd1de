package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.ui.TrackSelectionView;

/*
 * Mode 0 of DialogClickListener.onClick, moved here unchanged and excluded from the build (the other mode is back in
 * DialogClickListener): it reads exoplayer-ui TrackSelectionDialogBuilder's private callback field.
 */
final class DialogClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ((TrackSelectionDialogBuilder) target)
                        .callback.onTracksSelected(
                                ((TrackSelectionView) payload).getIsDisabled(),
                                ((TrackSelectionView) payload).getOverrides());
                break;
        }
    }
}
