/*
 * Manages native ad containers that are tied to Android lifecycle owners. loadAd clears whatever a
 * container already shows, checks whether the request may show, and starts a load coroutine in the
 * activity's lifecycle scope. destroyAd undoes the per-container state: it cancels the job, drops
 * the pending load and the callback resource, destroys MediaView and NativeAdView children, and
 * hides the container. The static WeakHashMaps are keyed by container or owner, and each is locked
 * on itself while read or changed. onOwnerDestroyed releases everything kept for one owner, and
 * reload re-runs prepareView for containers whose owner is at least STARTED.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.facebook.ads.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import zalrono.absuespoi.restescu.populipa.Embemica;

public final class AdConfig2 {
    /**
     * Built in the static block from a SupervisorJob plus the default coroutine scheduler, so a
     * failing child coroutine does not cancel its siblings.
     */
    public static final ContextScope scope;
    public static final AdConfig2 instance = new AdConfig2();
    /**
     * Maps a container to its running load Job. Weak keys drop the entry once the container is no
     * longer reachable. destroyAd cancels the job and removes it.
     */
    public static final WeakHashMap jobs;
    /**
     * Maps a container to its pending LoadParams. reload reads it, and destroyAd removes the entry
     * and resets the loader's loading flag.
     */
    public static final WeakHashMap states;
    /**
     * Handler bound to the main looper, so posted work runs on the UI thread.
     */
    public static final Handler mainHandler;
    /**
     * Insertion-ordered set: adding an equal item twice keeps one entry.
     */
    public static final LinkedHashSet pendingRequests;
    /**
     * Listener functions managed by addListener and removeListener. Adding the same function twice
     * keeps a single entry.
     */
    public static final LinkedHashSet listeners;
    public static final LinkedHashSet pendingOwners;
    /**
     * Maps a container to the AdHolder that destroyAd destroys last.
     */
    public static final WeakHashMap callbacks;
    /**
     * Maps a container to its LifecycleAdLoader. onOwnerDestroyed scans it for loaders whose owner
     * is the one being destroyed.
     */
    public static final WeakHashMap viewsByOwner;
    /** The pending loads by container ({@link #states}), as the lifecycle loaders name them. */
    public static final WeakHashMap sessionsByView;

    static {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        DefaultScheduler async = DefaultScheduler.INSTANCE;
        scope = (ContextScope) CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus((JobSupport) job, async));
        jobs = new WeakHashMap();
        states = new WeakHashMap();
        mainHandler = new Handler(Looper.getMainLooper());
        pendingRequests = new LinkedHashSet();
        listeners = new LinkedHashSet();
        pendingOwners = new LinkedHashSet();
        callbacks = new WeakHashMap();
        viewsByOwner = new WeakHashMap();
        // The same map object as states, not a copy, so a change made through either name is seen
        // through both.
        sessionsByView = states;
    }

    /** Whether the style may show ({@link #canShow}), which a pending load keeps as its placement flag. */
    public static boolean keyFor(NativeAdConfig2 requestInfo) {
        return canShow(requestInfo);
    }

    /**
     * Gets its answer by mapping the request to a type with StreamConfigKt.mapTypeOf and asking
     * AppInitializer whether that type is enabled.
     */
    public static boolean canShow(NativeAdConfig2 requestInfo) {
        Lazy lazyConfig = StreamConfigKt.lazyValue;
        return AppInitializer.INSTANCE.isEnabled(StreamConfigKt.mapTypeOf(requestInfo));
    }

    public static void removeListener(Function1 listener) {
        listeners.remove(listener);
    }

    /**
     * The factory is always LazyFactory(3). For example, flags 8 or 9 replace the caller's
     * callback with ActionDispatcher(25), while flags 4 pass the caller's callback through.
     */
    public static void showAd(ComponentActivity activity, NativeAdConfig2 requestInfo, Function1 callback, int flags) {
        // Bit 3 of flags selects the default callback.
        attachToActivity(activity, requestInfo, new LazyFactory(3),
                (flags & 8) != 0 ? new ActionDispatcher(25) : callback);
    }

    /**
     * Loads anew the ad of every container that prepareView set up (states) whose screen is started: the language
     * guide asks for it on each pick. prepareView tears the shown ad down first and registers the container again.
     */
    public static void reload() {
        // Copying the entries under the lock lets prepareView change states during the loop
        // without disturbing the iteration.
        ArrayList entries;
        synchronized (states) {
            entries = ViewObserverRegistry.snapshotEntries(states);
        }
        for (Object entry : entries) {
            Pair pair = (Pair) entry;
            LoadParams params = (LoadParams) pair.component2();
            // Owners below STARTED, such as a stopped screen, are skipped and keep their entry for
            // a later reload.
            if (params.owner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                NativeLayoutBinder.prepareView(params.owner, params.activity, params.config, (Embemica) pair.component1());
            }
        }
    }

    public static void addListener(Function1 listener) {
        listeners.add(listener);
    }

    /**
     * Releases everything tied to one owner, in this order: it detaches observers from the owner's
     * containers, destroys the containers listed in ownerSets, collects its job resources,
     * unregisters its lifecycle observer, and finally destroys the resources. For an unknown owner
     * every lookup finds nothing, so the call does nothing.
     */
    public static void onOwnerDestroyed(LifecycleOwner owner) {
        ArrayList entries;
        synchronized (viewsByOwner) {
            entries = ViewObserverRegistry.snapshotEntries(viewsByOwner);
        }
        List targetPairs = new ArrayList();
        for (Object entry : entries) {
            Pair pair = (Pair) entry;
            // Identity comparison: only loaders created for this exact owner object match.
            if (((LifecycleAdLoader) pair.component2()).owner == owner) {
                targetPairs.add(pair);
            }
        }

        for (Object removed : targetPairs) {
            ReflectionUtils.removeLifecycleObserver(instance, (Embemica) ((Pair) removed).component1());
        }

        WeakHashMap ownerSets = ViewObserverRegistry.ownerSets;
        List pairs;
        List views;
        synchronized (ownerSets) {
            // The set is removed rather than read, so a second call for the same owner finds
            // nothing to destroy.
            Set viewSet = (Set) ownerSets.remove(owner);
            pairs = null;
            if (viewSet != null) {
                views = ViewObserverRegistry.toListSafe(viewSet);
            } else {
                views = null;
            }
        }

        // destroyAd runs outside the ownerSets lock, because it takes other locks of its own.
        for (Object view : views == null ? CollectionsKt.emptyList() : views) {
            instance.destroyAd((Embemica) view);
        }

        WeakHashMap ownerJobs = ViewObserverRegistry.ownerJobs;
        synchronized (ownerJobs) {
            Set jobSet = (Set) ownerJobs.remove(owner);
            if (jobSet != null) {
                pairs = ViewObserverRegistry.toListSafe(jobSet);
            }
        }

        // pairs stays null when the owner had no job set, and it becomes an empty list here.
        if (pairs == null) {
            pairs = CollectionsKt.emptyList();
        }

        WeakHashMap ownerObservers = ViewObserverRegistry.ownerObservers;
        synchronized (ownerObservers) {
            DefaultLifecycleObserver observer = (DefaultLifecycleObserver) ownerObservers.remove(owner);
            if (observer != null) {
                // Any throwable from removeObserver is captured and dropped, so cleanup goes on to
                // the resources.
                try {
                    Result.Companion companion = Result.Companion;
                    owner.getLifecycle().removeObserver(observer);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    ResultKt.createFailure(th);
                }
            }
        }

        // The owner's ad resources are destroyed last, after its observer is gone.
        for (AdHolder resource : (List<AdHolder>) pairs) {
            resource.destroy();
        }
    }

    /**
     * Works only when the owner is a ComponentActivity; any other owner gets null and its
     * container is left untouched. On success it returns the container at once and the ad arrives
     * later through LoadAdCoroutine. On failure it returns null.
     */
    public final Embemica loadAd(LifecycleOwner owner, NativeAdConfig2 requestInfo, Embemica adView) {
        ComponentActivity adView2;
        if (owner instanceof ComponentActivity) {
            adView2 = (ComponentActivity) owner;
        } else {
            adView2 = null;
        }

        if (adView2 != null) {
            LifecycleTracker.registerLifecycleListener(owner, adView);
            ReflectionUtils.removeLifecycleObserver(this, adView);
            // The earlier ad is torn down before a new load starts, so an old job cannot finish
            // into the container after the new one begins.
            destroyAd(adView);

            // When the activity is finishing or destroyed, the container has already been emptied
            // and hidden by this point, yet null is still returned.
            if (!adView2.isFinishing() && !adView2.isDestroyed()) {
                if (!canShow(requestInfo)) {
                    EventLogUtil.logError(requestInfo, false, null);
                    NativeLayoutBinder.releaseResources(requestInfo);
                    return null;
                }

                // The lifecycle scope cancels this coroutine when the activity is destroyed.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(adView2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadAdCoroutine(adView2, this, requestInfo, adView, owner, null));
                return adView;
            }
        }
        return null;
    }

    /**
     * Safe to call on a container that never loaded, since each map removal then returns null and
     * the steps that depend on it are skipped. Every SDK view is destroyed inside its own try, so
     * one failure does not stop the rest. Errors only have their message read and are then
     * dropped.
     */
    public final void destroyAd(Embemica adView) {
        Unit unit;
        synchronized (jobs) {
            Job currentJob = (Job) jobs.remove(adView);
            unit = null;
            if (currentJob != null) {
                // A null cause cancels the job with the default cancellation exception.
                currentJob.cancel(null);
            }
        }

        LoadParams state;
        synchronized (states) {
            state = (LoadParams) states.remove(adView);
        }

        if (state != null) {
            LifecycleAdLoader loader = state.loader;
            if (loader != null) {
                synchronized (loader) {
                    // Setting loading to false under the loader's monitor lets the loader start a
                    // new load later.
                    loader.loading = false;
                }
            }
        }

        ViewObserverRegistry.clearViews(adView);
        ReflectionUtils.removeLifecycleObserver(this, adView);
        AdHolder resource;
        synchronized (callbacks) {
            resource = (AdHolder) callbacks.remove(adView);
        }
        Object throwable;
        try {
            Result.Companion companion = Result.Companion;

            // The outer try covers a failure of the child search itself. The inner try covers each
            // destroy call.
            ArrayList mediaViews = ViewUtils3.findChildrenOfType(adView, MediaView.class);
            for (Object child : mediaViews) {
                MediaView mediaView = (MediaView) child;
                Object destroyResult;
                try {
                    Result.Companion companion1 = Result.Companion;
                    Unit destroyed;
                    if (mediaView != null) {
                        mediaView.destroy();
                        destroyed = Unit.INSTANCE;
                    } else {
                        destroyed = null;
                    }
                    destroyResult = destroyed;
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    destroyResult = ResultKt.createFailure(th);
                }
                // The failure's message is read and discarded, so no exception leaves destroyAd.
                Throwable exceptionOrNull = (destroyResult instanceof Result.Failure ? ((Result.Failure) destroyResult).exception : null);
                if (exceptionOrNull != null) {
                    exceptionOrNull.getMessage();
                }
            }
            throwable = Unit.INSTANCE;
        } catch (Throwable th2) {
            Result.Companion companion = Result.Companion;
            throwable = ResultKt.createFailure(th2);
        }
        Throwable exceptionOrNull2 = (throwable instanceof Result.Failure ? ((Result.Failure) throwable).exception : null);
        if (exceptionOrNull2 != null) {
            exceptionOrNull2.getMessage();
        }

        Object throwable2;
        try {
            ArrayList nativeAdViews = ViewUtils3.findChildrenOfType(adView, NativeAdView.class);
            for (Object child : nativeAdViews) {
                NativeAdView nativeAdView = (NativeAdView) child;
                Object destroyResult;
                try {
                    Result.Companion companion1 = Result.Companion;
                    Unit destroyed;
                    if (nativeAdView != null) {
                        nativeAdView.destroy();
                        destroyed = Unit.INSTANCE;
                    } else {
                        destroyed = null;
                    }
                    destroyResult = destroyed;
                } catch (Throwable th3) {
                    Result.Companion companion2 = Result.Companion;
                    destroyResult = ResultKt.createFailure(th3);
                }

                Throwable exceptionOrNull3 = (destroyResult instanceof Result.Failure ? ((Result.Failure) destroyResult).exception : null);
                if (exceptionOrNull3 != null) {
                    exceptionOrNull3.getMessage();
                }
            }
            throwable2 = nativeAdViews;
        } catch (Throwable th4) {
            Result.Companion companion = Result.Companion;
            throwable2 = ResultKt.createFailure(th4);
        }
        Throwable exceptionOrNull4 = (throwable2 instanceof Result.Failure ? ((Result.Failure) throwable2).exception : null);
        if (exceptionOrNull4 != null) {
            exceptionOrNull4.getMessage();
        }
        // Children are removed only after the destroy calls, because findChildrenOfType could not
        // reach them afterwards.
        adView.removeAllViews();
        // 8 is View.GONE, so the emptied container also takes no layout space.
        adView.setVisibility(8);

        Object throwable3;
        try {
            // unit stays null when no resource was registered, and that null is not treated as a
            // failure.
            if (resource != null) {
                resource.destroy();
                unit = Unit.INSTANCE;
            }
            throwable3 = unit;
        } catch (Throwable th5) {
            Result.Companion companion3 = Result.Companion;
            throwable3 = ResultKt.createFailure(th5);
        }

        Throwable exceptionOrNull5 = (throwable3 instanceof Result.Failure ? ((Result.Failure) throwable3).exception : null);
        if (exceptionOrNull5 != null) {
            exceptionOrNull5.getMessage();
        }
    }

    /**
     * Registers at most one ActivityObserver per activity. The containsKey check runs under the
     * ownerObservers lock, so repeated calls add no duplicates. AttachCoroutine is launched on
     * every call.
     */
    public static void attachToActivity(ComponentActivity activity, NativeAdConfig2 requestInfo, Function0 factory, Function1 callback) {
        LifecycleBinder cleanupTask = new LifecycleBinder(instance, 1);

        WeakHashMap observerState = ViewObserverRegistry.ownerObservers;
        synchronized (observerState) {
            if (!observerState.containsKey(activity)) {
                ActivityObserver observer = new ActivityObserver(cleanupTask);
                observerState.put(activity, observer);
                activity.getLifecycle().addObserver(observer);
            }
        }

        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AttachCoroutine(activity, callback, instance, requestInfo, factory, null));
    }
}
