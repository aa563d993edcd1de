/*
 * Serves one SteamturitActivity as both an activity-result callback and a window-insets listener.
 * Results are routed by kind. A Boolean permission result goes to onPermissionResult. Any other
 * result is unpacked as an ActivityResult into its code and intent and passed to onActivityResult.
 * Insets handling moves the fertinoran view below the top bar inset through its top margin, and
 * pads the listened view's bottom by the bottom inset.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity;

public final class ActivityInsetsCallback implements ActivityResultCallback, OnApplyWindowInsetsListener {
    /** kind 0 = permission result, any other kind = {@link SteamturitActivity} result. */
    public final int kind;
    public final SteamturitActivity activity;

    public ActivityInsetsCallback(SteamturitActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0 -> {
                // Unboxing throws NullPointerException on a null result and ClassCastException on
                // a non-Boolean one, so kind 0 may only be paired with a permission contract.
                boolean granted = (Boolean) result;
                activity.onPermissionResult(granted);
            }
            default -> {
                // Every nonzero kind assumes an ActivityResult; its intent may be null and is
                // passed on as it is.
                var aresult = (ActivityResult) result;
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.DEFAULT_VALUE);
                int code = aresult.getResultCode();
                var data = aresult.getData();
                activity.onActivityResult(code, data);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.DEFAULT_VALUE);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.DEFAULT_VALUE);
        // 519: status bars, navigation bars, caption bar and system overlays
        Insets barInsets = insets.getInsets(519);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.DEFAULT_VALUE);
        var statusBarInsets = barInsets.top;
        var fernoranView = activity.findViewById(R.id.fertinoran);

        if (fernoranView != null) {
            // A top inset of 0 falls back to CrashLogHelper.getStatusBarHeight so the view still
            // clears the status bar; a top inset of 48 sets the margin to 48.
            var extraTopPadding = statusBarInsets > 0 ? statusBarInsets : CrashLogHelper.getStatusBarHeight();
            var layoutParams = fernoranView.getLayoutParams();
            var marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            // Views whose layout params carry no margins are left untouched.
            if (marginLayoutParams != null) {
                // Layout params are only set again when the margin really changes, since
                // setLayoutParams requests a new layout on every call.
                if (marginLayoutParams.topMargin != extraTopPadding) {
                    marginLayoutParams.topMargin = extraTopPadding;
                    fernoranView.setLayoutParams(marginLayoutParams);
                }
                // Top padding is cleared so the offset comes from the margin alone and is not
                // applied twice.
                if (fernoranView.getPaddingTop() != 0) {
                    fernoranView.setPadding(fernoranView.getPaddingLeft(), 0, fernoranView.getPaddingRight(), fernoranView.getPaddingBottom());
                }
            }
        }

        var bottomInset = barInsets.bottom;
        // A zero bottom inset keeps the view's current bottom padding instead of dropping it to 0;
        // an inset of 63 sets it to 63.
        var bottomPadding = bottomInset > 0 ? bottomInset : view.getPaddingBottom();
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);

        // The insets are returned unchanged, not consumed, so dispatch carries on with them.
        return insets;

    }

}
