/*
 * Handles clicks on one fragment's views by running one of three actions, chosen by an integer
 * code fixed at construction. Each branch first records an analytics event through StartupTracker.
 * Code 0 checks the privacy-policy URL and then opens it as a web page. Code 1 hands work to the
 * fragment's view model. Any other code starts TraoleuActivity. Errors while opening the page end
 * in a toast, while errors while starting the activity are caught and the click then does nothing.
 */
package com.zaldavik.drama;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import zalrono.sticrea.bolbonus.demolisti.schembitio.TraoleuActivity;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 opens the privacy-policy page, 1 triggers the view model, and every other value starts
     * TraoleuActivity.
     */
    public final int action;
    public final CosyTunitFragment fragment;

    public ClickActionListener(CosyTunitFragment cosyTunitFragment, int i) {
        this.action = i;
        this.fragment = cosyTunitFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        CosyTunitFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                {
                    StartupTracker companion = StartupTracker.INSTANCE;
                    byte[] key = CipherKeys.key;
                    String eventName = StringDecoder.xorDecode(new byte[0], key);
                    Pair[] params = new Pair[0];
                    companion.getClass();
                    StartupTracker.trackEvent(eventName, params);
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so this branch must only run while the fragment is attached.
                    FragmentActivity fragmentActivityRequireActivity = fragment.requireActivity();
                    StringDecoder.xorDecode(new byte[0], key);
                    String strFormattedString = AppContextProvider.getFormattedString(R.string.url_privacy_policy);
                    StringDecoder.xorDecode(new byte[0], key);
                    StringDecoder.xorDecode(new byte[0], key);
                    // The URL is rejected with a toast if it starts with neither of two decoded
                    // prefixes, or if it does not match Patterns.WEB_URL. Both prefix checks are
                    // case-sensitive because ignoreCase is false.
                    if (!StringsKt.startsWith(strFormattedString, StringDecoder.xorDecode(new byte[0], key), false)
                            && !StringsKt.startsWith(strFormattedString, StringDecoder.xorDecode(new byte[0], key), false)
                            || !Patterns.WEB_URL.matcher(strFormattedString).matches()) {
                        Toast.makeText(fragmentActivityRequireActivity, AppContextProvider.getFormattedString(R.string.priescu), 0).show();
                    } else {
                        // The URL may start with the first prefix and lack a further decoded
                        // substring. In that case every occurrence of one decoded substring is
                        // replaced with another. Otherwise the URL passes through unchanged.
                        String str = StringsKt.startsWith(strFormattedString, StringDecoder.xorDecode(new byte[0], key), false)
                                && !StringsKt.contains(strFormattedString, StringDecoder.xorDecode(new byte[0], key), false)
                                ? StringsKt.replace(strFormattedString, StringDecoder.xorDecode(new byte[0], key),
                                StringDecoder.xorDecode(new byte[0], key), false) : strFormattedString;
                        // A failure to open the page is printed and shown as a toast, so no
                        // exception leaves the click handler.
                        try {
                            DimensionUtils.openWebPage(fragmentActivityRequireActivity, str, AppContextProvider.getFormattedString(R.string.booingfu));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(fragmentActivityRequireActivity, AppContextProvider.getFormattedString(R.string.fantodit), 0).show();
                        }
                    }
                    break;
                }
            case 1:
                {
                    StartupTracker companion2 = StartupTracker.INSTANCE;
                    String eventName = StringDecoder.xorDecode(new byte[0], CipherKeys.key);
                    Pair[] params = new Pair[0];
                    companion2.getClass();
                    StartupTracker.trackEvent(eventName, params);
                    ScreenViewModel screenViewModel = fragment.getViewModel();
                    screenViewModel.getClass();
                    // Passes the view model a lambda built with the value 3 to run in its scope.
                    // The click returns without waiting for it.
                    screenViewModel.launchInScope(new EmitIntLambda(screenViewModel, 3, null));
                    break;
                }
            default:
                {
                    StartupTracker companion3 = StartupTracker.INSTANCE;
                    byte[] key2 = CipherKeys.key;
                    String eventName = StringDecoder.xorDecode(new byte[0], key2);
                    Pair[] params = new Pair[0];
                    companion3.getClass();
                    StartupTracker.trackEvent(eventName, params);
                    StringDecoder.xorDecode(new byte[0], key2);
                    StringDecoder.xorDecode(new byte[0], key2);
                    // Any Throwable from requireActivity or from starting the activity is caught.
                    // The failure Result is created but not used, so the click then has no visible
                    // effect.
                    try {
                        Result.Companion companion4 = Result.Companion;
                        FragmentActivity fragmentActivityRequireActivity2 = fragment.requireActivity();
                        StringDecoder.xorDecode(new byte[0], key2);
                        DramaJsonHelper.startFragmentActivity(fragmentActivityRequireActivity2, TraoleuActivity.class);
                    } catch (Throwable th) {
                        Result.Companion companion5 = Result.Companion;
                        ResultKt.createFailure(th);
                    }
                    break;
                }
        }
    }
}
