/*
 * Checks whether ad SDK classes are present, and holds a fixed map from decoded keys to lists of
 * AbstractAdRequestSpec probes. The static block builds each key by chaining
 * KeyMapper.putAndDecrypt calls, each fed the string returned by the previous one, and then stores
 * a spec list under the chain's final string. isClassAvailable reports true only when preparing or
 * loading the spec's class throws nothing.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class SdkProbe {
    /**
     * Decoded once, when the class is initialized.
     */
    public static final String prefix = StringFog.decrypt("", "");

    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw.
     */
    public static final List candidateKeys = Arrays.asList(
            StringFog.decrypt("", ""),
            StringFog.decrypt("", ""),
            StringFog.decrypt("", ""));

    /**
     * Unmodifiable view, so any put on it throws UnsupportedOperationException.
     */
    public static final Map adapterMap;

    // Loads the spec's class, without initializing it when the settings flag is set.
    public static boolean isClassAvailable(AbstractAdRequestSpec spec) {
        // Catching Throwable also covers ClassNotFoundException, LinkageError and errors from a
        // static initializer, and each of these yields false.
        try {
            String flag = DimensionUtils.class.getName();
            // When the class name is non-empty, spec.prepare alone decides availability. Otherwise
            // the class named by the spec is loaded directly.
            if (!flag.equals("")) {
                spec.prepare();
            } else {
                String className = spec.getClassName();
                SettingsStore settings = SettingsProvider2.getSettings();
                JSONObject json;
                // json is read under the settings object's lock, and the flag is checked after the
                // lock is released.
                synchronized (settings) {
                    json = (JSONObject) settings.json;
                }
                // A missing json object or an absent flag defaults to false. That path calls the
                // one-argument Class.forName, which also runs the class's static initializer.
                if (json != null && json.optBoolean(settings.flagKey, false)) {
                    // initialize false loads the class through SdkProbe's class loader without
                    // running its static initializer.
                    Class.forName(className, false, SdkProbe.class.getClassLoader());
                } else {
                    Class.forName(className);
                }
            }
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    static {
        // LinkedHashMap keeps insertion order, so adapterMap iterates in the order the keys are
        // put below.
        LinkedHashMap map = new LinkedHashMap();
        String part0 = StringFog.decrypt("", "");
        // Each step takes the string returned by the one before it, so reordering these calls
        // changes the keys that are produced.
        String part1 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part0, "", "");
        String part2 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part1, "", "");
        String part3 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part2, "", "");
        String part4 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part3, "", "");
        String part5 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part4, "", "");
        String part6 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part5, "", "");
        String part7 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part6, "", "");
        String part8 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part7, "", "");
        String key = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part8, "", "");
        // Stored under the final string of the first chain, in this order: VungleApiClientSpec(1),
        // then ReflectionProbeAlt(1).
        List components = Arrays.asList(new AbstractAdRequestSpec[]{new VungleApiClientSpec(1), new ReflectionProbeAlt(1)});
        // If a chain produces a key that is already present, this put replaces the earlier list.
        map.put(key, components);
        String part9 = StringFog.decrypt("", "");
        String part10 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part9, "", "");
        String part11 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part10, "", "");
        String part12 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part11, "", "");
        String part13 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part12, "", "");
        String part14 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part13, "", "");
        String part15 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part14, "", "");
        String part16 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part15, "", "");
        String part17 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part16, "", "");
        String part18 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part17, "", "");
        String part19 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part18, "", "");
        String part20 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part19, "", "");
        String key2 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part20, "", "");
        List components2 = Arrays.asList(new AbstractAdRequestSpec[]{new SmaatoAdapterProvider()});
        map.put(key2, components2);
        String part21 = StringFog.decrypt("", "");
        String part22 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part21, "", "");
        String key3 = KeyMapper.INSTANCE.putAndDecrypt(new AbstractAdRequestSpec[]{}, map, part22, "", "");
        List components3 = Arrays.asList(new AbstractAdRequestSpec[]{new MobileAdsProvider()});
        map.put(key3, components3);
        // Wrapped only after every put, so the map is complete before it is exposed.
        adapterMap = Collections.unmodifiableMap(map);
    }
}
