/*
 * One touch listener serves several targets. The selector i picks a handler, target is cast to the
 * type that handler expects, and the view and event are passed on. The handler's result is
 * returned to say whether the touch was consumed. A selector and target that don't match throw
 * ClassCastException, and any selector above 4 goes to the r1 handler.
 */
package com.zaldavik.drama;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.core.view2.divs.DivSelectBinder;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TouchDispatcher implements View.OnTouchListener {
    // selects which handler the touch is forwarded to
    public final int i;
    public final Object target;

    /**
     * Arguments come as target then selector, the reverse of the field order.
     */
    public TouchDispatcher(Object obj, int i) {
        this.i = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.i) {
            case 0:
                return AndroidWebViewContainer.z2zz((AndroidWebViewContainer) this.target, view, motionEvent);
            case 1:
                return DivActionBinder.Z522Z((List) this.target, view, motionEvent);
            case 2:
                return DivSelectBinder.z2zz((Function2) this.target, view, motionEvent);
            case 3:
                int i = SearchView.z2z22;
                SearchView searchView = (SearchView) this.target;
                // Only when z2Z5z reports true does the search view lose focus and hide the
                // keyboard.
                if (searchView.z2Z5z()) {
                    searchView.clearFocusAndHideKeyboard();
                }
                // Returning false leaves the touch unconsumed, so the view still handles it.
                return false;
            case 4:
                return com.vungle.ads.internal.ui.view.k.a((com.vungle.ads.internal.ui.view.k) this.target, view, motionEvent);
            default:
                return com.vungle.ads.internal.r1.a((com.vungle.ads.internal.r1) this.target, view, motionEvent);
        }
    }
}
