package com.zaldavik.drama;

import android.app.ActivityManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SubscriptionManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

import yads.cd2;
import yads.fe1;
import yads.ge1;
import yads.nk1;
import yads.o43;
import yads.rk1;
import yads.s73;
import yads.t13;
import yads.t53;
import yads.u53;
import yads.v01;
import yads.vu2;
import yads.x01;
import yads.xa2;
import yads.xq2;
import yads.yq2;
import yads.z43;
import yads.z63;

public final class LegacyBridge implements com.vungle.ads.internal.util.m, com.opera.ads.h.n,
        yads.cq,
        FunctionWithThrowable,
        yads.ap0,
        yads.xw0,
        io.appmetrica.analytics.impl.jn,
        yads.tc0,
        yads.uz,
        com.applovin.impl.u3.b,
        fe1,
        io.appmetrica.analytics.impl.zo,
        v01,
        yads.ny,
        ge1 {

    public final int variant;

    public LegacyBridge(int i) {
        this.variant = i;
    }

    @Override
    public Object a(BridgeResponse cg) throws IOException {
        return com.opera.ads.h.n.c(cg);
    }

    @Override
    public Object a(Object obj) {
        Long l = (Long) obj;
        return com.applovin.impl.w3.z2zz(l);
    }

    @Override
    public ObjectInputStream a(InputStream stream) throws IOException {
        return com.vungle.ads.internal.util.n.a(stream);
    }

    @Override
    public Constructor a_5() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.variant) {
            case 16:
                return yads.vc0.b();
            default:
                return yads.vc0.c();
        }
    }

    @Override
    public JSONObject a(JSONObject first, JSONObject second) {
        switch (this.variant) {
            case 22:
                return io.appmetrica.analytics.impl.wo.a(first, second);
            default:
                return io.appmetrica.analytics.impl.xo.a(first, second);
        }
    }

    @Override
    public yads.dq a(Bundle bundle) {
        switch (this.variant) {
            case 2:
                return yads.n5.a(bundle);
            case 3:
                return nk1.a(bundle);
            case 4:
                return o43.b(bundle);
            case 7:
                return rk1.a(bundle);
            case 9:
                return yads.rw.a(bundle);
            case 12:
                return t13.b(bundle);
            case 13:
                return t53.a(bundle);
            case 15:
                return u53.a(bundle);
            case 19:
                return yads.w10.a(bundle);
            case 24:
                return xa2.b(bundle);
            case 27:
                return z43.a(bundle);
            default:
                return z63.a(bundle);
        }
    }

    @Override
    public void a(Object obj, yads.yt0 callback) {
        yads.za0.a((yads.kd) obj, callback);
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        return x01.b(i, i2, i3, i4, i5);
    }

    @Override
    public boolean a(SQLiteDatabase database) {
        return io.appmetrica.analytics.impl.sk.a(database);
    }

    @Override
    public yads.vo0[] a() {
        switch (this.variant) {
            case 6:
                return yads.ot0.a();
            default:
                return s73.a();
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.variant) {
            case 5:
                return io.appmetrica.analytics.impl.ol.z2zz((SubscriptionManager) obj);
            case 8:
                return new yads.za0((yads.fv) obj);
            default:
                return io.appmetrica.analytics.impl.u2.z2zz((ActivityManager) obj);
        }
    }

    public void z2zz(Object obj) {
        yq2.a((xq2) obj);
    }

    @Override
    public void invoke(Object obj) {
        ((cd2) obj).onRenderedFirstFrame();
    }

    @Override
    public void onInitializationCompleted() {
        vu2.a();
    }
}
