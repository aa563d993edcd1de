/*
 * Runnable that holds three objects and a case number, and when run forwards them to one of 30
 * fixed library calls. Either constructor fills the fields, and run then casts each field to the
 * type its case needs. A case number that does not match the stored objects builds without
 * complaint but throws ClassCastException only when run executes. Cases 0, 1, 13, 14, 16, 17, 18,
 * 23, 26 and the default go to com.applovin.impl; cases 2, 6, 7, 8 and 28 go to com.inmobi.media;
 * most of the others go to yads.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.inmobi.media.core.config.models.AdConfig;
import com.opera.ads.initialization.SdkInitConfig;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.cq3;
import yads.go3;
import yads.jl1;
import yads.jm1;
import yads.kl1;
import yads.km1;
import yads.lm1;
import yads.pk1;
import yads.ri3;
import yads.ug3;
import yads.us1;
import yads.vb2;
import yads.vi3;

public final class SwitchRunnable2 implements Runnable {
    /**
     * Receiver or first argument of the selected call.
     */
    public final Object owner;
    /**
     * Second argument of most calls; case 28 passes it last.
     */
    public final Object value;
    /**
     * Third argument of most calls; case 28 passes it second.
     */
    public final Object argument;
    /**
     * Chooses the branch in run. Values 0 through 28 have their own cases, and any other value
     * falls to the default.
     */
    public final int taskType;

    /**
     * Always builds case 28; the handler goes into argument and the string into value, so run
     * calls xa.a(type, handler, arg) in the declared order.
     */
    public SwitchRunnable2(com.inmobi.media.gi type, com.inmobi.media.xa handler, String arg) {
        this.taskType = 28;
        this.owner = type;
        this.argument = handler;
        this.value = arg;
    }

    /**
     * Fields are bound by position: the first parameter becomes owner, the second value, and the
     * third argument, whatever the parameter names say.
     */
    public SwitchRunnable2(Object value, Object owner, Object value2, int i) {
        this.taskType = i;
        this.owner = value;
        this.value = owner;
        this.argument = value2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // No case catches exceptions, so a failure in the called routine propagates out of run to
        // the executing thread.
        switch (this.taskType) {
            case 0:
                com.applovin.impl.h4.zZ5Z2((com.applovin.impl.h4) this.owner, (String) this.value, (Runnable) this.argument);
                return;
            case 1:
                com.applovin.impl.h4.z2zz((com.applovin.impl.h4) this.owner, (View) this.value, (List) this.argument);
                return;
            case 2:
                com.inmobi.media.ho.a((AdConfig.WebAssetCacheConfig) this.owner, (com.inmobi.media.ho) this.value, (Context) this.argument);
                return;
            case 3:
                com.vungle.ads.internal.load.i.a((com.vungle.ads.internal.load.j_2) this.owner, (com.vungle.ads.internal.model.i3) this.value, (com.vungle.ads.internal.network.o) this.argument);
                return;
            case 4:
                ((jl1) this.owner).a((kl1) this.value, (pk1) this.argument);
                return;
            case 5:
                jm1.a((jm1) this.owner, (vi3) this.value, (ri3) this.argument);
                return;
            case 6:
                com.inmobi.media.l1.a((com.inmobi.media.l1) this.owner, (Function0) this.value, (Function1) this.argument);
                return;
            case 7:
                com.inmobi.media.la.a((com.inmobi.media.la) this.owner, (com.inmobi.media.gi) this.value, (Context) this.argument);
                return;
            case 8:
                com.inmobi.media.la.a((com.inmobi.media.la) this.owner, (com.inmobi.media.na) this.value, (Activity) this.argument);
                return;
            case 9:
                lm1.a((lm1) this.owner, (km1) this.value, (Context) this.argument);
                return;
            case 10:
                com.opera.ads.b.m.a((SdkInitConfig) this.owner, (List) this.value, (com.opera.ads.d.e0) this.argument);
                return;
            case 11:
                yads.mn.a((yads.mn) this.owner, (yads.b8) this.value, (cq3) this.argument);
                return;
            case 12:
                io.appmetrica.analytics.idsync.impl.n.a((io.appmetrica.analytics.idsync.impl.D) this.owner, (io.appmetrica.analytics.idsync.impl.n) this.value, (RequestConfig) this.argument);
                return;
            case 13:
                com.applovin.impl.n7.z2zz((com.applovin.impl.sdk.l_2) this.owner, (String) this.value, (com.applovin.impl.sdk.ad.b) this.argument);
                return;
            case 14:
                com.applovin.impl.n8.zZ5Z5((com.applovin.impl.n8) this.owner, (com.applovin.impl.sdk.network.e) this.value, (AppLovinPostbackListener) this.argument);
                return;
            case 15:
                com.thinkup.core.common.md.o.d.o.z2zz((com.thinkup.core.common.md.o.d.o) this.owner, (com.thinkup.core.common.md.o.d0) this.value, (com.thinkup.core.common.md.o.d0.d) this.argument);
                return;
            case 16:
                // The third field is passed as a plain Object, without a cast.
                com.applovin.impl.sdk.o.z2zz((com.applovin.impl.sdk.o) this.owner, (Long) this.value, this.argument);
                return;
            case 17:
                com.applovin.impl.p8.z2zz((WebView) this.owner, (String) this.value, (com.applovin.impl.u4) this.argument);
                return;
            case 18:
                com.applovin.impl.r5.z2Z5z((com.applovin.impl.r5) this.owner, (com.applovin.impl.f5) this.value, (com.applovin.impl.e5.a) this.argument);
                return;
            case 19:
                yads.s9.a((vb2) this.owner, (String) this.value, (Map) this.argument);
                return;
            case 20:
                ((yads.sj) this.owner).b((yads.iv0) this.value, (yads.ka0) this.argument);
                return;
            case 21:
                yads.sm.a((yads.sm) this.owner, (yads.b8) this.value, (go3) this.argument);
                return;
            case 22:
                ((io.appmetrica.analytics.impl.t1) this.owner).b((Context) this.value, (AppMetricaConfig) this.argument);
                return;
            case 23:
                com.applovin.impl.u4.z2zz((com.applovin.impl.u4) this.owner, (Executor) this.value, (com.applovin.impl.u4.b) this.argument);
                return;
            case 24:
                ((ug3) this.owner).b((yads.iv0) this.value, (yads.ka0) this.argument);
                return;
            case 25:
                us1.a((us1) this.owner, (Context) this.value, (yads.uz) this.argument);
                return;
            case 26:
                com.applovin.impl.v2.z2Zz5((MaxAdReviewListener) this.owner, (String) this.value, (MaxAd) this.argument);
                return;
            case 27:
                ((cc.admaster.android.x7.b) this.owner).a((Method) this.value, (Object[]) this.argument);
                return;
            case 28:
                // The order differs from the field order: the handler comes from argument and the
                // string from value, which undoes the swap made in the first constructor.
                com.inmobi.media.xa.a((com.inmobi.media.gi) this.owner, (com.inmobi.media.xa) this.argument, (String) this.value);
                return;
            default:
                // Catches taskType 29 and every other value outside 0 through 28.
                com.applovin.impl.y1.Z55Z5((com.applovin.impl.y1) this.owner, (com.applovin.impl.b) this.value, (com.applovin.impl.u4) this.argument);
                return;
        }
    }
}
