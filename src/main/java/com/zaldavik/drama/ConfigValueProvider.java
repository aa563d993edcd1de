/*
 * Supplies one of many unrelated values, chosen by the selector fixed at construction. The values
 * include screen size and density, the start of the local day, session preference values,
 * config-driven policy objects and a supervisor job. Several branches only read a static marker
 * field of another class and return Unit. Each invoke call computes its value again and nothing is
 * cached here. Selectors with no case of their own fall through to reading a system setting
 * through the app's content resolver.
 */
package com.zaldavik.drama;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.SupervisorKt;

import zalrono.absuespoi.restescu.populipa.Erodea;
import zalrono.sticrea.bolbonus.counratin.passratio.Decordit;
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Dredcrape;
import zalrono.sticrea.bolbonus.demolisti.possenou.Extesiv;

public final class ConfigValueProvider implements Function0 {
    /**
     * Picks the branch that invoke takes. It is final, so one instance always yields the same kind
     * of value.
     */
    public final int selector;

    public ConfigValueProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        ContentResolver resolver = null;
        Object o = null;
        switch (this.selector) {
            case 0:
                {
                    // Start of the current local day, as epoch millis
                    long currentTimeMillis = System.currentTimeMillis();
                    // The offset is taken from the default time zone at the current instant, so
                    // the daylight saving state of now is applied.
                    long offset = TimeZone.getDefault().getOffset(currentTimeMillis);
                    // Shifts to local time, cuts down to whole days by integer division, then
                    // shifts back. For example, now 90,000,000 with offset 10,800,000 gives
                    // 100,800,000 / 86,400,000 = 1, and 86,400,000 - 10,800,000 = 75,600,000.
                    return (currentTimeMillis + offset) / 86400000L * 86400000L - offset;
                }
            case 2:
                return new YadsObjectHolder();
            case 3:
                return Unit.INSTANCE;
            case 6:
                {
                    ActivityLauncher2 launcher = DepstuffActivity.Companion;
                    // Each call builds a new PlayerAdPolicy from the EXPANDED and PANEL constants.
                    return new PlayerAdPolicy(ClientConfig2.EXPANDED, ClientConfig2.PANEL);
                }
            case 7:
                {
                    ActivityLauncher2 launcher = DepstuffActivity.Companion;
                    StartupTracker.INSTANCE.getClass();
                    // Settings are read from StartupTracker on every call, so the AdRuleHelper
                    // gets the current ad unit id and placement.
                    AdConfig7 config = StartupTracker.getSettings();
                    byte[] bs = {};
                    byte[] keyBytes = ByteKeys.bytes;
                    byte[] keys = ByteKeys.bytes;
                    StringDecoder.xorDecode(bs, keys);
                    StringDecoder.xorDecode(new byte[]{}, keys);
                    StringDecoder.xorDecode(new byte[]{}, keys);
                    return new AdRuleHelper(config.adUnitId, config.placement);
                }
            case 9:
                // A null parent makes a root supervisor job. A failing child then cancels neither
                // this job nor its other children.
                return SupervisorKt.SupervisorJob(null);
            case 16:
                {
                    Context context = AppConfig2.appContext;
                    Object service = context != null
                            ? context.getSystemService(StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.bytes)) : o;
                    StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.bytes);
                    WindowManager manager = (WindowManager) service;
                    Point point = new Point();
                    // getRealSize gives the full display size in pixels in the current
                    // orientation.
                    manager.getDefaultDisplay().getRealSize(point);
                    return point.x;
                }
            case 17:
                {
                    Context context = AppConfig2.appContext;
                    Object service = context != null
                            ? context.getSystemService(StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.bytes)) : o;
                    StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.bytes);
                    WindowManager manager = (WindowManager) service;
                    Point point = new Point();
                    manager.getDefaultDisplay().getRealSize(point);
                    // Same lookup as selector 16, but returns the height instead of the width.
                    return point.y;
                }
            case 18:
                {
                    Context context = AppConfig2.appContext;
                    Resources resources;
                    DisplayMetrics displayMetrics;
                    // Returns densityDpi boxed as an Integer. It returns null when there is no
                    // context or no resources.
                    if (context != null && (resources = context.getResources()) != null) {
                        displayMetrics = resources.getDisplayMetrics();
                    } else {
                        displayMetrics = null;
                    }
                    return displayMetrics != null ? Integer.valueOf(displayMetrics.densityDpi) : o;
                }
            case 21:
                return com.inmobi.media.E0.a();
            case 22:
                return com.inmobi.media.E0.b();
            case 23:
                // -2 is WRAP_CONTENT, used for both width and height.
                return new FrameLayout.LayoutParams(-2, -2);
            case 24:
                return new Class[]{DamphauActivity.class};
            case 25:
                {
                    int marker = Erodea.initMarker;
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    PositionHolder positionHolder = new PositionHolder();
                    Integer zero;
                    // Starts the holder at offset (0, 0), with both parts sharing one boxed zero.
                    positionHolder.offset = new Pair<>(zero = 0, zero);
                    return positionHolder;
                }
            case 27:
                // Wraps the holder from PositionHolderProvider.lazyHolder, so overlays made here
                // share that lazily created instance.
                return new FloatingOverlay((PositionHolder) PositionHolderProvider.lazyHolder.getValue());
            case 28:
                {
                    int marker = Extesiv.initMarker;
                    // NORMAL is the first Blur constant, so this returns 0.
                    return BlurMaskFilter.Blur.NORMAL.ordinal();
                }
            case 8:
                return new ComponentRegistry();
            case 1:
                return new StateStore();
            case 5:
                {
                    byte[] bs = {};
                    byte[] keyBytes = ByteKeys.bytes;
                    return StringDecoder.xorDecode(bs, ByteKeys.bytes) + KeySuffix.value();
                }
            case 15:
                return AttributeKeys.create("io.ktor.client.plugins.SaveBody");
            case 19:
                {
                    PauseActionStrategy strategy = DramaHelper.pauseActionStrategy;
                    SdkInitializer.INSTANCE.getClass();
                    // The int config is read from SdkInitializer at call time, not at
                    // construction.
                    return SdkInitializer.readIntConfig();
                }
            case 4:
                {
                    int marker = Decordit.initMarker;
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    SessionPrefs.INSTANCE.getClass();
                    return SessionPrefs.INSTANCE.getUserName();
                }
            case 11:
                {
                    SessionPrefs.INSTANCE.getClass();
                    KProperty property = SessionPrefs.delegatedProperties[2];
                    return SessionPrefs.INSTANCE.getDeviceId();
                }
            case 12:
                {
                    SessionPrefs.INSTANCE.getClass();
                    KProperty property = SessionPrefs.delegatedProperties[3];
                    return SessionPrefs.INSTANCE.getLocale();
                }
            case 13:
                {
                    SessionPrefs.INSTANCE.getClass();
                    return SessionPrefs.INSTANCE.getSessionToken();
                }
            case 14:
                {
                    SessionPrefs.INSTANCE.getClass();
                    KProperty property = SessionPrefs.delegatedProperties[4];
                    // The launch count is stored as a Number and narrowed with intValue. A value
                    // outside int range is truncated.
                    return ((Number) SessionPrefs.INSTANCE.getLaunchCount()).intValue();
                }
            case 20:
                {
                    int marker = Dredcrape.initMarker;
                    return Unit.INSTANCE;
                }
            default:
                {
                    // With no app context, resolver stays null and is passed as null to
                    // Settings.System.getString.
                    Context context = AppConfig2.appContext;
                    if (context != null) {
                        resolver = context.getContentResolver();
                        o = resolver;
                    }
                    return Settings.System.getString(resolver,
                            StringDecoder.xorDecode(new byte[]{}, ByteConstantsG.bytes));
                }
        }
    }
}
