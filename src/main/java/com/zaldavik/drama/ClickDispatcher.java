/*
 * Routes a click to one of two behaviours picked by the type given at construction. Type 0 treats
 * the held view as a PSErrorView and, if it has a retry listener, hides the error, shows loading
 * and then either asks for a play URL again or restarts playback. Any other type treats the held
 * view as a ShareButtonBase and opens its share dialog. The clicked view passed to onClick is used
 * only by the share branch.
 */
package com.zaldavik.drama;

import android.view.View;

import com.facebook.share.widget.ShareButtonBase;
import com.telvafen.byteplus.shortplay.api.view.PSErrorView;

/**
 * Click listener shared by the error view's retry action (type 0) and share buttons (other types).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final View view;

    public ClickDispatcher(View view, int i2) {
        this.type = i2;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        switch (this.type) {
            case 0:
                // The retry listener is cast to ShortPlayViewHolder, so any other Marker7
                // implementation set here would throw ClassCastException.
                Marker7 marker7 = ((PSErrorView) view2).retryClickListener;
                if (marker7 != null) {
                    ShortPlayViewHolder shortPlayViewHolder = (ShortPlayViewHolder) marker7;
                    shortPlayViewHolder.hideErrorView();
                    shortPlayViewHolder.showLoading();
                    CachedVideoInfo cachedVideoInfo = shortPlayViewHolder.currentItem;
                    // An invalid cached item must first get a fresh play URL from the fragment; a
                    // valid one is prepared and started at once with startPlayback(false).
                    if (!cachedVideoInfo.isValid()) {
                        shortPlayViewHolder.fragment.requestPlayUrl(cachedVideoInfo);
                        return;
                    } else {
                        VideoPlayerController videoPlayerController = shortPlayViewHolder.playerController;
                        videoPlayerController.prepareItem(cachedVideoInfo);
                        videoPlayerController.startPlayback(false);
                        return;
                    }
                }
                return;
            default:
                ShareButtonBase shareButtonBase = (ShareButtonBase) view2;
                // If CrashReporter.reported already holds this listener, the click is ignored; the
                // catch below hands this listener to CrashReporter.report.
                if (CrashReporter.reported.contains(this)) {
                    return;
                }
                // Any throwable from the external listener or the dialog is reported here instead
                // of reaching the view system.
                try {
                    int i2 = ShareButtonBase.ZZz5Z;
                    shareButtonBase.callExternalOnClickListener(view);
                    shareButtonBase.getDialog().zZ5Z2(shareButtonBase.getShareContent());
                    return;
                } catch (Throwable th) {
                    CrashReporter.report(this, th);
                    return;
                }
        }
    }
}
