/*
 * Runs a launch screen activity that builds its own view binding, reads an optional drama item
 * from the launching intent, sets the shared form value and attaches a RewardAdView lifecycle
 * observer. Drama artwork moves through processCachedShortPlay, updateDramaInfo, loadDrawable (a
 * Glide request suspended in a cancellable coroutine), applyDramaDrawables and
 * startPosterAnimation. The firstLaunch event value chooses whether toMain opens DamphauActivity
 * or ThorionaActivity, and the navigated flag lets that exit run only once per instance. The
 * companion's handleDeepLink takes a referrer code from a new intent's query string or from a
 * stored snapshot, ignores quick repeats, submits the code and clears the stored config; with no
 * code it may resubmit a saved session token.
 */
package zalrono.sticrea.bolbonus.demolisti.urbrgeou

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.facebook.internal.Z525z
import com.google.android.material.imageview.ShapeableImageView
import com.zaldavik.drama.ActivityLifecycleCollector
import com.zaldavik.drama.ActivityRegistry
import com.zaldavik.drama.ShortPlayUtils
import com.zaldavik.drama.AdConfigManager
import com.zaldavik.drama.AnalyticsTracker
import com.zaldavik.drama.AppContextProvider
import com.zaldavik.drama.BackPressHandler
import com.zaldavik.drama.AppUtils2
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.CancelLoadHandler
import com.zaldavik.drama.CaseDispatcher
import com.zaldavik.drama.CollectForeverLambda
import com.zaldavik.drama.CoroutineErrorHandler2
import com.zaldavik.drama.CoroutineHub
import com.zaldavik.drama.CrashLogHelper
import com.zaldavik.drama.DramaItemBinding
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.DrawableTarget
import com.zaldavik.drama.DebugLog
import com.zaldavik.drama.ExecutionContext
import com.zaldavik.drama.HostOwner
import com.zaldavik.drama.CacheUtil
import com.zaldavik.drama.ItemLookup
import com.zaldavik.drama.PlayMode2
import com.zaldavik.drama.R
import com.zaldavik.drama.SharedPrefsCache
import com.zaldavik.drama.RewardAdView
import com.zaldavik.drama.SdkBootstrap
import com.zaldavik.drama.SearchController
import com.zaldavik.drama.SessionLoaderLambda
import com.zaldavik.drama.SessionPrefs
import com.zaldavik.drama.SplashDrawableLoader
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.TextUtils2
import com.zaldavik.drama.ViewUtils3

import java.net.URI

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.possenou.Leaderr
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

/**
 * Overrides createViewBinding, initView and initObserver from SteamturitActivity, so the base
 * class decides when each of them runs.
 */
class SmelltioActivity : SteamturitActivity<DramaItemBinding>() {

    /**
     * The viewModels delegate creates the model lazily on first access and scopes it to this
     * activity, so it survives configuration changes.
     */
    val mSplashViewModel by viewModels<HostOwner>()

    /**
     * Starts as false; processCachedShortPlay may set it to true, and skipSplash, toMain and the
     * play mode in initView all read it.
     */
    private val firstLaunch = AppUtils2.createEvent(
        false,
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
    )

    /**
     * Evaluated once at construction: an already true firstLaunch gives false, and otherwise the
     * result of AppContextProvider.checkStatus() is used, so checkStatus runs for each new
     * instance whose event is still false.
     */
    private val skipSplash = when (firstLaunch.getValue()) {
        true -> false
        false -> AppContextProvider.checkStatus()
    }

    /**
     * Set by the first toMain call, so any later call returns before a second activity is started.
     */
    private var navigated = false

    /**
     * Null until initView creates the observer and again after onDestroy; the reference is kept so
     * onDestroy can unregister the same object.
     */
    private var splashObserver: RewardAdView? = null

    companion object {
        /**
         * Passed to RewardAdView as its second constructor argument.
         */
        val tag = StringDecoder.decode(byteArrayOf(94), ByteKeys.KEY)

        /**
         * Companion state shared by every instance: 0 when initView finds no drama, otherwise the
         * parsed extra, with 1 when the extra is missing or not numeric.
         */
        var form = 0

        /**
         * Called from onNewIntent. The intent's query parameters outrank the stored snapshot, and
         * the primary parameter outranks the secondary one in each source.
         */
        fun handleDeepLink(intent: Intent?) {
            // The same two keys are used for the stored snapshot and for filtering the query
            // string.
            val trackKeys = listOf(TextUtils2.primaryParam, TextUtils2.secondaryParam)

            // Snapshot the stored values as fallback
            val referrerSnapshot: Map<String, String?> = if (AnalyticsTracker.ensureInitialized()) {
                // Read under the store's lock, the same lock the clearing block below takes, so a
                // snapshot never mixes values from before and after a clear.
                val store = AnalyticsTracker.configStore
                synchronized(store) {
                    trackKeys.associateWith { store.getLocalFirst(it) }
                }
            } else {
                // When the tracker is not initialized both keys map to null, so only the intent
                // can supply a code.
                trackKeys.associateWith { null }
            }

            // Primary source is the intent's query string
            val referrerFromIntent = extractReferrerParams(intent)

            // Prefer the intent value, fall back to the snapshot when the intent has none
            val referrerCode = referrerFromIntent[TextUtils2.primaryParam]
                ?: referrerFromIntent[TextUtils2.secondaryParam]
                ?: TextUtils2.trimToNull(referrerSnapshot[TextUtils2.primaryParam])
                ?: TextUtils2.trimToNull(referrerSnapshot[TextUtils2.secondaryParam])

            // Example: the query has only the secondary key set to "ab" and the snapshot has
            // primary "xy", so referrerCode is "ab", because both intent lookups come before
            // either snapshot lookup.
            if (referrerCode != null) {
                val method = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val codeKey = TextUtils2.primaryParam
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                val normalizedCode = referrerCode.trim()
                // A code that is blank after trimming skips tracking and submission, but the store
                // below is still cleared, because that block checks only referrerCode.
                if (normalizedCode.isNotEmpty()) {
                    // The same code seen again within 1.5 s is ignored
                    val isDuplicate = synchronized(TextUtils2.instance) {
                        val now = System.currentTimeMillis()
                        val duplicate = TextUtils2.lastCode == normalizedCode &&
                            now - TextUtils2.lastCodeTime < 1500L
                        if (!duplicate) {
                            TextUtils2.lastCode = normalizedCode
                            TextUtils2.lastCodeTime = now
                        }
                        duplicate
                    }
                    if (isDuplicate) {
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    } else {
                        val event = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                        // Only an accepted code is tracked, with the method pair and the code
                        // under the primary key, and then submitted through SearchController.
                        StartupTracker.trackEvent(
                            event,
                            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to method,
                            codeKey to normalizedCode
                        )
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                        SearchController.submitQuery(normalizedCode)
                    }
                }

                // Runs for any non-null referrerCode, duplicate or not. It removes each key from
                // the memory cache and from prefs, removes the suffix entry, clears the secondary
                // cache and resets storedVersion. apply() writes the prefs asynchronously.
                if (AnalyticsTracker.ensureInitialized()) {
                    val store = AnalyticsTracker.configStore
                    synchronized(store) {
                        val editor = store.prefs.edit()
                        for (key in store.keySet) {
                            store.memoryCache.remove(key)
                            editor.remove(SharedPrefsCache.buildPrefsKey(key))
                        }
                        editor.remove(SharedPrefsCache.prefsKeySuffix).apply()
                        store.secondaryCache.clear()
                        store.storedVersion = null
                    }
                }
            }

            // Session recovery: only when no referrer code found
            if (referrerCode != null) {
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            } else {
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                // A saved token is resubmitted only when this is not the first run and the token
                // is not empty; the result of the checkStatus call is not used.
                val restored = SessionPrefs.sessionToken
                val isFirstRun = SessionPrefs.firstRun
                val canRestoreSession = !isFirstRun && restored.isNotEmpty()

                if (canRestoreSession) {
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    SearchController.submitQuery(restored)
                    AppContextProvider.checkStatus()
                }
            }
        }

        /**
         * Returns only the two tracked keys, each with a non-null decoded value. A null or blank
         * data string gives an empty map, and any exception from URI parsing or decoding also
         * gives an empty map through getOrDefault.
         */
        private fun extractReferrerParams(intent: Intent?): Map<String, String> {
            val uriString = intent?.dataString
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            if (uriString.isNullOrBlank()) {
                return emptyMap()
            }
            return runCatching<Map<String, String>> {
                val uri = URI(uriString)
                // rawQuery is still percent-encoded, so keys and values are decoded separately
                // after the split.
                val rawQuery = uri.rawQuery ?: return@runCatching emptyMap()
                val params: MutableMap<String, String> = mutableMapOf()
                rawQuery.split(*charArrayOf()).forEach { pair ->
                    val eqIndex = pair.indexOf('=')
                    // A pair with no '=' or with an empty key such as "=x" is skipped. The value
                    // is everything after the first '=', so "k=a=b" yields "a=b".
                    if (eqIndex > 0) {
                        val rawKey = pair.substring(0, eqIndex)
                        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                        val key = TextUtils2.urlDecode(rawKey)
                        if (key == TextUtils2.primaryParam || key == TextUtils2.secondaryParam) {
                            val rawValue = pair.substring(eqIndex + 1)
                            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                            val value = TextUtils2.trimToNull(TextUtils2.urlDecode(rawValue))
                            if (value != null) {
                                // If a key appears twice, the later value replaces the earlier
                                // one.
                                params[key] = value
                            }
                        }
                    }
                }
                params
            }.getOrDefault(emptyMap())
        }
    }

    /**
     * Inflates the layout without a parent and checks each required child in turn. A missing child
     * makes return@run leave the block with id still holding that child's id, so the exception
     * names the missing view. Guidelines and some other children must exist even though the
     * binding does not keep them.
     */
    override fun createViewBinding(): DramaItemBinding {
        val view = layoutInflater.inflate(R.layout.idenclay, null, false)
        var id = R.id.amounhire
        // Required children are looked up in turn; the first missing one is reported below
        run {
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.argurib
            val argurib = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.assetbulb
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.augmanc
            val augmanc = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.bloucia
            val bloucia = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.comkrup
            val comkrup = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.comlic
            val comlic = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.desigtio
            val desigtio = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.fasciitud
            ViewBindings.findChildViewById<Leaderr>(view, id) ?: return@run
            id = R.id.forabl
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.fusowanc
            val fusowanc = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.hectinter
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.inninu
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.privaaus
            val privaaus = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.prowembe
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.reatio
            val reatio = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            // The ten views are passed in DramaItemBinding's constructor order, and the cast
            // throws if the layout root is not a ConstraintLayout.
            val itemBinding = DramaItemBinding(
                view as ConstraintLayout, argurib, augmanc, bloucia, comkrup,
                comlic, desigtio, fusowanc, privaaus, reatio
            )
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            return itemBinding
        }
        // Reached only after a failed lookup, because success returns from createViewBinding
        // inside the run block.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) + resourceName)
    }

    /**
     * The subtitle is set first, then SplashDrawableLoader runs as a coroutineScope block, so this
     * call suspends until that block and any children it starts have finished.
     */
    suspend fun updateDramaInfo(u: DramaSummary) {
        binding.subtitleText.text = u.titleFinal
        coroutineScope(SplashDrawableLoader(this@SmelltioActivity, u))
    }

    /**
     * A null drawable leaves the current image in place, but the poster layout and background are
     * made visible in every case, which startPosterAnimation needs for its fade to be seen.
     */
    fun applyDramaDrawables(poster: Drawable?, background: Drawable?) {
        if (poster != null) {
            binding.posterImage.setImageDrawable(poster)
        }
        if (background != null) {
            binding.backgroundImage.setImageDrawable(background)
        }
        val posterLayout = binding.posterLayout
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ViewUtils3.makeVisible(posterLayout)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ViewUtils3.makeVisible(binding.backgroundImage)
    }

    fun hideDefaultSplashViews() {
        val logoImage = binding.defaultLogoImage
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ViewUtils3.makeGone(logoImage)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ViewUtils3.makeGone(binding.defaultTitleText)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ViewUtils3.makeGone(binding.defaultHintText)
    }

    /**
     * Turns Glide's callback into a suspend result through DrawableTarget. On cancellation,
     * CancelLoadHandler receives this activity and the same target. Glide.with(this) also ties the
     * request to this activity's lifecycle.
     */
    suspend fun loadDrawable(model: Any?): Drawable? = suspendCancellableCoroutine { continuation ->
        val target = DrawableTarget(continuation)
        Glide.with(this).asDrawable().load(model).into(target)
        continuation.invokeOnCancellation(CancelLoadHandler(this, target))
    }

    /**
     * The artwork path runs only when u is non-null, its sourceType equals the StringDecoder
     * result and skipSplash is true. Example: with splashMode 1, firstLaunch keeps its earlier
     * value; with any other mode it becomes true, so toMain opens DamphauActivity. In every other
     * case the poster and background are hidden.
     */
    suspend fun processCachedShortPlay(u: DramaSummary?) {
        val isCachedSource = u?.sourceType == StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        if (u != null && isCachedSource && skipSplash) {
            if (StartupTracker.getSettings().splashMode != 1) {
                firstLaunch.setValue(true)
            }
            updateDramaInfo(u)
            return
        }
        DebugLog.print(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        val posterLayout = binding.posterLayout
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ViewUtils3.makeGone(posterLayout)
        val backgroundImage = binding.backgroundImage
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        ViewUtils3.makeGone(backgroundImage)
    }

    /**
     * The poster fades from 0 to 1 and scales from 0.8 to 1 on both axes while the background
     * fades in, with all four animators sharing one 1000 ms run.
     */
    fun startPosterAnimation() {
        val posterLayout = binding.posterLayout
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        val alpha = View.ALPHA
        val fadeIn = ObjectAnimator.ofFloat(posterLayout, alpha, 0.0f, 1.0f)
        val scaleX = ObjectAnimator.ofFloat(posterLayout, View.SCALE_X, 0.8f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(posterLayout, View.SCALE_Y, 0.8f, 1.0f)
        val backgroundFadeIn = ObjectAnimator.ofFloat(binding.backgroundImage, alpha, 0.0f, 1.0f)
        val set = AnimatorSet()
        set.playTogether(fadeIn, scaleX, scaleY, backgroundFadeIn)
        set.duration = 1000L
        set.start()
    }

    /**
     * The current intent is forwarded, and onNewIntent keeps it up to date. Only the
     * ThorionaActivity branch tracks an event, and this activity finishes after either start.
     */
    fun toMain() {
        if (navigated) {
            return
        }
        navigated = true
        if (firstLaunch.getValue()) {
            val targetIntent = intent
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            ShortPlayUtils.startActivityWithIntent(this, DamphauActivity::class.java, targetIntent)
        } else {
            val event = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            StartupTracker.trackEvent(event)
            val targetIntent = intent
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            ShortPlayUtils.startActivityWithIntent(this, ThorionaActivity::class.java, targetIntent)
        }
        finish()
    }

    /**
     * lifecycleScope cancels the ActivityLifecycleCollector block when the activity is destroyed,
     * and CoroutineErrorHandler2 is added to its context.
     */
    override fun initObserver() {
        val handler = CoroutineErrorHandler2(CoroutineExceptionHandler.Key)
        lifecycleScope.launch(
            handler,
            block = ActivityLifecycleCollector(this@SmelltioActivity)
        )
    }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, BackPressHandler())

        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)

        // CacheUtil is used only after SdkBootstrap is initialized; otherwise, or when CacheUtil
        // gives nothing, the int extra is tried, where -1 means no item.
        val newEpisode = if (SdkBootstrap.initialized) CacheUtil.getItemFromIntent(intent) else null

        var drama = if (newEpisode == null) null else CoroutineHub.toHandle(newEpisode)
        if (drama == null) {
            val dramaIdFromInt = intent.getIntExtra(CoroutineHub.tagTwo, -1)
            if (dramaIdFromInt == -1) {
                drama = null
            } else {
                drama = ItemLookup.fromIndex(dramaIdFromInt)
            }
        }

        if (drama != null) {
            val targetIntent = getIntent()
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            // Example: extra "3" sets form to 3, "abc" sets it to 1, no string at all sets it to
            // 1, and no drama sets it to 0.
            var re: String? = if (SdkBootstrap.initialized) {
                CacheUtil.getIntentString(targetIntent)
            } else null
            if (re == null) {
                re = targetIntent.getStringExtra(CoroutineHub.tagOne)
            }
            if (re != null) {
                form = re.toIntOrNull() ?: 1
            } else {
                form = 1
            }
        } else {
            form = 0
        }

        // Finishes every registered activity that is not a SmelltioActivity, with its transition
        // animation turned off, so this screen stays.
        val iterator = ActivityRegistry.activeActivities().iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity.javaClass != SmelltioActivity::class.java) {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }

        setStatusBarBlack(true)

        binding.contentScroll.setOnTouchListener(Z525z(3))

        val event = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StartupTracker.trackEvent(event)

        // Start the background job if it is not already running
        if (AdConfigManager.fetchJob?.isActive != true) {
            // fetchJob is shared and is replaced only when it is null, completed or cancelled. It
            // runs in its own IO scope, so finishing this activity does not cancel it.
            AdConfigManager.fetchJob = CoroutineScope(Dispatchers.IO).launch(
                block = SessionLoaderLambda()
            ).also { j -> j.invokeOnCompletion(CaseDispatcher(18)) }
        }

        // Create the splash observer (first launch vs returning user)
        if (splashObserver == null) {
            val playMode = if (firstLaunch.getValue()) PlayMode2.FIRST_LAUNCH else PlayMode2.RETURNING
            val container = binding.playerContainer
            // The timeout is clamped to at least one second before converting to milliseconds: a
            // timeout of 0 or -2 gives 1000, and 5 gives 5000.
            val delayMs = maxOf(maxOf(0, StartupTracker.getSettings().splashTimeout), 1) * 1000L
            val ecid = ExecutionContext(this@SmelltioActivity as Any)
            val adType = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)

            val observer = RewardAdView(
                this@SmelltioActivity,
                tag,
                container,
                playMode,
                delayMs,
                adType,
                ecid
            )
            // Registered with this lifecycle so the observer gets its lifecycle events. The
            // splashObserver null check keeps a repeated initView from adding a second one.
            lifecycle.addObserver(observer)
            splashObserver = observer
        }

        // Start app-scoped background collection
        CrashLogHelper.getAppScope().launch(
            block = CollectForeverLambda()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, the order the androidx splash screen API expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The observer is unregistered and the reference cleared before super.onDestroy.
        splashObserver?.let { observer ->
            lifecycle.removeObserver(observer)
        }
        splashObserver = null
        super.onDestroy()
    }

    /**
     * setIntent makes getIntent, and so toMain, forward the new intent. In this class,
     * handleDeepLink is reached only through this method.
     */
    override fun onNewIntent(intent: Intent) {
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeepLink(intent)
    }
}
