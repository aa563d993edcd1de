/*
 * Manages native ad slots keyed by an Embemica view. prepareView clears any previous ad, stores
 * LoadParams in AdConfig2.states and calls startLoading, which launches a coroutine and records
 * its Job in AdConfig2.jobs. attachLifecycle hides the view and, when enabled, registers a
 * LifecycleAdLoader as a lifecycle observer. bindNativeView shows a loaded AdHolder and ties its
 * cleanup to the owner's lifecycle. Each map access here synchronizes on that map, so entries stay
 * consistent across threads.
 */
package com.zaldavik.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.Objects
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import zalrono.absuespoi.restescu.populipa.Embemica

/** The native ad slot helpers, called as NativeLayoutBinder.X from Kotlin and Java. */
object NativeLayoutBinder {

@JvmStatic
fun closeSilently(holder: AdHolder?) {
	// Any exception from destroy is swallowed, and a null holder does nothing.
	runCatching { holder?.destroy() }
}

@JvmStatic
fun startLoading(embemica: Embemica, config: NativeAdConfig2) {
	val type = StreamConfigKt.mapTypeOf(config)
	val taskkind = AppInitializer.isEnabled(type)
	// When the type is not enabled, resources are released first; the launch below runs in both
	// cases.
	if (!taskkind) {
		releaseResources(config)
	}
	val job = AdConfig2.scope.launch { delayedPost(embemica, config) }
	val jobs = AdConfig2.jobs
	synchronized(jobs) {
		// Replaces any earlier Job for the same view; removeJob later drops an entry only if it is
		// still this Job.
		jobs.put(embemica, job)
	}
}

@JvmStatic
fun attachLifecycle(params: LoadParams, embemica: Embemica) {
	embemica.setVisibility(android.view.View.GONE)
	if (params.enabled) {
		val owner = params.owner
		val activity = params.activity
		val config = params.config
		val loader = LifecycleAdLoader(
			owner, activity, config, embemica, owner.lifecycle.currentState.isAtLeast(
				Lifecycle.State.STARTED
			)
		)
		// Set before the addObserver call below, which reads loader.observer.
		loader.observer = CacheLifecycleObserver(loader, config, embemica)
		val viewsByOwner = AdConfig2.viewsByOwner
		synchronized(viewsByOwner) {
			viewsByOwner.put(embemica, loader)
		}
		val lifecycle = owner.lifecycle
		val adLifecycleObserver2 = loader.observer
		lifecycle.addObserver(adLifecycleObserver2)
	}
}

@JvmStatic
fun releaseResources(config: NativeAdConfig2) {
	val type = StreamConfigKt.mapTypeOf(config)
	// Any exception, including a failed cast to SourceLoader, is swallowed.
	runCatching {
		if (AppInitializer.isInitialized()) {
			val task = TaskScheduler.findTaskByKind(type)
			if (task != null) {
				val sourceloader = task as SourceLoader
				sourceloader.startScheduler()
			}
		}
	}
}

@JvmStatic
suspend fun loadAdAsync(adConfig: AdConfig2, config: NativeAdConfig2, l: Long): AdHolder? {
	val record = StreamConfigKt.createRecord(config, l)
	val adHolder = AppInitializer.fetchOne(AdType.NATIVE, record) as? AdHolder
	return adHolder
}

@JvmStatic
fun removeJob(embemica: Embemica, job: Job) {
	val jobs = AdConfig2.jobs
	synchronized(jobs) {
		val current = jobs.get(embemica)
		// The identity check stops an older Job from removing a newer one that a later
		// startLoading stored for the same view.
		if (current === job) {
			jobs.remove(embemica)
		}
	}
}

@JvmStatic
fun prepareView(
	owner: LifecycleOwner,
	activity: ComponentActivity,
	config: NativeAdConfig2,
	embemica: Embemica
) {
	val adConfig = AdConfig2.instance
	LifecycleTracker.registerLifecycleListener(owner, embemica)
	ReflectionUtils.removeLifecycleObserver(adConfig, embemica)
	adConfig.destroyAd(embemica)
	// If the activity is finishing or destroyed, the old ad is still cleared, but nothing new is
	// stored or loaded.
	if (!activity.isFinishing && !activity.isDestroyed) {
		val canShow = AdConfig2.canShow(config)
		EventLogUtil.logError(config, canShow, null)
		val loadParams = LoadParams(
			owner, activity, config, true, null, canShow
		)
		val states = AdConfig2.states
		synchronized(states) {
			states.put(embemica, loadParams)
		}
		startLoading(embemica, config)
	}
}

@JvmStatic
fun bindNativeView(
	adConfig: AdConfig2, owner: LifecycleOwner, activity: ComponentActivity,
	config: NativeAdConfig2, embemica: Embemica, holder: AdHolder
) {
	val record = StreamConfigKt.createRecord(config, 0)
	val map = embemica.buildNativeLayouts(config)
	embemica.setVisibility(android.view.View.VISIBLE)
	embemica.removeAllViews()
	val integer = map.get(holder.getSourceType())
	// The layout id falls back to 0 when the map has no entry for the holder's source type.
	val i = integer ?: 0
	val c = map.isEmpty()
	if (!c) {
		val keys = map.keys
		Objects.toString(keys)
	}
	val renderrequest = RenderRequest(activity, embemica, i, record.prefix)
	holder.show(renderrequest, TransactionLambda(adConfig, config, holder, 8))
	val callbacks = AdConfig2.callbacks
	synchronized(callbacks) {
		callbacks.put(embemica, holder)
	}
	val adLifecycleObserver = LifecycleBinder(adConfig, 0)
	ViewObserverRegistry.register(embemica)
	val adLifecycleObserver2 = DestroyObserver(adLifecycleObserver, embemica)
	val observers = ViewObserverRegistry.observers
	synchronized(observers) {
		observers.put(embemica, ObserverEntry(owner, adLifecycleObserver2))
	}
	owner.lifecycle.addObserver(adLifecycleObserver2)
	// Queues DispatchRunnable7 on the view's message queue to run after the current work.
	embemica.post(DispatchRunnable7(25, embemica, adConfig))
}

}
