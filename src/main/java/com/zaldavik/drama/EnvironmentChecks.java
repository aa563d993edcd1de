/*
 * Builds a fixed set of probe tables once, when the class loads: string lists, a string set,
 * (class, method, parameter types) triples, and a port range with one hex string per port. It
 * exposes them under both numbered and descriptive static names, alongside static checks that read
 * them. The static block fills the numbered fields first, and the descriptive aliases declared
 * after it are then assigned the same objects. The checks do not call one another: a SHA-256 hex
 * helper, a secure-setting reader, a string normalizer, a files-directory path match, a
 * shell-output package match, a reflective proxy test and a reflective method lookup. The two
 * reflective checks turn any thrown error into false.
 */
package com.zaldavik.drama;

import android.content.ContentResolver;
import android.provider.Settings;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class EnvironmentChecks {

    /**
     * Each probe text is produced through KeyBytes2.decode during class initialization, so the
     * decoded values are fixed for the life of the class.
     */
    public static final String probeText1 = KeyBytes2.decode(new byte[]{});

    public static final String probeText2 = KeyBytes2.decode(new byte[]{});

    public static final String probeText3 = KeyBytes2.decode(new byte[]{});

    public static final String probeText4 = KeyBytes2.decode(new byte[]{});

    public static final String probeText5;

    public static final String probeText6;

    /**
     * Every member is static, so this instance carries no state of its own.
     */
    public static final EnvironmentChecks INSTANCE = new EnvironmentChecks();

    public static final List<String> knownRootPaths;

    public static final List<String> emulatorFilePaths;

    public static final List<String> hookProcessNames;

    public static final List<String> hookClassNames;

    public static final List<String> probeList5;

    public static final List<String> probeList6;

    public static final List<String> probeList7;

    public static final List<String> probeList8;

    public static final List<String> probeList9;

    public static final List<String> probeList10;

    public static final List<String> xposedPackageNames;

    public static final List<String> probeList12;

    public static final List<String> probeList13;

    public static final List<String> frameworkFieldNames;

    public static final List<String> probeList15;

    public static final List<String> probeList16;

    public static final List<String> probeList17;

    public static final List<String> probeList18;

    public static final List<String> probeList19;

    public static final List<String> probeList20;

    public static final List<String> probeList21;

    /**
     * Holds the 23 triples built in the static block, in declaration order; hookedMethods below is
     * a typed view of this same list.
     */
    public static final List<Triple> reflectionProbeTriples;

    public static final List<String> probeList23;

    public static final List<String> probeList24;

    public static final List<String> probeList25;

    public static final List<String> probeList26;

    /**
     * Kotlin IntRange bounds are inclusive, so this covers 11 ports, 27042 through 27052.
     */
    public static final IntRange hexPortRange;

    /**
     * Holds one byte-swapped upper-case hex string per port of hexPortRange, in ascending port
     * order.
     */
    public static final ArrayList<String> hexPortSuffixes;

    public static final List<String> gsmProbeNames;

    public static final List<String> blockedPackageNames;

    public static final List<String> blockedFilePaths;

    public static final List<String> probeList30;

    public static final List<String> probeList31;

    public static final List<String> probeList32;

    public static final List<String> probeList33;

    public static final List<String> probeList34;

    public static final List<String> probeList35;

    public static final List<String> probeList36;

    public static final List<String> probeList37;

    public static final List<String> sensorPackageNames;

    /**
     * Built with setOf, so duplicate decoded entries collapse into one and lookups are by
     * equality.
     */
    public static final Set<String> knownEmulatorSet;

    static {
        KeyBytes2.decode(new byte[]{});
        probeText5 = KeyBytes2.decode(new byte[]{});
        probeText6 = KeyBytes2.decode(new byte[]{});

        knownRootPaths = CollectionsKt.listOf(new String[]{});
        emulatorFilePaths = CollectionsKt.listOf(new String[]{});
        hookProcessNames = CollectionsKt.listOf(new String[]{});
        hookClassNames = CollectionsKt.listOf(new String[]{});
        probeList5 = CollectionsKt.listOf(new String[]{});
        probeList6 = CollectionsKt.listOf(new String[]{});
        probeList7 = CollectionsKt.listOf(new String[]{});
        probeList8 = CollectionsKt.listOf(new String[]{});
        probeList9 = CollectionsKt.listOf(new String[]{});
        probeList10 = CollectionsKt.listOf(new String[]{});
        // A single-element list, unlike the array-built lists around it.
        xposedPackageNames = CollectionsKt.listOf(KeyBytes2.decode(new byte[]{}));
        probeList12 = CollectionsKt.listOf(new String[]{});
        probeList13 = CollectionsKt.listOf(new String[]{});
        frameworkFieldNames = CollectionsKt.listOf(KeyBytes2.decode(new byte[]{}));
        probeList15 = CollectionsKt.listOf(new String[]{});
        probeList16 = CollectionsKt.listOf(new String[]{});
        probeList17 = CollectionsKt.listOf(new String[]{});
        probeList18 = CollectionsKt.listOf(new String[]{});
        probeList19 = CollectionsKt.listOf(new String[]{});
        probeList20 = CollectionsKt.listOf(new String[]{});
        probeList21 = CollectionsKt.listOf(new String[]{});

        // (class name, member name, parameter types) for reflective lookups
        Class<?> byteArrayClass = byte[].class;
        // Parameter arrays follow the Class... convention of reflective lookups: an empty array
        // means a method with no parameters.
        Triple[] triples = new Triple[]{
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{String.class}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{int.class}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{CharSequence.class}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{byteArrayClass}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0]),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{byteArrayClass}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{String.class, String.class}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{byteArrayClass}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{byteArrayClass}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{String.class}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{String.class}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[]{String.class}),
                new Triple<>(KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), new Class[0])
        };
        // listOf over the array keeps the triples in the order written above.
        reflectionProbeTriples = CollectionsKt.listOf(triples);

        probeList23 = CollectionsKt.listOf(new String[]{});
        probeList24 = CollectionsKt.listOf(new String[]{});
        probeList25 = CollectionsKt.listOf(new String[]{});
        probeList26 = CollectionsKt.listOf(new String[]{});

        // The same bounds are built twice: this instance is stored, and the next one is only
        // iterated to fill the suffix list.
        hexPortRange = new IntRange(27042, 27052);
        Iterable<Integer> ports = new IntRange(27042, 27052);
        // IntRange is not a Collection, so collectionSizeOrDefault falls back to the default
        // capacity of 10, and the list grows once to fit all 11 entries.
        ArrayList<String> suffixes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ports, 10));
        Iterator<Integer> iterator = ports.iterator();
        // Each port as upper-case hex with its two bytes swapped
        while (iterator.hasNext()) {
            // The iterator is cast to IntIterator so nextInt yields a primitive without boxing;
            // checkRadix validates 16 before the conversion, which produces lower-case digits.
            String hex = Integer.toString(((IntIterator) iterator).nextInt(), CharsKt.checkRadix(16));
            KeyBytes2.decode(new byte[]{});
            // Locale.ROOT keeps the upper-casing of a-f independent of the device locale.
            String upper = hex.toUpperCase(Locale.ROOT);
            KeyBytes2.decode(new byte[]{});
            String swapped;
            // For 27042 the hex is 69A2, so low is "A2" and high is "69", giving "A269"; 27052
            // (69AC) gives "AC69". Every port in this range has four hex digits.
            if (upper.length() == 4) {
                String low = upper.substring(2, 4);
                KeyBytes2.decode(new byte[]{});
                String high = upper.substring(0, 2);
                KeyBytes2.decode(new byte[]{});
                swapped = low + high;
            } else {
                String low = upper.substring(1, 2);
                KeyBytes2.decode(new byte[]{});
                String high = upper.substring(0, 1);
                KeyBytes2.decode(new byte[]{});
                swapped = "0" + low + "0" + high;
            }
            // Entries are appended in range order, so index i matches port 27042 + i.
            suffixes.add(swapped);
        }
        hexPortSuffixes = suffixes;

        gsmProbeNames = CollectionsKt.listOf(KeyBytes2.decode(new byte[]{}));
        blockedPackageNames = CollectionsKt.listOf(new String[]{});
        blockedFilePaths = CollectionsKt.listOf(new String[]{});
        probeList30 = CollectionsKt.listOf(new String[]{});
        probeList31 = CollectionsKt.listOf(new String[]{});
        probeList32 = CollectionsKt.listOf(new String[]{});
        probeList33 = CollectionsKt.listOf(new String[]{});
        probeList34 = CollectionsKt.listOf(new String[]{});
        probeList35 = CollectionsKt.listOf(new String[]{});
        probeList36 = CollectionsKt.listOf(new String[]{KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{})});
        probeList37 = CollectionsKt.listOf(new String[]{KeyBytes2.decode(new byte[]{}),
                KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{})});
        sensorPackageNames = CollectionsKt.listOf(new String[]{});
        // Five decoded names go into a set, so the count can drop if any two decode to the same
        // text.
        knownEmulatorSet = SetsKt.setOf(new String[]{KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}),
                KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{}), KeyBytes2.decode(new byte[]{})});
    }

    /*
     * The names DeviceIntegrityChecker reads these probe values by. The values are hidden (their payloads are gone),
     * so the lists are empty and the texts "". Where a field's own name tells its role it is used (hook class and
     * process names, the Xposed packages, root paths, the reflective method probes, the port range and its hex
     * suffixes); the unnamed probe lists and texts follow in the order of declaration as the checks read them.
     */
    public static final List<String> hostNameKeywords = probeList5;
    /**
     * Java runs static field initializers and static blocks in textual order, so these aliases
     * only see filled values because they are declared after the static block; moving one above it
     * would leave it null. Each alias shares its object with the field it copies, with no copy
     * made.
     */
    public static final List<String> vpnInterfaceKeywords = probeList6;
    public static final List<String> hookFilePaths = probeList7;
    public static final List<String> hookBinaryPaths = probeList8;
    public static final List<String> hookPropertyNames = probeList9;
    public static final List<String> emulatorFingerprints = probeList10;
    public static final List<String> emulatorModels = probeList12;
    public static final List<String> emulatorManufacturers = probeList13;
    public static final List<String> emulatorHardware = probeList15;
    public static final List<String> emulatorProducts = probeList16;
    public static final List<String> emulatorSerials = probeList17;
    public static final List<String> rootMapTokens = probeList18;
    public static final List<String> rootPackages = probeList19;
    public static final List<String> rootManagerPackages = probeList20;
    public static final List<String> rootStringKeywords = probeList21;
    public static final List<String> hookMapTokens = probeList23;
    public static final List<String> hookArtifactPaths = probeList24;
    public static final List<String> hookDirectories = probeList25;
    public static final List<String> hookEnabledPackages = probeList26;
    public static final List<String> hookLibraryPaths = probeList30;
    public static final List<String> hookInstalledPackages = probeList31;
    public static final List<String> hookStackClassNames = hookClassNames;
    public static final List<String> hookAppPackages = xposedPackageNames;
    public static final List<String> hookProcessKeywords = hookProcessNames;
    public static final List<String> binarySearchPaths = knownRootPaths;
    public static final Set<String> suspiciousSimOperators = knownEmulatorSet;
    /**
     * The unchecked cast only relabels the raw Triple list with its element types; the list object
     * is the same one.
     */
    @SuppressWarnings("unchecked")
    public static final List<Triple<String, String, Class<?>[]>> hookedMethods = (List) reflectionProbeTriples;
    public static final IntRange hookPortRange = hexPortRange;
    public static final List<String> hookLocalAddresses = hexPortSuffixes;
    public static final String firstHookMarker = probeText1;
    public static final String secondHookMarker = probeText2;
    public static final String thirdHookMarker = probeText3;
    public static final String fourthHookMarker = probeText4;
    public static final String hookPropertyMarker = probeText5;
    public static final String emulatorBrandDevice = probeText6;
    public static final String rootMarkerPath = KeyBytes2.decode(new byte[]{});
    public static final String rootAppPackage = KeyBytes2.decode(new byte[]{});
    public static final String hookClassName = KeyBytes2.decode(new byte[]{});
    public static final String hookPropertyValue = KeyBytes2.decode(new byte[]{});
    public static final String hookHelperClassName = KeyBytes2.decode(new byte[]{});
    public static final String hookExtraClassName = KeyBytes2.decode(new byte[]{});
    public static final String hookPropertyValueAlt = KeyBytes2.decode(new byte[]{});
    public static final String abiPropertyValue = KeyBytes2.decode(new byte[]{});

    /** The SHA-256 digest of [value] in lower-case hex ("" when the platform has no SHA-256). */
    public static String computeDigest(String value) {
        // MessageDigest.getInstance throws NoSuchAlgorithmException when SHA-256 is unavailable,
        // and that is the only error turned into "".
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // SHA-256 yields 32 bytes, so the result is always 64 hex characters.
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xF discards the sign extension of negative bytes. Byte 0xFF (-1)
                // becomes (-1 >> 4) & 0xF = 15, giving "ff", and 0x0A gives "0a", because the high
                // nibble 0 is still written. forDigit emits lower-case letters.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Reads one Settings.Secure string, named by a decoded key, and splits it into entries on a
     * decoded separator.
     */
    public static List<String> getSecureSettingList() {
        // Depends on AppContextHolder already holding a context; the content resolver comes from
        // it.
        ContentResolver contentResolver = AppContextHolder.get().getContentResolver();
        byte[] key = KeyBytes2.KEY;
        String value = Settings.Secure.getString(contentResolver, StringDecoder.decode(new byte[]{}, key));
        StringDecoder.decode(new byte[]{}, key);
        AppConfig3.getConfig();
        // A missing setting (null) and one that is only whitespace both give an empty list instead
        // of a single blank entry.
        if (value != null && !StringsKt.isBlank(value)) {
            // Kotlin split with limit 0 applies no limit and keeps empty pieces, so a value ending
            // in the separator yields a trailing "" entry; matching is case-sensitive.
            return kotlin.text.StringsKt.split(value, new String[]{StringDecoder.decode(new byte[]{}, key)}, false, 0);
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Trims first, lower-cases with Locale.US so locale-specific case rules cannot change letters,
     * then removes a decoded token and every space, newline and tab. For example " Foo Bar\t"
     * becomes "foobar" when it holds no copy of the decoded token.
     */
    public static String normalizeString(String value) {
        return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(StringsKt.trim(value).toString()
                .toLowerCase(Locale.US), StringDecoder.decode(new byte[]{}, KeyBytes2.KEY), "", false), " ", "", false), "\n", "", false), "\t", "", false);
    }

    /**
     * Matches the app's files-directory path against blockedFilePaths, ignoring case, and returns
     * true at the first entry found anywhere in the path.
     */
    public static boolean hasSuspiciousFilesPath() {
        int defaultIndex = FileConstants.defaultIndex;
        File filesDir = AppContextHolder.get().getFilesDir();
        // getFilesDir can return null, in which case an empty path is matched instead of throwing.
        String path = filesDir == null ? "" : filesDir.getAbsolutePath();
        for (String blockedPath : blockedFilePaths) {
            if (kotlin.text.StringsKt.contains(path, blockedPath, true)) {
                return true;
            }
        }
        return false;
    }

    // Reflectively fetches framework objects and checks whether they are dynamic proxies
    public static boolean isHookDetected() {
        // Starts as true and is cleared only on the final branch below. The check therefore
        // reports a hook when either fetched object is a dynamic proxy, or when the inner field
        // value is non-null and its class name lacks the decoded token.
        boolean detected = true;
        Object result;
        try {
            byte[] key = KeyBytes2.KEY;
            // Reads a static field of a decoded class by reflection; setAccessible lets a private
            // field be read. A missing class or field throws, and that ends the whole check as
            // false.
            Field declaredField = Class.forName(StringDecoder.decode(new byte[]{}, key))
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, key));
            declaredField.setAccessible(true);
            Object innerValue = null;
            Object holder = declaredField.get(null);
            Method method;
            if (holder != null) {
                // A null parameter-type array is treated by getMethod as a method with no
                // parameters.
                method = holder.getClass().getMethod(StringDecoder.decode(new byte[]{}, key), (Class<?>[]) null);
            } else {
                method = null;
            }
            Object target;
            if (method != null) {
                target = method.invoke(holder, (Object[]) null);
            } else {
                target = null;
            }
            // If the object returned by the first lookup is a proxy, every later step is skipped
            // and result stays true.
            if (target == null || !Proxy.isProxyClass(target.getClass())) {
                // Errors from this second lookup are caught here, so they do not end the check or
                // change the result.
                try {
                    Field secondField = Class.forName(StringDecoder.decode(new byte[]{}, key))
                            .getDeclaredField(StringDecoder.decode(new byte[]{}, key));
                    secondField.setAccessible(true);
                    Object secondHolder = secondField.get(null);
                    Method secondMethod;
                    if (secondHolder != null) {
                        secondMethod = secondHolder.getClass().getMethod(StringDecoder.decode(new byte[]{}, key), (Class<?>[]) null);
                    } else {
                        secondMethod = null;
                    }
                    Object secondTarget;
                    if (secondMethod != null) {
                        secondTarget = secondMethod.invoke(secondHolder, (Object[]) null);
                    } else {
                        secondTarget = null;
                    }
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                // Calls a static no-arg method of another decoded class, with access forced, and
                // tests its return value for being a proxy in the same way as the first lookup.
                Class<?> systemClass = Class.forName(StringDecoder.decode(new byte[]{}, key));
                Method declaredMethod = systemClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, key), (Class<?>[]) null);
                declaredMethod.setAccessible(true);
                Object instance = declaredMethod.invoke(null, (Object[]) null);
                if (instance == null || !Proxy.isProxyClass(instance.getClass())) {
                    Method secondDeclaredMethod = systemClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, key), (Class<?>[]) null);
                    secondDeclaredMethod.setAccessible(true);
                    Object secondInstance = secondDeclaredMethod.invoke(null, (Object[]) null);
                    Field innerField;
                    // When the second static call returns null, no field is read and innerValue
                    // stays null, which leads to false below.
                    if (secondInstance != null) {
                        innerField = secondInstance.getClass()
                                .getDeclaredField(StringDecoder.decode(new byte[]{}, key));
                    } else {
                        innerField = null;
                    }
                    if (innerField != null) {
                        innerField.setAccessible(true);
                    }
                    if (innerField != null) {
                        innerValue = innerField.get(secondInstance);
                    }
                    // Case-sensitive match. A null value, or one whose class name contains the
                    // token, counts as no hook.
                    if (innerValue == null || kotlin.text.StringsKt.contains(innerValue.getClass().getName(),
                            StringDecoder.decode(new byte[]{}, key), false)) {
                        detected = false;
                    }
                }
            }
            result = detected;
        } catch (Throwable e) {
            // Any Throwable from the lookups, including a missing class, method or field or a
            // failed invoke, is wrapped as a Result failure.
            result = ResultKt.createFailure(e);
        }
        // A failure maps to false, so a check that cannot run reports no hook instead of throwing.
        return (Boolean) ((result instanceof Result.Failure) ? Boolean.FALSE : result);
    }

    public static boolean hasBlockedPackage() {
        // Runs a decoded shell command through ShellUtils and scans its full text output.
        String output = ShellUtils.execute(StringDecoder.decode(new byte[]{},
                KeyBytes2.KEY));
        for (String pkg : blockedPackageNames) {
            // Plain case-sensitive substring match, so an entry also matches any longer name that
            // contains it; the first hit returns true.
            if (kotlin.text.StringsKt.contains(output, pkg, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether the named class resolves and ShellUtils.hasDeclaredMethod gives true for the
     * method name and parameter types.
     */
    public static boolean classHasMethod(String className, String method, Class... params) {
        Object result;
        try {
            // The varargs array is copied before being handed on, so the callee works on its own
            // array.
            result = ShellUtils.hasDeclaredMethod(Class.forName(className), method, Arrays.copyOf(params, params.length));
        } catch (Throwable e) {
            // A class that cannot be loaded, or any error from the lookup, becomes a failure and
            // then false.
            result = ResultKt.createFailure(e);
        }
        return (Boolean) ((result instanceof Result.Failure) ? Boolean.FALSE : result);
    }
}
