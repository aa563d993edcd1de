package com.zaldavik.drama;

import kotlin.text.StringHelpersKt;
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
                    Companion companion = Companion.INSTANCE;
                    byte[] key = CipherKeys.key;
                    String eventName = ShortPlayHelper.xorDecode(new byte[0], key);
                    Pair[] params = new Pair[0];
                    companion.getClass();
                    Companion.trackEvent(eventName, params);
                    FragmentActivity fragmentActivityRequireActivity = fragment.requireActivity();
                    ShortPlayHelper.xorDecode(new byte[0], key);
                    String strFormattedString = DramaUtils.getFormattedString(R.string.url_privacy_policy);
                    ShortPlayHelper.xorDecode(new byte[0], key);
                    ShortPlayHelper.xorDecode(new byte[0], key);
                    if (!StringHelpersKt.Z52(strFormattedString, ShortPlayHelper.xorDecode(new byte[0], key))
                            && !StringHelpersKt.Z52(strFormattedString, ShortPlayHelper.xorDecode(new byte[0], key))
                            || !Patterns.WEB_URL.matcher(strFormattedString).matches()) {
                        Toast.makeText(fragmentActivityRequireActivity, DramaUtils.getFormattedString(R.string.priescu), 0).show();
                    } else {
                        String str = StringHelpersKt.Z52(strFormattedString, ShortPlayHelper.xorDecode(new byte[0], key))
                                && !StringHelpersKt.Z55Z2(strFormattedString, ShortPlayHelper.xorDecode(new byte[0], key))
                                ? StringHelpersKt.Z5255(strFormattedString, ShortPlayHelper.xorDecode(new byte[0], key),
                                ShortPlayHelper.xorDecode(new byte[0], key)) : strFormattedString;
                        try {
                            DimensionUtils.openWebPage(fragmentActivityRequireActivity, str, DramaUtils.getFormattedString(R.string.booingfu));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(fragmentActivityRequireActivity, DramaUtils.getFormattedString(R.string.fantodit), 0).show();
                        }
                    }
                    break;
                }
            case 1:
                {
                    Companion companion2 = Companion.INSTANCE;
                    String eventName = ShortPlayHelper.xorDecode(new byte[0], CipherKeys.key);
                    Pair[] params = new Pair[0];
                    companion2.getClass();
                    Companion.trackEvent(eventName, params);
                    ScreenViewModel screenViewModel = fragment.getViewModel();
                    screenViewModel.getClass();
                    screenViewModel.launchInScope(new EmitIntLambda(screenViewModel, 3, null));
                    break;
                }
            default:
                {
                    Companion companion3 = Companion.INSTANCE;
                    byte[] key2 = CipherKeys.key;
                    String eventName = ShortPlayHelper.xorDecode(new byte[0], key2);
                    Pair[] params = new Pair[0];
                    companion3.getClass();
                    Companion.trackEvent(eventName, params);
                    ShortPlayHelper.xorDecode(new byte[0], key2);
                    ShortPlayHelper.xorDecode(new byte[0], key2);
                    try {
                        Result.Companion companion4 = Result.Companion;
                        FragmentActivity fragmentActivityRequireActivity2 = fragment.requireActivity();
                        ShortPlayHelper.xorDecode(new byte[0], key2);
                        DramaJsonHelper.startFragmentActivity(fragmentActivityRequireActivity2, TraoleuActivity.class);
                        Result.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        Result.Companion companion5 = Result.Companion;
                        Result.constructor_impl(ResultKt.createFailure(th));
                    }
                    break;
                }
        }
    }
}
