package com.zaldavik.drama;

import java.lang.reflect.Method;

/**
 * Tells the device's ROM from its brand and manufacturer for the crash report. Each list names a
 * ROM family by its brands; the first entry is the name reported.
 */
public final class RomUtils {
    public static RomInfo romInfo;

    public static final String[] emuiRoms = {"huawei"};
    public static final String[] vivoRoms = {"vivo"};
    public static final String[] incrementalRoms = {"xiaomi"};
    public static final String[] oppoRoms = {"oppo"};
    public static final String[] letvRoms = {"leeco", "letv"};
    public static final String[] uiVersionRoms = {"360", "qiku"};
    public static final String[] miFavorRoms = {"zte"};
    public static final String[] romVersionRoms = {"oneplus"};
    public static final String[] romIdRoms = {"nubia"};
    public static final String[] firstUnversionedRoms = {"coolpad", "yulong"};
    public static final String[] secondUnversionedRoms = {"lg", "lge"};
    public static final String[] thirdUnversionedRoms = {"google"};
    public static final String[] fourthUnversionedRoms = {"samsung"};
    public static final String[] fifthUnversionedRoms = {"meizu"};
    public static final String[] sixthUnversionedRoms = {"lenovo"};
    public static final String[] seventhUnversionedRoms = {"smartisan", "deltainno"};
    public static final String[] eighthUnversionedRoms = {"htc"};
    public static final String[] ninthUnversionedRoms = {"sony"};
    public static final String[] tenthUnversionedRoms = {"gionee", "amigo"};
    public static final String[] eleventhUnversionedRoms = {"motorola"};

    private RomUtils() {
    }

    /** Whether the brand or the manufacturer is one of the family's names. */
    public static boolean matches(String brand, String manufacturer, String[] names) {
        for (String name : names) {
            if (name.equals(brand) || name.equals(manufacturer)) {
                return true;
            }
        }
        return false;
    }

    /** A system property, "" when it is unset or unreadable. */
    public static String getSystemProperty(String name) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, name, "");
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }
}
