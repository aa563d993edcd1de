// Stand-in for the apmps insight crash SDK's report header (com.apmps.insight.entity.Header), which
// is not served: the header of a crash report, a JSON object of the app's and the device's facts.
package com.apmps.insight.entity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import java.util.Locale;
import java.util.TimeZone;
import org.json.JSONException;
import org.json.JSONObject;

public class Header {
    /** The header's fields. */
    public JSONObject z2Z5z = new JSONObject();

    private final Context context;

    public Header(Context context) {
        this.context = context;
    }

    /** A new, empty header for the app of {@code context}. */
    public static Header z2Z5z(Context context) {
        return new Header(context);
    }

    /** Puts the app's package, version and process into the header. */
    public static void zZ5Z2(Header header) {
        Context context = header.context;
        if (context == null) {
            return;
        }
        header.put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            header.put("app_version", info.versionName);
            header.put("version_code", info.versionCode);
        } catch (Exception ignored) {
            // version unknown
        }
        header.put("pid", Process.myPid());
    }

    /** Puts the device's facts into the header. */
    public static void Z522Z(Header header) {
        header.put("os", "Android");
        header.put("os_version", Build.VERSION.RELEASE);
        header.put("os_api", Build.VERSION.SDK_INT);
        header.put("device_model", Build.MODEL);
        header.put("device_brand", Build.BRAND);
        header.put("device_manufacturer", Build.MANUFACTURER);
        header.put("cpu_abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
    }

    /** Whether the device has a 64-bit ABI. */
    public static boolean z2Zz5() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    /** Whether the device's main ABI is x86. */
    public static boolean z2Zz2() {
        return Build.SUPPORTED_ABIS.length > 0 && Build.SUPPORTED_ABIS[0].startsWith("x86");
    }

    /** Copies the fields of a stored header into this one. */
    public void zZ5Z5(JSONObject stored) {
        if (stored == null) {
            return;
        }
        java.util.Iterator<String> keys = stored.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, stored.opt(key));
        }
    }

    /** Puts the locale and time zone into the header. */
    public void Z55Z5() {
        put("language", Locale.getDefault().getLanguage());
        put("region", Locale.getDefault().getCountry());
        put("timezone", TimeZone.getDefault().getID());
    }

    /** Puts the time the header was made into it. */
    public void zz5zz() {
        put("header_time", System.currentTimeMillis());
    }

    /** Puts whether the process runs 64-bit into the header. */
    public void Z2Z5() {
        put("is_64_runtime", Process.is64Bit());
    }

    private void put(String key, Object value) {
        try {
            z2Z5z.put(key, value);
        } catch (JSONException ignored) {
            // key is never null here
        }
    }
}
