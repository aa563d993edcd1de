/*
 * Collects device-environment signals (root, emulators, hooking frameworks, tracing, debugging,
 * VPN and proxy use, SIM operator and install source) behind the IntegrityChecker methods of one
 * object. Each check first calls getInstance so the lazily built StringDecoder exists, then
 * combines EnvironmentChecks lists with ShellUtils and FileUtils probes, AbstractHolderBase
 * package queries and direct Build, Settings and system-service reads. Most checks return true on
 * the first positive signal, so the order of steps decides which probes run at all. Exceptions
 * caught by runCatching collapse to a negative answer. The Android context comes from
 * AppContextHolder, which must be ready before any check that reads services, settings or
 * packages.
 */
package com.zaldavik.drama

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Modifier
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.util.Locale

object DeviceIntegrityChecker : IntegrityChecker {
    /**
     * The when in getInstance has no else branch, so DEFAULT must cover every CheckMode value for
     * this to compile.
     */
    private val mode: CheckMode = CheckMode.DEFAULT
    /**
     * Null until the first getInstance call, then holds the one decoder that every later call
     * returns.
     */
    private var cachedInstance: StringDecoder? = null

    /**
     * Builds the StringDecoder on the first call and returns the same instance afterwards. Every
     * check calls this first and ignores the result, so the only effect is making sure the
     * instance exists.
     */
    fun getInstance(): IntegrityChecker {
        if (cachedInstance == null) {
            cachedInstance = when (mode) {
                CheckMode.DEFAULT -> StringDecoder(10)
            }
        }
        // Cannot be null here because the branch above assigns it whenever it was null.
        return cachedInstance!!
    }

    /**
     * Reads the secure-setting list and cuts each entry at a decoded separator to get a package
     * name. It keeps names that AbstractHolderBase does not report as system apps and returns true
     * if any remain. For example, two entries with one non-system package give true.
     */
    override fun hasSuspiciousProcesses(): Boolean {
        getInstance()

        val settingsList = EnvironmentChecks.getSecureSettingList()
        val suspiciousPackages = settingsList.filter { packageName ->
            val packageText = packageName.substringBefore(
                StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            )
            !AbstractHolderBase.isSystemApp(packageText)
        }

        StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        suspiciousPackages.toString()
        AppConfig.current()

        return suspiciousPackages.isNotEmpty()
    }

    /**
     * Compares the trimmed, lowercased static string against hostname keywords by prefix. A null
     * or blank value gives false. Only the host text is lowercased, so a keyword containing
     * uppercase letters can never match.
     */
    override fun hasSuspiciousHostName(): Boolean {
        getInstance()
        val hostNameText = ShellUtils.readStaticString()?.trim()?.lowercase()
        if (hostNameText.isNullOrEmpty()) return false

        return EnvironmentChecks.hostNameKeywords.any { keyword -> hostNameText.startsWith(keyword) }
    }

    /**
     * Runs up to three stages, each only when the earlier ones found nothing: the VPN network
     * state, then interface names, then a text table. The result is true if any stage matched.
     */
    override fun hasSuspiciousNetwork(): Boolean {
        getInstance()

        // If the service or the VPN NetworkInfo is missing, the failed cast or the !! throws
        // inside runCatching, and the stage reads as false.
        val isVpnActive = runCatching {
            NetworkConfig.flags
            val connectivityManager = AppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN)!!
                .isConnectedOrConnecting
        }.onFailure {
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        }.getOrDefault(false)

        // Lists every network interface, lowercases its name and tests it against the VPN keyword
        // prefixes. A failure to enumerate gives an empty list, so this stage gives false.
        val hasSuspiciousInterface = if (!isVpnActive) {
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            val interfaceNames = runCatching {
                NetworkInterface.getNetworkInterfaces()
                    ?.toList()
                    ?.mapNotNull { networkInterface -> networkInterface.name?.lowercase() }
                    .orEmpty()
            }.onFailure {
                StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
                StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            }.getOrDefault(emptyList())

            interfaceNames.any { interfaceName ->
                EnvironmentChecks.vpnInterfaceKeywords.any { interfaceName.startsWith(it) }
            }
        } else {
            false
        }

        // Skip the header line and look for matching entries in the remaining lines
        val hasMatchingLine = if (!isVpnActive && !hasSuspiciousInterface) {
            // A blank file gives false. After the header is dropped, each line contributes its
            // first token, cut at the first tab or space and lowercased; for example, "
            // tun0\t00000000 ..." becomes "tun0" before the prefix test. Empty tokens are ignored.
            val fileContent = ShellUtils.readFileText(
                StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            )
            !fileContent.isBlank() && fileContent.lineSequence()
                .drop(1)
                .any { line ->
                    line.trim().substringBefore('\t').substringBefore(' ')
                        .lowercase()
                        .let { lower ->
                            lower.isNotEmpty() && EnvironmentChecks.vpnInterfaceKeywords.any { lower.startsWith(it) }
                        }
                }
        } else {
            false
        }

        return isVpnActive || hasSuspiciousInterface || hasMatchingLine
    }

    /**
     * Returns true on the first hit, in this order: hook file paths, hook binary paths, four
     * decoded key/marker matches, then any listed property name that matches the property marker.
     */
    override fun hasHookFrameworkArtifacts(): Boolean {
        getInstance()

        if (EnvironmentChecks.hookFilePaths.any { FileUtils.exists(it) }) return true

        if (EnvironmentChecks.hookBinaryPaths.any { FileUtils.exists(it) }) return true

        // The || chain stops at the first matching key, so later ShellUtils.matches calls run only
        // when the earlier ones fail.
        if (ShellUtils.matches(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), EnvironmentChecks.firstHookMarker) ||
            ShellUtils.matches(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), EnvironmentChecks.secondHookMarker) ||
            ShellUtils.matches(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), EnvironmentChecks.thirdHookMarker) ||
            ShellUtils.matches(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), EnvironmentChecks.fourthHookMarker)
        ) return true

        return EnvironmentChecks.hookPropertyNames.any { propertyName ->
            ShellUtils.matches(propertyName, EnvironmentChecks.hookPropertyMarker)
        }
    }

    /**
     * Tests a long chain of emulator indicators and returns true at the first one found; reaching
     * the end means none matched. The list-based Build checks use prefix or substring tests, and
     * only the serial comparison ignores case.
     */
    override fun isEmulator(): Boolean {
        getInstance()

        val appContext = AppContextHolder.getContext()

        // Check build fingerprint
        if (EnvironmentChecks.emulatorFingerprints.any { token -> Build.FINGERPRINT.startsWith(token) }) return true

        // Check build model
        if (EnvironmentChecks.emulatorModels.any { token -> Build.MODEL.contains(token) }) return true

        // Check build manufacturer
        if (EnvironmentChecks.emulatorManufacturers.any { token -> Build.MANUFACTURER.contains(token) }) return true

        // Check build hardware
        val hasProductToken = EnvironmentChecks.emulatorHardware.any { token -> Build.HARDWARE.contains(token) }
        if (hasProductToken) return true

        // Check build product
        val hasProductToken2 = EnvironmentChecks.emulatorProducts.any { token -> Build.PRODUCT.contains(token) }
        if (hasProductToken2) return true

        // Check build serial
        if (EnvironmentChecks.emulatorSerials.any { token -> Build.SERIAL.startsWith(token, true) }) return true

        // Check brand and device simultaneously
        if (Build.BRAND.startsWith(EnvironmentChecks.emulatorBrandDevice) &&
            Build.DEVICE.startsWith(EnvironmentChecks.emulatorBrandDevice)) return true

        // Check sensor count and pressure sensor
        val sensorService = appContext.getSystemService(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
        StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        // The unchecked cast throws if the decoded service name yields null or some other type,
        // and nothing in this method catches it.
        val sensorManager = sensorService as SensorManager
        val sensorCount = sensorManager.getSensorList(Sensor.TYPE_ALL).size
        val pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE)
        // Flags a device with few sensors and no barometer. For example, 8 sensors and no pressure
        // sensor give true, while 12 sensors pass whether or not a pressure sensor exists.
        if (sensorCount <= 10 && pressureSensor == null) return true

        // Check required system features
        val packageManager = appContext.packageManager
        val hasPrimaryFeature = packageManager.hasSystemFeature(
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        )
        val hasSecondaryFeature = packageManager.hasSystemFeature(
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        )
        // Both decoded system features are required, so missing either one marks the device as an
        // emulator.
        if (!(hasPrimaryFeature && hasSecondaryFeature)) return true

        // Check fingerprint
        if (Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("") ||
            Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("test-keys")) return true

        // Check model
        if (Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86")) return true

        // Check manufacturer
        if (Build.MANUFACTURER.contains("Genymotion")) return true

        // Check brand and device generic
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) return true

        // Check product name
        if ("google_sdk" == Build.PRODUCT) return true

        // Check operator name
        val telephonyManager = AppContextHolder.getContext()
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val carrierName = telephonyManager?.networkOperatorName ?: ""
        // When telephony is missing, the name falls back to an empty operator name, which is not
        // equal to "android".
        if (carrierName.lowercase(Locale.getDefault()) == "android") return true

        // Check dial intent resolution
        val dialIntent = Intent().apply {
            data = Uri.parse("")
            action = Intent.ACTION_DIAL
        }
        // A device with no activity able to handle ACTION_DIAL counts as an emulator.
        if (dialIntent.resolveActivity(AppContextHolder.getContext().packageManager) == null) return true

        // Check CPU info
        val cpuInfo = try {
            // Runs cat on /proc/cpuinfo and joins all lines with no separator, then lowercases the
            // result. An IOException gives an empty string, which this check does not flag.
            val process = ProcessBuilder("/system/bin/cat", "/proc/cpuinfo").start()
            val reader = BufferedReader(InputStreamReader(process.inputStream, "utf-8"))
            val stringBuilder = StringBuilder()

            reader.forEachLine { stringBuilder.append(it) }
            reader.close()

            stringBuilder.toString().lowercase(Locale.getDefault())
        } catch (_: IOException) {
            ""
        }

        if (cpuInfo.contains("intel") || cpuInfo.contains("")) return true

        return false
    }

    /**
     * Takes the first three characters of the SIM operator code, which Android reports as MCC
     * followed by MNC, and looks them up in the suspicious list. For example, "310260" is checked
     * as "310". A code shorter than three characters, a missing service or an exception all give
     * false.
     */
    override fun isSimOperatorSuspicious(): Boolean {
        getInstance()

        val simInfo = runCatching {
            val telephonyManager = AppContextHolder.getContext()
                .getSystemService(StringDecoder.decode(byteArrayOf(), KeyBytes2.key)) as? TelephonyManager
            telephonyManager?.simOperator.orEmpty()
        }.onFailure {
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        }.getOrDefault("")

        return simInfo.length >= 3 && simInfo.substring(0, 3) in EnvironmentChecks.suspiciousSimOperators
    }

    /**
     * Returns true when AbstractHolderBase reports the app as debuggable; otherwise it returns
     * true when a decoded string read through ShellUtils.invokeStringMethod, trimmed, equals a
     * decoded expected value.
     */
    override fun isOfficialBuild(): Boolean {
        getInstance()

        val isDebuggable = AbstractHolderBase.isDebuggable()

        return isDebuggable ||
            ShellUtils.invokeStringMethod(StringDecoder.decode(byteArrayOf(), KeyBytes2.key),
                                        StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            ).trim() == StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
    }

    /**
     * Runs root probes in sequence and returns true at the first hit. The probes are fixed
     * directories, binary lookups, a marker file, a per-process text file, packages, properties, a
     * readable directory, the static string, an enabled app and invoked values.
     */
    override fun isRooted(): Boolean {
        getInstance()

        val paths = arrayOf(
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/",
            "/data/local/", "/system/sbin/", "", "/vendor/bin/"
        )

        for (path in paths) {
            // Each prefix is joined through StringUtils.concat before the existence test, so the
            // path tested depends on both that helper and this list.
            if (File(StringUtils.concat(path, "")).exists()) return true
        }

        val searchPaths = EnvironmentChecks.binarySearchPaths
        // Searches the EnvironmentChecks paths for two decoded binary names and checks the root
        // marker file. Any of the three is enough.
        if (ShellUtils.findBinary(StringDecoder.decode(byteArrayOf(28, 22), KeyBytes2.key), searchPaths) != null ||
            FileUtils.exists(EnvironmentChecks.rootMarkerPath) ||
            ShellUtils.findBinary(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), searchPaths) != null
        ) return true

        // The file path is built from two decoded parts around this process's pid. Any read
        // failure counts as no match.
        val hasRootMapping = runCatching {
            val pid = android.os.Process.myPid()
            val result = ShellUtils.readFileText(StringDecoder.decode(byteArrayOf(), KeyBytes2.key) + pid +
                                                    StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
            EnvironmentChecks.rootMapTokens.any { token -> result.contains(token) }
        }.getOrDefault(false)
        if (hasRootMapping) return true

        if (EnvironmentChecks.rootPackages.any { packageName -> ShellUtils.isInstalled(packageName) }) return true

        if (EnvironmentChecks.rootManagerPackages.any { packageName -> ShellUtils.isInstalled(packageName) }) return true

        // Flags a property that is non-blank yet lacks a decoded substring, compared without
        // regard to case. A blank or missing value does not flag.
        val propertyValue = ShellUtils.readProperty(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
        if (!propertyValue.isBlank() &&
            !propertyValue.contains(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), true)
        ) return true

        // Flags a decoded directory only when it exists, is a directory and can be read. An
        // exception gives false.
        val hasReadableDirectory = runCatching {
            val root = File(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
            root.exists() && root.isDirectory && root.canRead()
        }.onFailure {
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        }.getOrDefault(false)
        if (hasReadableDirectory) return true

        // The static string must equal one of the keywords exactly, ignoring case; a substring is
        // not enough.
        val staticContent = ShellUtils.readStaticString()
        if (staticContent != null &&
            EnvironmentChecks.rootStringKeywords.any { keyword -> staticContent.equals(keyword, true) }
        ) return true

        if (AbstractHolderBase.isAppEnabled(EnvironmentChecks.rootAppPackage)) return true

        if (ShellUtils.invokeStringMethod(StringDecoder.decode(byteArrayOf(), KeyBytes2.key),
                                          StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            ).trim() == StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        ) return true

        // By De Morgan, the return is true when the property contains one decoded value, or its
        // trimmed form starts with another, or a third decoded binary is found on the search
        // paths.
        val otherProperty = ShellUtils.readProperty(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
        return !(!otherProperty.contains(StringDecoder.decode(byteArrayOf(), KeyBytes2.key)) &&
            !otherProperty.trim().startsWith(StringDecoder.decode(byteArrayOf(), KeyBytes2.key)) &&
            ShellUtils.findBinary(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), searchPaths) == null)
    }

    /**
     * Reads the adb_enabled secure setting, defaulting to 0, so any positive value means enabled.
     * Otherwise it falls back to comparing a trimmed invoked string with a decoded value.
     */
    override fun isAdbEnabled(): Boolean {
        getInstance()

        val adbEnabled = Settings.Secure.getInt(
            AppContextHolder.getContext().getContentResolver(), "adb_enabled", 0
        ) > 0

        return adbEnabled ||
            ShellUtils.invokeStringMethod(StringDecoder.decode(byteArrayOf(), KeyBytes2.key),
                                        StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            ).trim() == StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
    }

    /**
     * Scans a decoded file line by line for a line that starts with a decoded prefix and whose
     * text after index 10 parses as a non-zero integer. For example, a value of 1234 gives true,
     * while 0 or non-numeric text gives false. A line shorter than ten characters throws, and that
     * makes the whole result false.
     */
    override fun isBeingTraced(): Boolean {
        getInstance()

        val sourcePath = StringDecoder.decode(byteArrayOf(), KeyBytes2.key)

        // Any read failure counts as "not traced"
        return runCatching {
            File(sourcePath).useLines { lines ->
                lines.any { line ->
                    line.startsWith(StringDecoder.decode(byteArrayOf(), KeyBytes2.key)) &&
                    (line.substring(10).trim().toIntOrNull() ?: 0) != 0
                }
            }
        }.getOrDefault(false)
    }

    /**
     * Uses the same secure-setting list and the same separator cut as hasSuspiciousProcesses, but
     * keeps the entries that AbstractHolderBase does report as system apps. The result is true if
     * any such entry exists.
     */
    override fun hasHookingPackages(): Boolean {
        getInstance()

        val suspiciousPackages = EnvironmentChecks.getSecureSettingList().filter { packageName ->
            AbstractHolderBase.isSystemApp(packageName.substringBefore(StringDecoder.decode(byteArrayOf(), KeyBytes2.key)))
        }

        StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        suspiciousPackages.toString()
        AppConfig.current()

        return suspiciousPackages.isNotEmpty()
    }

    /**
     * Runs about two dozen independent hook probes and returns true at the first hit. The probes
     * cover class presence, properties, stack frames, enabled apps, mapped files, reflective
     * static fields, method lookups, paths, per-entry files, local ports and a socket table. Each
     * probe that can throw is wrapped so that a failure counts as not found.
     */
    override fun hasXposedHook(): Boolean {
        getInstance()

        val hookClassName = EnvironmentChecks.hookClassName
        val hasHookClass = runCatching {
            // Succeeds only if the hook class name resolves through Class.forName from this
            // class's loader.
            Class.forName(hookClassName)
        }.isSuccess
        if (hasHookClass) return true

        if (ShellUtils.matches(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), EnvironmentChecks.hookPropertyValue)) return true

        // Inspect the current call stack for injected frames
        val hasHookInStack = runCatching<Boolean> {
            // Throws on purpose so the caught exception carries the current stack. The frames are
            // then scanned for class names that contain any listed hook name.
            throw Exception(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
        }.getOrElse { error ->
            error.stackTrace.any { element ->
                EnvironmentChecks.hookStackClassNames.any { element.className.contains(it) }
            }
        }
        if (hasHookInStack) return true

        if (EnvironmentChecks.hookAppPackages.any { AbstractHolderBase.isAppEnabled(it) }) return true

        // Keeps only trimmed lines ending in one of two decoded suffixes and takes the last
        // space-separated token of each. For example, "a b c" yields "c". The LinkedHashSet
        // removes duplicates before the token search.
        val hasMappedEntry = runCatching {
            val content = ShellUtils.readFileText(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
            val entries = LinkedHashSet<String>()
            for (line in content.split("\n")) {
                val trimmed = line.trim()
                if (!trimmed.endsWith(StringDecoder.decode(byteArrayOf(), KeyBytes2.key)) &&
                    !trimmed.endsWith(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))) {
                    continue
                }
                val index = trimmed.lastIndexOf(" ")
                if (index >= 0) {
                    entries.add(trimmed.substring(index + 1))
                }
            }
            entries.any { entry -> EnvironmentChecks.hookMapTokens.any { entry.contains(it) } }
        }.getOrDefault(false)
        if (hasMappedEntry) return true

        val hasHelperEntries = runCatching {
            // Loads the helper class from the system class loader and reads a decoded static
            // field. It flags only when that field holds a non-empty Map. A missing class or
            // field, or a value that is not a Map, gives false.
            val declaredField = ClassLoader.getSystemClassLoader().loadClass(EnvironmentChecks.hookHelperClassName)
                .getDeclaredField(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
            declaredField.isAccessible = true
            val map = declaredField.get(null) as? Map<*, *>
            map != null && map.isNotEmpty()
        }.getOrDefault(false)
        if (hasHelperEntries) return true

        val hasHookEntries = runCatching {
            val declaredField = ClassLoader.getSystemClassLoader().loadClass(hookClassName)
                .getDeclaredField(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
            declaredField.isAccessible = true
            val map = declaredField.get(null) as? Map<*, *>
            map != null && map.isNotEmpty()
        }.getOrDefault(false)
        if (hasHookEntries) return true

        // Each triple names a class, a method and its parameter types. An exception while checking
        // one entry makes only that entry false, and the loop moves on.
        for ((className, methodName, paramTypes) in EnvironmentChecks.hookedMethods) {
            val isHooked = runCatching {
                EnvironmentChecks.classHasMethod(className, methodName, *paramTypes)
            }.getOrDefault(false)
            if (isHooked) return true
        }

        // Sets a static flag on the hook class; success means the class is present
        val hasWritableFlag = runCatching {
            val declaredField = ClassLoader.getSystemClassLoader().loadClass(hookClassName)
                .getDeclaredField(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
            declaredField.isAccessible = true
            // Writing true into the static field changes that class's state for the rest of the
            // process, not only for this check.
            declaredField.set(null, true)
            true
        }.getOrDefault(false)
        if (hasWritableFlag) return true

        val hasExtraClass = runCatching {
            ClassLoader.getSystemClassLoader().loadClass(EnvironmentChecks.hookExtraClassName)
            true
        }.getOrDefault(false)
        if (hasExtraClass) return true

        val hasSystemProperty = runCatching {
            // Flags a JVM system property, under a decoded name, that is set and non-empty.
            val property = System.getProperty(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
            !property.isNullOrEmpty()
        }.getOrDefault(false)
        if (hasSystemProperty) return true

        val hasEnvironmentValue = runCatching {
            // A missing environment variable is treated as empty, so only a value that contains
            // the decoded substring flags.
            val value = System.getenv(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
            (value ?: "").contains(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
        }.getOrDefault(false)
        if (hasEnvironmentValue) return true

        val isNativeMethod = runCatching {
            // Looks up a decoded method declared on Throwable and flags it if its modifiers mark
            // it native. A missing method gives false.
            Modifier.isNative(
                Throwable::class.java.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), KeyBytes2.key)).modifiers
            )
        }.getOrDefault(false)
        if (isNativeMethod) return true

        if (EnvironmentChecks.hookArtifactPaths.any { FileUtils.exists(it) }) return true

        // A path counts if it exists as either a directory or a file.
        if (EnvironmentChecks.hookDirectories.any { path ->
                val file = File(path)
                file.exists() && (file.isDirectory || file.isFile)
            }) return true

        // Looks in every subdirectory of a decoded base directory for a file with a decoded name
        // and searches its text for process keywords, ignoring case. Files that cannot be read are
        // treated as empty, and a listing that returns null skips the scan.
        val baseDirectory = File(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
        if (baseDirectory.isDirectory) {
            val files = baseDirectory.listFiles()
            if (files != null) {
                for (entry in files) {
                    if (!entry.isDirectory) continue
                    val target = File(entry, StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
                    if (!target.isFile) continue
                    val content = runCatching { target.readText() }.getOrDefault("")
                    if (EnvironmentChecks.hookProcessKeywords.any { content.contains(it, true) }) return true
                }
            }
        }

        if (EnvironmentChecks.isHookDetected()) return true

        if (EnvironmentChecks.hookEnabledPackages.any { AbstractHolderBase.isAppEnabled(it) }) return true

        if (ShellUtils.matches(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), EnvironmentChecks.hookPropertyValueAlt)) return true

        if (EnvironmentChecks.hookLibraryPaths.any { FileUtils.exists(it) }) return true

        if (EnvironmentChecks.hookInstalledPackages.any { AbstractHolderBase.isAppEnabled(it) }) return true

        // Tries a TCP connection to a decoded host on every port from first to last inclusive,
        // with a 200 ms connect timeout. A port that times out therefore adds up to 200 ms. The
        // first successful connection returns true.
        val portRange = EnvironmentChecks.hookPortRange
        for (port in portRange.first..portRange.last) {
            val isOpen = runCatching {
                Socket().use { socket ->
                    socket.connect(InetSocketAddress(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), port), 200)
                    socket.isConnected
                }
            }.getOrDefault(false)
            if (isOpen) return true
        }

        // Skip the header line; each remaining line is split into columns
        val hasListeningEntry = runCatching {
            // Drops the header line and splits each trimmed line with a decoded regex. Lines with
            // fewer than four columns are skipped. For other lines, column 1 is cut after the last
            // decoded separator and compared, ignoring case, with the local hook addresses.
            val content = ShellUtils.readFileText(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
            !content.isBlank() && content.lines().drop(1).any { line ->
                val columns = Regex(StringDecoder.decode(byteArrayOf(), KeyBytes2.key)).split(line.trim())
                if (columns.size < 4) {
                    false
                } else {
                    val address = columns[1].substringAfterLast(StringDecoder.decode(byteArrayOf(), KeyBytes2.key))
                    EnvironmentChecks.hookLocalAddresses.any { address.equals(it, true) }
                }
            }
        }.getOrDefault(false)

        // This socket-table result is the final answer once every earlier probe has found nothing.
        return hasListeningEntry
    }

    /**
     * Returns null when there is no tag and false when the tag's digest is empty. Otherwise it
     * collects installer names, trims them, drops blanks and one decoded name ignoring case, and
     * digests each one. The result is true when no installer digest equals the tag digest, or when
     * no installer digests remain. For example, tag digest X with installer digests Y and X gives
     * false.
     */
    override fun isTagSuspicious(): Boolean? {
        getInstance()

        if (AppConfig.cachedConfig != null) {
            AppConfig.current()
        }

        val tag = "".trim()

        if (tag.isEmpty()) return null

        val buildSuffix = EnvironmentChecks.computeDigest(tag)

        if (buildSuffix.isEmpty()) return false

        // A failure to list installers counts as having none, which leads to true when the tag
        // digest is non-empty.
        val installers = runCatching {
            AbstractHolderBase.getInstallerNames()
        }.getOrDefault(emptyList())
        val filteredInstallers = installers.map { installer -> installer.trim() }
            .filter { it.isNotEmpty() }
            .filter { !it.equals(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), true) }

        val installerSuffixes = filteredInstallers.map { installerName ->
            EnvironmentChecks.computeDigest(installerName)
        }.filter { it.isNotEmpty() }

        return if (installerSuffixes.isNotEmpty()) {
            installerSuffixes.none { it == buildSuffix }
        } else {
            true
        }
    }

    /**
     * Flags when any supported ABI contains a decoded substring, ignoring case, or when a decoded
     * key matches the ABI property value. An exception while reading the ABIs counts as no match.
     */
    override fun isX86Only(): Boolean {
        getInstance()

        val abiCheck = runCatching {
            Build.SUPPORTED_ABIS.any { abi ->
                abi.contains(StringDecoder.decode(byteArrayOf(), KeyBytes2.key), true)
            }
        }.onFailure {
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        }.getOrDefault(false)

        return abiCheck || ShellUtils.matches(StringDecoder.decode(byteArrayOf(), KeyBytes2.key),
                                              EnvironmentChecks.abiPropertyValue)
    }

    /**
     * Needs both http.proxyHost and http.proxyPort to be set as JVM system properties. A host
     * without a port gives false, and so does any exception.
     */
    override fun hasProxyConfigured(): Boolean {
        getInstance()

        return runCatching {
            NetworkConfig.flags
            System.getProperty("http.proxyHost") != null &&
            System.getProperty("http.proxyPort") != null
        }.onFailure {
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
            StringDecoder.decode(byteArrayOf(), KeyBytes2.key)
        }.getOrDefault(false)
    }
}
