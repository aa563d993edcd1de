/*
 * One class implements many callback interfaces from several SDKs. The kind number given to the
 * constructor picks which static helper each method forwards to. Methods that switch on kind map
 * particular numbers to particular targets and send every other number to a default target. The
 * remaining methods forward to a single helper whatever the kind is. An instance built with a kind
 * meant for another interface reaches the default branch without any error.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import yads.b53;
import yads.dk1;
import yads.e82;
import yads.gj1;
import yads.gl3;
import yads.hj1;
import yads.hk1;
import yads.iu1;
import yads.kh1;
import yads.kk1;
import yads.ku1;
import yads.mj2;
import yads.q53;
import yads.ti1;

public final class KeyedDelegate implements yads.cq, yads.ap0, yads.br, yads.dk0, io.appmetrica.analytics.impl.i6,
        FunctionWithThrowable, yads.nt, gj1, OnApplyWindowInsetsListener, yads.xw0, com.applovin.impl.sdk.m.d, Function,
        com.opera.ads.h.n {
    /**
     * Set once in the constructor and read by every switching method below.
     */
    public final int kind;

    @Override
    public final int a(Object obj) {

        // Kind 13 uses hj1.a and every other kind uses hj1.b. The argument must be a ti1, or the
        // cast throws ClassCastException.
        int kind = this.kind;
        ti1 item = (ti1) obj;
        if (kind == 13) {
            return hj1.a(item);
        } else {
            return hj1.b(item);
        }
    }

    @Override
    public final Object a(BridgeResponse response) {
        // Forwards to the same helper for every kind.
        return com.opera.ads.h.n.b(response);
    }

    @Override
    public final String a(ContentResolver contentResolver, String s) {
        // Kind 23 reads a system setting, 24 a secure setting, and any other kind a global
        // setting. Each returns the setting's string value, or null when it is absent.
        switch (this.kind) {
            case 23:
                return Settings.System.getString(contentResolver, s);
            case 24:
                return Settings.Secure.getString(contentResolver, s);
            default:
                return Settings.Global.getString(contentResolver, s);
        }
    }

    @Override
    public final yads.dq a(Bundle bundle) {
        // Kinds 0, 6, 15, 18 and 20 each use their own factory. Any other kind falls back to
        // yads.m5.
        switch (this.kind) {
            case 0:
                return b53.a(bundle);
            case 6:
                return dk1.a(bundle);
            case 15:
                return hk1.a(bundle);
            case 18:
                return yads.iv0.a(bundle);
            case 20:
                return kk1.a(bundle);
            default:
                return yads.m5.a(bundle);
        }
    }

    @Override
    public final boolean a(Throwable th) {
        // Forwards to the same helper for every kind.
        return io.appmetrica.analytics.impl.f2.a(th);
    }

    @Override
    public final yads.vo0[] a() {
        yads.vo0[] result;
        // Kinds 1, 3, 4, 7, 8, 10, 17, 19 and 21 each map to a different array supplier, and kind
        // 21 calls ku1.d rather than an a method. Any other kind uses mj2.
        switch (this.kind) {
            case 1:
                result = yads.bd.a();
                break;
            case 3:
                result = yads.c0.a();
                break;
            case 4:
                result = yads.db.a();
                break;
            case 7:
                result = e82.a();
                break;
            case 8:
                result = yads.f0.a();
                break;
            case 10:
                result = gl3.a();
                break;
            case 17:
                result = iu1.a();
                break;
            case 19:
                result = kh1.a();
                break;
            case 21:
                result = ku1.d();
                break;
            default:
                result = mj2.a();
                break;
        }
        return result;
    }

    @Override
    public final Object apply(Object obj) {
        Object result;
        // Kind 11 casts the argument to Activity, 22 to q53, and any other kind to
        // com.applovin.impl.j5. An argument of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 11:
                result = io.appmetrica.analytics.impl.gn.b((Activity) obj);
                break;
            case 22:
                result = ku1.a((q53) obj);
                break;
            default:
                result = com.applovin.impl.m3.z2zz((com.applovin.impl.j5) obj);
                break;
        }
        return result;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Inset handling ignores kind.
        return yads.ib.a(view, windowInsetsCompat);
    }

    public KeyedDelegate(int i) {
        this.kind = i;
    }
}
