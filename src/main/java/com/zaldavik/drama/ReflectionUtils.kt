/*
 * Collects unrelated helpers in one singleton object. The reflection group works as a chain:
 * getGenericSupertype climbs interfaces and superclasses to find the generic form of a target
 * supertype, resolveTypeVariables puts the actual type arguments from a context type into that
 * form, and getRawType2, equalsType and hasUnresolvableType inspect the results. The methodError
 * family builds IllegalArgumentExceptions that name the failing method. The other methods serve
 * the player screen (back handling, the recommend dialog, permission prompts), send attribution
 * and ad revenue to tracking SDKs, build settings intents, and register native-ad loaders under
 * locks on NativeAdManager's shared maps.
 */
package com.zaldavik.drama

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.adjust.sdk.AdjustAttribution
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.security.cert.X509Certificate
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import zalrono.absuespoi.restescu.populipa.Embemica
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

object ReflectionUtils {

    /**
     * Returns the type argument at position. A wildcard such as `? extends Number` yields its
     * first upper bound, Number, and a bare `?` yields Object. A position outside the argument
     * range throws, and the message shows the valid half-open range, e.g. [0,2) for a Map.
     */
    @JvmStatic
    fun getTypeArgument(position: Int, type: ParameterizedType): Type {
        val args = type.actualTypeArguments
        if (position < 0 || position >= args.size) {
            throw IllegalArgumentException("Index $position not in range [0,${args.size}) for $type")
        }

        val arg = args[position]
        return if (arg is WildcardType) arg.upperBounds[0] else arg
    }

    /**
     * Builds a dynamic proxy that implements only clazz and sends every call to the handler. A
     * null handler returns null and no proxy is made. clazz must be an interface visible to this
     * object's class loader, or Proxy.newProxyInstance throws IllegalArgumentException.
     */
    fun createProxy(clazz: Class<*>, `object`: InvocationHandler?): Any? {
        if (`object` == null) return null

        return clazz.cast(
            Proxy.newProxyInstance(
                ReflectionUtils::class.java.classLoader,
                arrayOf(clazz),
                `object`
            )
        )
    }

    /**
     * Sends one StartupTracker event whose pairs carry one constant pair plus the attribution's
     * network, ad group, campaign, install referrer and creative. A null attribution sends
     * nothing.
     */
    @JvmStatic
    fun sendAttribution(attribution: AdjustAttribution?) {
        attribution?.let {
            val key = AttributionKeys.key
            StringDecoder.decode(byteArrayOf(), key)
            val eventName = StringDecoder.decode(byteArrayOf(), key)
            StartupTracker.trackEvent(
                eventName,
                StringDecoder.decode(byteArrayOf(), key) to StringDecoder.decode(byteArrayOf(), key),
                StringDecoder.decode(byteArrayOf(), key) to it.network,
                StringDecoder.decode(byteArrayOf(), key) to it.adgroup,
                StringDecoder.decode(byteArrayOf(), key) to it.campaign,
                StringDecoder.decode(byteArrayOf(), key) to it.fbInstallReferrer,
                StringDecoder.decode(byteArrayOf(), key) to it.creative
            )
            // Only a non-blank campaign is stored, so a later attribution with an empty campaign
            // keeps the stored value.
            if(!it.campaign.isNullOrBlank() ){
                UserPrefs.store.prefs().putString(
                    UserPrefs.campaignKey.key as String,
                    it.campaign
                )
            }
        }
    }

    val cachePool = BufferPool2(
        7
    )

    /**
     * Captures the main looper thread's stack into JSON with a fixed thread_number of 1 and the
     * formatted frames. It reads the stack of another thread, so the caller need not be on the
     * main thread. Any Throwable is reported through RemoteFetcher2 and gives null.
     */
    fun mainThreadStackTrace(): JSONObject? {
        return try {
            val mainThread = Looper.getMainLooper().thread
            val mainStack = mainThread.stackTrace
            val `object` = JSONObject()
            `object`.put("thread_number", 1)
            `object`.put("mainStackFromTrace", StackTraceFormatter.format(mainStack))
            `object`
        } catch (e: Throwable) {
            RemoteFetcher2.reportCatch(e, "")
            null
        }
    }

    var processErrorState: ActivityManager.ProcessErrorStateInfo? = null
    var lastTimestamp: Long = -1
    /**
     * When this is false, isUnit returns false for every type, including Unit itself.
     */
    var enabled: Boolean = true

    var initialized = false

    /**
     * Adds the trimmed slice value[start, end) as a HeaderParam with the given escaped form, and
     * drops blank slices. Reading result.value creates the lazy list on first use, so only a
     * non-blank item can create it. Example: value "a; b" with start 2 and end 4 gives " b", which
     * is added as "b".
     */
    fun addParsedItem(result: Lazy<kotlin.collections.ArrayList<HeaderParam>>,  value: String, start: Int, end: Int, escaped: String?) {
        val trimmed = value.substring(start, end).trim()
        if (trimmed.isNotEmpty()) {
            result.value.add(HeaderParam(trimmed, escaped))
        }
    }

    /**
     * Copies each header name and its values into an IndexedDelegate, then wraps the collected
     * data in ConvertedHeaders. Names go through HeaderCodec.decode with 15 as the third argument
     * and values with 11. A name whose valuesFor returns null is still stored, with an empty value
     * list.
     */
    @JvmStatic
    fun convertHeaders(requestHeaders: DramaCallback): HeaderContainer {
        val result = IndexedDelegate(4)

        for (name in requestHeaders.names()) {
            val values = requestHeaders.valuesFor(name) ?: emptyList()
            val decodedName = HeaderCodec.decode(0, 0, 15, name)
            val decodedValues = ArrayList<String>(values.size)
            for (value in values) {
                decodedValues.add(HeaderCodec.decode(0, 0, 11, value))
            }
            result.putValues(decodedName, decodedValues)
        }

        return ConvertedHeaders(result.data)
    }

    /**
     * Reports the current play and episode index, then builds a ScenePickerDialog over strings.
     * The dialog is stored in activity.recommendFragmentDialog before it is shown, so handleBack
     * can see it while it is open.
     */
    suspend fun showRecommendDialog(activity: DepstuffActivity, strings: List<*>) {
        PlayerReporter.report(
            StringDecoder.decode(byteArrayOf(), PlayerKeys.key),
            activity.cachedShortPlay,
            activity.currentIndex,
            activity.adRuleHelper
        )
        activity.recommendFragmentDialog = ScenePickerDialog(strings, activity).apply {
            setOnCancelCallback {

            }
            setOnDismissCallback {

            }
            // Item selection goes to the activity, which gets the chosen data and its position.
            setOnItemSelectedListener { data, position, view, _ ->
                (activity as DepstuffActivity).handleRecommendItemClick(data, position)
            }

            setOnPageChangedListener {

            }
        }
        // Show the dialog as soon as the activity is resumed
        activity.lifecycle.withResumed {
            // withResumed runs this block at once if the activity is already resumed, and
            // otherwise suspends the caller until it is resumed. So doPause and the ad preload
            // below run only after the dialog has been shown.
            activity.recommendFragmentDialog?.show()
            CoroutineScope(Dispatchers.Main).launch {
            }
        }
        activity.doPause()
        AdPreloader.preload(AdPlacement.RECOMMEND)
    }

    /**
     * Handles back on the player screen. When mCanDirectBack is set, it reports the play and
     * finishes the activity. Otherwise, unless isShowNat is set, it launches loadCachedPlay when
     * no recommend dialog exists or the dialog is hidden. While the dialog is showing, back does
     * nothing here.
     */
    @JvmStatic
    fun handleBack(activity: DepstuffActivity) {
        val key = PlayerKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        if (activity.mCanDirectBack) {
            PlayerReporter.report(
                StringDecoder.decode(byteArrayOf(), key),
                activity.cachedShortPlay,
                activity.currentIndex,
                activity.adRuleHelper
            )
            activity.finish()
            return
        }
        if (!activity.isShowNat) {
            val dialog: Dialog? = activity.recommendFragmentDialog
            if (dialog == null || !dialog.isShowing) {
                // lifecycleScope cancels this coroutine if the activity is destroyed before
                // loadCachedPlay completes.
                activity.lifecycleScope.launch {
                    activity.loadCachedPlay()
                }
            }
        }
    }

    /**
     * Finds how contextRawType implements Map and resolves that form against context. Example: for
     * class Foo extends HashMap<String, Integer>, getGenericSupertype returns HashMap's Map<K, V>,
     * and resolution maps K to String and V to Integer, giving Map<String, Integer>. A raw type
     * that is not a Map throws IllegalArgumentException.
     */
    fun getMapSupertype(context: Type, contextRawType: Class<*>): Type? {
        if (!Map::class.java.isAssignableFrom(contextRawType)) {
            throw IllegalArgumentException()
        }
        return resolveTypeVariables(
            context,
            contextRawType,
            getGenericSupertype(context, contextRawType, Map::class.java)
        )
    }

    /**
     * Builds a pin as "sha256/" plus the Base64 of the SHA-256 of the certificate's encoded public
     * key, which is the X.509 SubjectPublicKeyInfo. A null certificate makes requireNotNull throw
     * IllegalArgumentException with the given message.
     */
    fun sha256Pin(certificate: X509Certificate?): String {
        requireNotNull(certificate) { "Certificate pinning requires X509 certificates" }
        return "sha256/" + okio.ByteString.of(*certificate.publicKey.encoded).sha256().base64()
    }

    /**
     * Appends ParameterDescriber's description of parameter p to the message, then delegates to
     * methodError. The format args are therefore still applied to the combined text.
     */
    fun parameterError(
        method: Method,
        cause: Exception?,
        p: Int,
        message: String,
        vararg args: Any?
    ): IllegalArgumentException {
        return methodError(
            method,
            cause,
            message + " (" + ParameterDescriber.instance.describe(method, p) + ")",
            *args
        )
    }

    /**
     * Throws for primitive classes such as int.class. Boxed classes and every non-Class Type pass.
     */
    fun checkNotPrimitive(type: Type) {
        if (type is Class<*> && type.isPrimitive) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun parameterErrorWithoutCause(
        method: Method,
        p: Int,
        message: String,
        vararg args: Any?
    ): IllegalArgumentException {
        return methodError(
            method,
            null,
            message + " (" + ParameterDescriber.instance.describe(method, p) + ")",
            *args
        )
    }

    /**
     * Formats message with String.format, so a literal percent sign in message must be written as
     * %%. The method's simple class name and method name are appended on an indented new line.
     * Example: "Bad %s" with arg "x" for Api.get gives "Bad x\n    for method Api.get", and cause
     * is kept as the exception's cause.
     */
    fun methodError(
        method: Method,
        cause: Exception?,
        message: String,
        vararg args: Any?
    ): IllegalArgumentException {
        val formatted: String = String.format(message, *args)
        return IllegalArgumentException(
            formatted + "\n    for method " + method.declaringClass.simpleName + "." + method.name,
            cause
        )
    }

    /**
     * Asks for the permission in reqList when it is missing. It does nothing if the permission is
     * already held or if the anthology or episode-continuation panel is showing. The request is
     * also gated by StartupTracker.shouldShowToday for the decoded tag, and markShownToday is
     * recorded right after the request.
     */
    fun requestPermissionsOrShow(activity: DepstuffActivity) {
        val key = PlayerKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        val ary = arrayOf(
            StringDecoder.decode(byteArrayOf(), key)
        )
        var reqList = ary as Array<String>
        val isGet = activity.hasPermissions(*reqList)
        if (isGet) {
            return
        }

        if (activity.isShowAnthology|| activity.isShowEpisodeContinuation) {
            return
        }

        if (isGet.not()) {
            if (StartupTracker.shouldShowToday(StringDecoder.decode(byteArrayOf(), key))) {
                PermissionUtils.requestStoragePermissions(activity)
                StartupTracker.markShownToday(StringDecoder.decode(byteArrayOf(), key))
                return
            }
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
        }
    }

    /**
     * Sends one impression's revenue to the AppsFlyer SDK. adSource is passed as the monetization
     * network and value as the revenue amount, and adUnitId and adPlatform go in as extra
     * parameters under decoded keys.
     */
    fun logAdRevenue2(
        adUnitId: String,
        adPlatform: String,
        adSource: String,
        type: AdSourceType,
        value: Double
    ) {
        val key = RevenueKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        // Ordinals 0 to 4 map in order to the five MediationNetwork constants below. Any higher
        // ordinal throws NoWhenBranchMatchedException, so a new AdSourceType constant needs its
        // own branch here.
        val adjNetworkType = when (type.ordinal) {
            0 -> MediationNetwork.GOOGLE_ADMOB
            1 -> MediationNetwork.TOPON_PTE
            2 -> MediationNetwork.APPLOVIN_MAX
            3 -> MediationNetwork.TRADPLUS
            4 -> MediationNetwork.CUSTOM_MEDIATION
            else -> throw NoWhenBranchMatchedException()
        }

        val adRevenueData = AFAdRevenueData(
            adSource,
            adjNetworkType,
            StringDecoder.decode(byteArrayOf(), key),
            value
        )
        val params = HashMap<String, Any>()
        params.put(StringDecoder.decode(byteArrayOf(), key), adUnitId)
        params.put(StringDecoder.decode(byteArrayOf(), key), adPlatform)
        AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, params)
    }

    /**
     * Returns the first settings intent that ArgUtils.canResolve accepts, in this order: this
     * app's details page, application settings, then manage applications. If none of these
     * resolves, the general settings screen is returned without a check.
     */
    fun permissionSettingsIntent(context: Context, list: List<String>?): Intent {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(ArgUtils.packageUri(context))
        // The permission list is attached only when the list is non-empty and one of the first two
        // romPermissionProperties entries resolves to a non-empty string. The extras go only on
        // the app-details intent, so the fallback intents carry none. romPermissionProperties
        // needs at least two entries for this loop.
        if (list != null && !list.isEmpty()) {
            val permissions = romPermissionProperties
            for (i in 0 until 2) {
                if (!TextUtils.isEmpty(ArgUtils.resolveString(permissions[i]))) {
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "permissionList",
                        if (list is ArrayList<String>) list else ArrayList(list)
                    )
                    intent.putExtras(bundle)
                    intent.putExtra("isGetPermission", true)
                    break
                }
            }
        }
        if (ArgUtils.canResolve(context, intent)) {
            return intent
        }
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
        if (ArgUtils.canResolve(context, settingsIntent)) {
            return settingsIntent
        }
        val appsIntent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
        if (ArgUtils.canResolve(context, appsIntent)) {
            return appsIntent
        }
        return Intent(Settings.ACTION_SETTINGS)
    }

    /**
     * Removes the loader registered for activity from viewsByOwner while holding the map's lock,
     * then detaches its lifecycle observer outside the lock. An activity with no entry does
     * nothing, and runCatching swallows any failure from removeObserver.
     */
    @JvmStatic
    fun removeLifecycleObserver(dm: NativeAdManager, activity: Embemica) {
        val map = NativeAdManager.viewsByOwner
        val existing = synchronized(map) {
            map.remove(activity) as LifecycleAdLoader?
        }
        existing?.let {
            runCatching {
                it.owner.lifecycle.removeObserver(
                    it.observer
                )
            }
        }
    }

    /**
     * Starts a native-ad load for the loader, at most once. It returns early if the loader is
     * inactive, the host activity is finishing or destroyed, or the ad view is not attached to a
     * window. attached stays false on those early returns, so a later call can still start the
     * load.
     */
    fun tryAttachObserver(loader: LifecycleAdLoader) {
        if (!loader.active || (loader.hostActivity.isFinishing || loader.hostActivity.isDestroyed || !loader.adView.isAttachedToWindow)) {
            return
        }
        // The check and set happen under the loader's lock, so only one caller, even from several
        // threads, goes on to create a session.
        synchronized(loader) {
            if (loader.attached) {
                return
            }
            loader.attached = true
        }
        val config = loader.config
        val session = NativeAdSession(
            loader.owner,
            loader.hostActivity,
            config,
            false,
            loader,
            NativeAdManager.keyFor(config)
        )
        // The session is registered by ad view before loading starts, so code that looks up
        // sessionsByView during loading can find it.
        val sessions = NativeAdManager.sessionsByView
        synchronized(sessions) {
            sessions.put(loader.adView, session)
        }
        NativeLayoutBinder.startLoading(loader.adView, loader.config)
    }

    /**
     * Chooses between the permission-editor intent for this package and the launch intent of the
     * fixed package. Each one is set to null if ArgUtils.canResolve rejects it. If the launch
     * intent is unavailable, the editor intent is returned, and it may be null. If only the launch
     * intent resolves, that intent is returned. If both resolve, the editor intent carries the
     * launch intent under sub_intent_key.
     */
    fun miuiPermissionIntent(context: Context): Intent? {
        var manager: Intent? = null
        var miuiPermissionEditor: Intent? =
            Intent()
                .setAction("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", context.packageName)
        var securityCenterLaunchIntent: Intent? =
            context.packageManager.getLaunchIntentForPackage("com.miui.securitycenter")
        if (!ArgUtils.canResolve(context, securityCenterLaunchIntent)) {
            securityCenterLaunchIntent = null
        }
        if (!ArgUtils.canResolve(context, miuiPermissionEditor)) {
            miuiPermissionEditor = null
        }
        if (!ArgUtils.canResolve(context, securityCenterLaunchIntent)) {
            return miuiPermissionEditor
        } else if (miuiPermissionEditor == null) {
            return securityCenterLaunchIntent
        } else manager = securityCenterLaunchIntent

        val intent = miuiPermissionEditor as Intent

        if (manager != null) {
            BaseAction.wrap(intent).putExtra("sub_intent_key", manager)
        }

        return intent
    }

    /**
     * Returns the generic form in which rawType extends or implements toResolve. Interfaces are
     * searched before superclasses, and the first match wins. Example: ArrayList with Collection
     * finds List among ArrayList's interfaces, recurses into List, and returns Collection<E> with
     * List's E, which resolveTypeVariables can then map. If toResolve is never reached, toResolve
     * itself is returned.
     */
    fun getGenericSupertype(context: Type, rawType: Class<*>, toResolve: Class<*>): Type {
        if (toResolve === rawType) return context

        // Interfaces are only searched when the target is an interface.
        if (toResolve.isInterface()) {
            val interfaces: Array<Class<*>> = rawType.getInterfaces()
            run {
                var i = 0
                val length: Int = interfaces.size
                while (i < length) {
                    if (interfaces[i] === toResolve) {
                        return rawType.getGenericInterfaces()[i]
                    } else if (toResolve.isAssignableFrom(interfaces[i])) {
                        return getGenericSupertype(
                            rawType.getGenericInterfaces()[i],
                            interfaces[i],
                            toResolve
                        )
                    }
                    i++
                }
            }
        }

        // Check our supertypes.
        if (!rawType.isInterface()) {
            var rawType = rawType
            // The loop stops at Object. The isInterface guard above is needed because
            // getSuperclass of an interface is null.
            while (rawType !== Any::class.java) {
                val rawSupertype: Class<*> = rawType.getSuperclass()
                if (rawSupertype === toResolve) {
                    return rawType.getGenericSuperclass()
                } else if (toResolve.isAssignableFrom(rawSupertype)) {
                    return getGenericSupertype(
                        rawType.getGenericSuperclass(),
                        rawSupertype,
                        toResolve
                    )
                }
                rawType = rawSupertype
            }
        }

        // We can't resolve this further.
        return toResolve
    }

    /**
     * Rewrites unknown by replacing type variables with the actual arguments found in context, and
     * recurses into array components, owner types, type arguments and wildcard bounds. Any part
     * that does not change comes back as the same instance, and the identity checks below use that
     * to build new wrappers only when something changed.
     */
    fun resolveTypeVariables(
        context: Type,
        contextRawType: Class<*>,
        unknown: Type?
    ):
            Type?{
        var unknown = unknown
        // A variable can resolve to another variable, so the loop runs until something else
        // appears. A variable is returned unchanged when a method or constructor declares it, or
        // when its declaring class is reached only as a raw type.
        while (unknown is TypeVariable<*>) {
            val typeVariable: TypeVariable<*> = unknown
            val declaredByRaw: Class<*>? = typeVariable.genericDeclaration as? Class<*>
            var resolved: Type = typeVariable
            if (declaredByRaw != null) {
                val declaredBy: Type? = getGenericSupertype(
                    context,
                    contextRawType,
                    declaredByRaw
                )
                if (declaredBy is ParameterizedType) {
                    val index: Int = declaredByRaw.getTypeParameters().indexOf(typeVariable)
                    // indexOf compares with TypeVariable.equals. -1 means the variable is not
                    // among its own declaring class's type parameters.
                    if (index == -1) {
                        throw NoSuchElementException()
                    }
                    resolved = declaredBy.getActualTypeArguments()[index]
                }
            }
            if (resolved === typeVariable) {
                return resolved
            }
            unknown = resolved
        }
        if (unknown is Class<*> && unknown.isArray()) {
            val original: Class<*> = unknown
            val componentType: Type = original.getComponentType()
            val newComponentType: Type? = resolveTypeVariables(context, contextRawType, componentType)
            // The component of a Class array is itself a Class and comes back unchanged, so this
            // branch returns original.
            return if ((componentType === newComponentType)) original else GenericArrayTypeImpl(newComponentType!!)
        } else if (unknown is GenericArrayType) {
            val original: GenericArrayType = unknown
            val componentType: Type = original.getGenericComponentType()
            val newComponentType: Type? = resolveTypeVariables(context, contextRawType, componentType)
            return if ((componentType === newComponentType)) original else GenericArrayTypeImpl(newComponentType!!)
        } else if (unknown is ParameterizedType) {
            val original: ParameterizedType = unknown
            val ownerType: Type? = original.getOwnerType()
            val newOwnerType: Type? = resolveTypeVariables(context, contextRawType, ownerType)
            var changed: Boolean = newOwnerType !== ownerType

            var args: Array<Type> = original.getActualTypeArguments()

            var t = 0
            val length: Int = args.size
            while (t < length) {
                val resolvedTypeArgument: Type? =
                    resolveTypeVariables(context, contextRawType, args[t])
                if (resolvedTypeArgument !== args[t]) {
                    if (!changed) {
                        // The argument array is cloned before the first write, so the array taken
                        // from original is never modified.
                        args = args.clone()
                        changed = true
                    }
                    args[t] = resolvedTypeArgument!!
                }
                t++
            }

            return if (changed) ParameterizedTypeImpl(
                newOwnerType,
                original.getRawType(),
                *args
            ) else original
        } else if (unknown is WildcardType) {
            val original: WildcardType = unknown
            var originalLowerBound: Array<Type> = original.getLowerBounds()
            var originalUpperBound: Array<Type> = original.getUpperBounds()
            // A lower bound (? super X) is checked first; Java allows at most one, and such a
            // wildcard's upper bound is Object, which the rebuilt wildcard keeps.
            if (originalLowerBound.size == 1) {
                val lowerBound: Type? = resolveTypeVariables(context, contextRawType, originalLowerBound[0])
                if (lowerBound !== originalLowerBound[0]) {
                    return WildcardTypeImpl(
                        arrayOf<Type>(Any::class.java),
                        arrayOf<Type>(lowerBound!!)
                    )
                }
            } else if (originalUpperBound.size == 1) {
                val upperBound: Type? = resolveTypeVariables(context, contextRawType, originalUpperBound[0])
                if (upperBound !== originalUpperBound[0]) {
                    return WildcardTypeImpl(
                        arrayOf<Type>(upperBound!!),
                        EMPTY_TYPES
                    )
                }
            }
            return original
        } else return unknown
    }

    /**
     * Compares types by structure, not identity, so equal types built by different implementations
     * still match. Example: two ParameterizedTypes for Map<String, Integer> are equal when owner,
     * raw type and arguments are equal. Arguments and wildcard bounds use their own equals through
     * Arrays.equals, not this method. Type variables match by declaring element and name.
     */
    fun equalsType(a: Type?, b: Type?): Boolean {
        if (a === b) {
            return true
        } else if (a is Class<*>) {
            return a == b // Class already specifies equals().
        } else if (a is ParameterizedType) {
            if (b !is ParameterizedType) return false
            val pa: ParameterizedType = a
            val pb: ParameterizedType = b
            val ownerType1: Type? = pa.getOwnerType()
            val ownerType2: Type? = pb.getOwnerType()
            // The identity check also covers the case where both owners are null, for top-level
            // types.
            return (ownerType1 === ownerType2 || (ownerType1 != null && (ownerType1 == ownerType2)))
                    && pa.getRawType() == pb.getRawType()
                    && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments())
        } else if (a is GenericArrayType) {
            if (b !is GenericArrayType) {
                return false
            }

            val ga: GenericArrayType = a
            val gb: GenericArrayType = b
            return equalsType(ga.getGenericComponentType(), gb.getGenericComponentType())
        } else if (a is WildcardType) {
            if (b !is WildcardType) {
                return false
            }

            val wa: WildcardType = a
            val wb: WildcardType = b
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                    && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds())
        } else if (a is TypeVariable<*>) {
            if (b !is TypeVariable<*>) {
                return false
            }
            val va: TypeVariable<*> = a
            val vb: TypeVariable<*> = b
            return va.getGenericDeclaration() === vb.getGenericDeclaration()
                    && va.getName() == vb.getName()
        } else {
            return false // This isn't a type we support!
        }
    }

    @JvmStatic
    fun isUnit(a: Type?): Boolean {
        if (enabled) {
            return a == Unit::class.java
        }

        return false
    }

    /**
     * Scans linearly and returns true at the first annotation that is an instance of cls. An empty
     * array returns false.
     */
    @JvmStatic
    fun isAnnotationPresent(annotations: Array<Annotation>, cls: Class<*>): Boolean {
        for (annotation in annotations) {
            if (cls.isInstance(annotation)) {
                return true
            }
        }
        return false
    }

    /**
     * Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError, so
     * they escape the caller's catch. Any other throwable returns normally for the caller to
     * handle.
     */
    fun throwIfFatal(e: Throwable) {
        if (e is VirtualMachineError) {
            throw e
        }
        if (e is ThreadDeath) {
            throw e
        }
        if (e is LinkageError) {
            throw e
        }
    }

    /**
     * Returns true when type contains a type variable or wildcard anywhere in its arguments or
     * array components. Examples: List<String> gives false, List<T> gives true and List<? extends
     * Number> gives true. Owner types are not checked. Null and unknown Type kinds throw
     * IllegalArgumentException, and for null the message names the class as "null".
     */
    fun hasUnresolvableType(type: Type?): Boolean {
        if (type is Class<*>) {
            return false
        }
        if (type is ParameterizedType) {
            for (typeArgument in type.actualTypeArguments) {
                if (hasUnresolvableType(typeArgument)) {
                    return true
                }
            }
            return false
        }
        if (type is GenericArrayType) {
            return hasUnresolvableType(type.genericComponentType)
        }
        if (type is TypeVariable<*>) {
            return true
        }
        if (type !is WildcardType) {
            val className = if (type == null) "null" else type.javaClass.name
            throw IllegalArgumentException(
                "Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + className
            )
        }
        return true
    }

    /**
     * Class.getName is used because Class.toString adds a "class " or "interface " prefix.
     */
    fun typeToString(type: Type): String {
        if (type is Class<*>) {
            return type.name
        }
        return type.toString()
    }

    /**
     * Returns the methods of cls that match query, after dropping the first query.skip matches.
     * With includeInherited, candidates are the declared and public methods of cls and of up to
     * superclassDepth superclasses. A depth of 0 adds no superclass, and a negative depth never
     * equals level, so the whole chain is walked. A null cls then gives an empty result. Without
     * includeInherited, only cls's own declared methods are used, and cls must not be null.
     */
    @JvmStatic
    fun findMethods(cls: Class<*>?, query: MethodQuery): ArrayList<Method> {
        val result = ArrayList<Method>()
        var skip = query.skip
        val includeInherited = query.includeInherited
        val candidates: List<Method>
        if (includeInherited) {
            val depth = query.superclassDepth
            var methods: Array<Method> = emptyArray()
            if (cls != null) {
                methods = cls.declaredMethods + cls.methods
                var superclass: Class<*>? = cls.superclass
                var level = 0
                // Climb the class hierarchy until the configured depth is reached
                while (superclass != null && level != depth) {
                    methods = methods + superclass.declaredMethods + superclass.methods
                    superclass = superclass.superclass
                    level++
                }
            }
            candidates = methods.asList()
        } else {
            candidates = cls!!.declaredMethods.asList()
        }
        for (method in candidates) {
            val required = query.requiredModifiers
            // Every required modifier bit must be set and no excluded bit may be set. Example:
            // required PUBLIC|STATIC (0x9) rejects a public instance method, because 0x1 and 0x9
            // gives 0x1.
            if ((method.modifiers and required) != required) continue
            if ((method.modifiers and query.excludedModifiers) != 0) continue
            if (query.excludedReturnTypes.contains(method.returnType)) continue
            val parameterTypes = method.parameterTypes
            val parameterCount = query.parameterCount
            // A parameterCount of -1 accepts any number of parameters.
            if (parameterCount != -1 && parameterCount != parameterTypes.size) continue
            val expectedTypes = query.parameterTypes
            if (expectedTypes != null) {
                if (expectedTypes.size != parameterTypes.size) continue
                // Each parameter class must equal the expected class exactly; a subtype does not
                // match.
                if (expectedTypes.indices.any { expectedTypes[it] != parameterTypes[it] }) continue
            }
            val returnType = query.returnType
            // A null returnType accepts any method. With exactReturnType the types must be equal.
            // Otherwise a subtype matches, so a query for Object accepts a method returning
            // String.
            val returnMatches = when {
                returnType == null -> true
                query.exactReturnType -> method.returnType == returnType
                else -> returnType.isAssignableFrom(method.returnType)
            }
            if (!returnMatches) continue
            // Matching methods are skipped until the skip count is used up
            if (skip == 0) {
                result.add(method)
            } else {
                skip--
            }
        }
        return result
    }

    /**
     * Used as the lower-bound list when resolveTypeVariables rebuilds a wildcard that has only an
     * upper bound.
     */
    val EMPTY_TYPES =
        arrayOf<Type>()

    /**
     * Erases any Type to a Class. A ParameterizedType gives its raw class. A GenericArrayType
     * gives the array class of its erased component, taken from a zero-length array, so
     * List<String>[] gives List[]. A type variable gives Object whatever its bounds, and a
     * wildcard gives the erasure of its first upper bound. Null throws NullPointerException.
     */
    @JvmStatic
    fun getRawType2(type: Type?): Class<*> {
        if (type == null) {
            throw NullPointerException("type == null")
        }
        if (type is Class<*>) {
            // Type is a normal class.
            return type
        } else if (type is ParameterizedType) {
            val parameterizedType: ParameterizedType = type
            val rawType: Type = parameterizedType.getRawType()
            if (rawType !is Class<*>) {
                throw IllegalArgumentException()
            }
            return rawType
        } else if (type is GenericArrayType) {
            val componentType: Type = type.getGenericComponentType()
            return java.lang.reflect.Array.newInstance(getRawType2(componentType), 0).javaClass
        } else if (type is TypeVariable<*>) {
            return Any::class.java
        } else if (type is WildcardType) {
            return getRawType2(type.getUpperBounds()[0])
        } else {
            val className = type.javaClass.getName()
            throw IllegalArgumentException(
                "Expected a Class, ParameterizedType, or " + "GenericArrayType, but <" + type + "> is of type " + className
            )
        }
    }

    /** [handleBack] under the name the activity's back action calls. */
    @JvmStatic
    fun handleBackPressed(activity: DepstuffActivity) = handleBack(activity)

    /** [isAnnotationPresent] under the name the converter factory calls. */
    @JvmStatic
    fun hasAnnotation(annotations: Array<Annotation>, cls: Class<*>): Boolean = isAnnotationPresent(annotations, cls)

    /** [isUnit] under the name the converter factory calls. */
    @JvmStatic
    fun isUnitType(a: Type?): Boolean = isUnit(a)

    /** [ListUnwrapper.findClass] under the name the string decoder's SDK probes call. */
    @JvmStatic
    fun findClass(name: String?): Class<*>? = ListUnwrapper.findClass(name)

    /** [ListUnwrapper.findPublicMethod] under the name the string decoder's SDK probes call. */
    @JvmStatic
    fun findMethod(cls: Class<*>?, name: String?, vararg args: Class<*>?): java.lang.reflect.Method? =
        ListUnwrapper.findPublicMethod(cls, name, *args)

    /** [ListUnwrapper.invokeSafely] under the name the string decoder's SDK probes call. */
    @JvmStatic
    fun invokeMethod(cls: Class<*>, target: Any?, method: java.lang.reflect.Method, vararg args: Any?): Any? =
        ListUnwrapper.invokeSafely(cls, target, method, *args)

    /** An appearance transition set holds one item at least (SetSerializer). */
    @JvmField
    val itemsValidator: com.yandex.div.internal.parser.ListValidator<BaseValueHolder> =
        com.yandex.div.internal.parser.ListValidator { it.isNotEmpty() }
}
