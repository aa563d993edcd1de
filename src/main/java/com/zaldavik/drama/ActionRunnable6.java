/*
 * Bundles many unrelated deferred actions into one Runnable. The int kind picks a branch in run,
 * and target and argument carry the objects that branch casts them to. Nothing happens until run
 * is called, usually after the instance has been handed to an executor or handler. Most branches
 * forward a response or package to an ActivityHandler, AttributionHandler, PackageHandler or
 * listener; others resume a coroutine, drain a scheduler queue, show an ad or register a receiver.
 * The stored objects must match the types the chosen kind casts to, or run throws
 * ClassCastException.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.AdjustPurchaseVerificationResult;
import com.adjust.sdk.AttributionHandler;
import com.adjust.sdk.AttributionResponseData;
import com.adjust.sdk.EventResponseData;
import com.adjust.sdk.IActivityHandler;
import com.adjust.sdk.LicenseData;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.OnDeeplinkResolvedListener;
import com.adjust.sdk.PackageHandler;
import com.adjust.sdk.PurchaseVerificationHandler;
import com.adjust.sdk.PurchaseVerificationResponseData;
import com.adjust.sdk.ResponseData;
import com.adjust.sdk.SdkClickResponseData;
import com.adjust.sdk.SessionResponseData;
import com.adjust.sdk.TrackingState;
import com.adjust.sdk.scheduler.AsyncTaskExecutor;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import java.util.HashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONObject;

public final class ActionRunnable6 implements Runnable {
    /**
     * Selects the branch of run. Values 0 to 28 have their own cases; any other value falls to the
     * default, which treats target as an Exception and argument as an AdWebBridge.
     */
    public final int kind;
    /**
     * Usually the receiver of the action. In several kinds, such as 2, 3, 4, 18 and 25, it holds
     * the payload instead: a response, a result, a string, a throwable or an input mode.
     */
    public Object target;
    public Object argument;

    /**
     * target and argument stay null here until they are assigned through the public fields before
     * run is called.
     */
    public ActionRunnable6(int kind) {
        this.kind = kind;
    }

    public ActionRunnable6(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Takes argument before target, the reverse order of the three-argument constructor, and
     * ignores flag. Passing the two in the wrong order swaps which object run treats as the
     * receiver.
     */
    public ActionRunnable6(Object argument, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 and 5 to 9 each pass argument to one ActivityHandler method, chosen by the
            // payload's type.
            case 0:
                ((ActivityHandler) target).launchPurchaseVerificationResponseTasksI((PurchaseVerificationResponseData) argument);
                return;
            case 1:
                ActivityHandler handler = (ActivityHandler) target;
                ((OnAttributionReadListener) argument).onAttributionRead(handler.attribution);
                return;
            case 2:
                SdkClickResponseData response = (SdkClickResponseData) target;
                ((OnDeeplinkResolvedListener) argument).onDeeplinkResolved(response.resolvedDeeplink);
                return;
            case 3:
                PurchaseVerificationResponseData data = (PurchaseVerificationResponseData) argument;
                // The callback comes from the activity package inside the response, while target
                // holds the verification result that is handed to it.
                data.activityPackage.getPurchaseVerificationCallback()
                        .onVerificationFinished((AdjustPurchaseVerificationResult) target);
                return;
            case 4:
                ((OnDeeplinkResolvedListener) argument).onDeeplinkResolved((String) target);
                return;
            case 5:
                ((ActivityHandler) target).sendLicenseVerificationDataI((LicenseData) argument);
                return;
            case 6:
                ((ActivityHandler) target).launchEventResponseTasksI((EventResponseData) argument);
                return;
            case 7:
                ((ActivityHandler) target).launchSdkClickResponseTasksI((SdkClickResponseData) argument);
                return;
            case 8:
                ((ActivityHandler) target).launchSessionResponseTasksI((SessionResponseData) argument);
                return;
            case 9:
                ((ActivityHandler) target).launchAttributionResponseTasksI((AttributionResponseData) argument);
                return;
            case 10:
                com.facebook.applinks.z2zz task = (com.facebook.applinks.z2zz) target;
                AsyncTaskExecutor executor = (AsyncTaskExecutor) task.z2z2z;
                // Delivers argument as the finished value of the AsyncTaskExecutor stored on the
                // task.
                executor.onPostExecute(argument);
                return;
            case 11: {
                AttributionHandler attributionHandler = (AttributionHandler) target;
                // The activity handler is held only through a weak reference; if it has been
                // collected, kinds 11 to 14 do nothing.
                IActivityHandler activityHandler = (IActivityHandler) attributionHandler.activityHandlerWeakRef.get();
                if (activityHandler != null) {
                    attributionHandler.checkSessionResponseI(activityHandler, (SessionResponseData) argument);
                }
                return;
            }
            case 12: {
                AttributionHandler attributionHandler = (AttributionHandler) target;
                IActivityHandler activityHandler = (IActivityHandler) attributionHandler.activityHandlerWeakRef.get();
                if (activityHandler != null) {
                    attributionHandler.checkSdkClickResponseI(activityHandler, (SdkClickResponseData) argument);
                }
                return;
            }
            case 13: {
                AttributionHandler attributionHandler = (AttributionHandler) target;
                IActivityHandler activityHandler = (IActivityHandler) attributionHandler.activityHandlerWeakRef.get();
                if (activityHandler != null) {
                    attributionHandler.checkAttributionResponseI(activityHandler, (AttributionResponseData) argument);
                }
                return;
            }
            case 14: {
                AttributionHandler attributionHandler = (AttributionHandler) target;
                IActivityHandler activityHandler = (IActivityHandler) attributionHandler.activityHandlerWeakRef.get();
                if (activityHandler != null) {
                    ResponseData responseData = (ResponseData) argument;
                    // An opted-out state takes precedence: gotOptOutResponse runs and the
                    // attribution check is skipped even for an AttributionResponseData. Responses
                    // of other types that are not opted out are ignored.
                    if (responseData.trackingState == TrackingState.OPTED_OUT) {
                        activityHandler.gotOptOutResponse();
                    } else if (responseData instanceof AttributionResponseData) {
                        attributionHandler.checkAttributionResponseI(activityHandler, (AttributionResponseData) responseData);
                    }
                }
                return;
            }
            case 15: {
                // Reports a failure with error code -1 to the listener, for the ad held in target.
                AdError error = new AdError(-1,
                        "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder.");
                ((AdListener) argument).onError((com.facebook.ads.Ad) target, error);
                return;
            }
            case 16: {
                AppStartTracker tracker = AppStartTracker.getInstance();
                tracker.getClass();
                // Marks the first draw on the shared tracker before touching the listener. It then
                // sets the listener's drawn flag, removes argument from the view's tree observer
                // and clears the pending work.
                DrawHooks.notifyDraw();
                tracker.firstDrawSeen.set(true);
                FirstDrawListener listener = (FirstDrawListener) target;
                listener.state.drawn = true;
                View view = listener.view;
                FirstDrawListener listenerToRemove = (FirstDrawListener) argument;
                view.getViewTreeObserver().removeOnDrawListener(listenerToRemove);
                listener.state.pending.clear();
                return;
            }
            case 17: {
                ConfigChangeListener listener = (ConfigChangeListener) target;
                if (listener.strictMode) {
                    // With strictMode on, any network access on this thread kills the process, so
                    // network use inside the wrapped runnable shows up at once.
                    StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder())
                            .detectNetwork().penaltyDeath().build();
                    StrictMode.setThreadPolicy(policy);
                }
                try {
                    ((Runnable) argument).run();
                } catch (Throwable t) {
                    listener.owner.getClass();
                    Log.isLoggable("GlideExecutor", 6);
                }
                return;
            }
            case 18: {
                Continuation continuation = IntrinsicsKt.intercepted((Continuation) argument);
                Result.Companion companion = Result.Companion;
                // Resumes the intercepted continuation with a failure built from the throwable in
                // target, so the suspended coroutine rethrows it where it resumes.
                continuation.resumeWith(ResultKt.createFailure((Throwable) target));
                return;
            }
            case 19:
                ((PackageHandler) target).addI((ActivityPackage) argument);
                return;
            case 20:
                ResponseData responseData = (ResponseData) argument;
                // continueIn is a nullable Long taken from the response and passed unchanged as
                // the delay before the next package is sent.
                Long waitTime = responseData.continueIn;
                ((PackageHandler) target).sendNextI(waitTime);
                return;
            case 21:
                ((PurchaseVerificationHandler) target).sendPurchaseVerificationPackageI((ActivityPackage) argument);
                return;
            case 22:
                ((InterstitialAdWrapper) target).interstitial.show((Activity) argument);
                return;
            case 23: {
                CallbackHolder holder = (CallbackHolder) target;
                HashMap map = (HashMap) holder.primary;
                SignalsCallback callback = (SignalsCallback) argument;
                // A non-empty map is sent as a JSON string; for example, the map {a=1} becomes
                // {"a":1}. An empty map with a null error reports an empty string as success, and
                // only an empty map with an error reports failure.
                if (map.size() > 0) {
                    callback.onSignalsCollected((new JSONObject(map)).toString());
                } else {
                    String error = (String) holder.secondary;
                    if (error == null) {
                        callback.onSignalsCollected("");
                    } else {
                        callback.onSignalsCollectionFailed(error);
                    }
                }
                return;
            }
            case 24: {
                SingleThreadCachedScheduler scheduler = (SingleThreadCachedScheduler) target;
                // The first task runs outside the lock. The loop then takes the head of the queue
                // under the lock and runs it outside the lock, so other threads can enqueue while
                // a task runs. Teardown ends the loop with isThreadProcessing left unchanged; an
                // empty queue ends it with the flag cleared.
                scheduler.tryExecuteRunnable((Runnable) argument);
                while (true) {
                    Runnable next;
                    synchronized (scheduler.queue) {
                        if (scheduler.isTeardown) {
                            return;
                        }
                        if (!scheduler.queue.isEmpty()) {
                            next = scheduler.queue.get(0);
                            scheduler.queue.remove(0);
                        } else {
                            scheduler.isThreadProcessing = false;
                            return;
                        }
                    }
                    scheduler.tryExecuteRunnable(next);
                }
            }
            case 25:
                try {
                    Window window = ((Activity) argument).getWindow();
                    if (window != null) {
                        // target must be an Integer soft-input mode. A missing window is skipped,
                        // and an exception from the cast or the call is caught here.
                        window.setSoftInputMode((Integer) target);
                    }
                } catch (Exception ignored) {
                }
                return;
            case 26:
                try {
                    RoundedBorderDrawer drawer = (RoundedBorderDrawer) target;
                    Context context = (Context) argument;
                    // Registers a receiver built on the drawer for the battery-changed broadcast;
                    // a throwable is passed to logError instead of being thrown.
                    com.facebook.Z2Z5 receiver = new com.facebook.Z2Z5(drawer, 2);
                    IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    context.registerReceiver(receiver, filter);
                } catch (Throwable t) {
                    int code = ErrorCodes.code;
                    RemoteFetcher2.logError(t, "");
                }
                return;
            case 27:
                CrashHandler.report((ExceptionMonitor) argument, (ReportTask) target);
                return;
            case 28:
                try {
                    Object lock = VerbAnrInitializer.lock;
                    // Under the static lock, the native library is loaded only while this
                    // instance's started flag is false, and initialize then runs on every call. A
                    // throwable clears initialized and logs a message.
                    synchronized (lock) {
                        if (!((VerbAnrInitializer) target).started) {
                            System.loadLibrary("verbanr");
                            ((VerbAnrInitializer) target).started = true;
                        }
                        VerbAnrInitializer.initialize((VerbAnrInitializer) target, (com.facebook.internal.Z2z) argument);
                    }
                } catch (Throwable t) {
                    ActivityEvent2.logMessage("startVerb() >>> init verb anr failed. ");
                    ((VerbAnrInitializer) target).initialized = false;
                    t.toString();
                    t.getMessage();
                }
                return;
            default: {
                Exception exception = (Exception) target;
                AdWebBridge bridge = (AdWebBridge) argument;
                // Kinds without their own case pass the exception in target to the bridge's error
                // handler.
                bridge.onBridgeError(exception);
            }
        }
    }
}
