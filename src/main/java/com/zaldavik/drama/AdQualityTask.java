/*
 * Dispatches on taskId to many small jobs for the ad-quality SDK integration. These include
 * starting SDK initialization through a chain of bridge requests, recording init failures,
 * building a bridge adapter for each ad unit from config, and forwarding or rescheduling work
 * between the main and background threads. The type of payload depends on taskId, and each branch
 * casts it to that type, so a task built with the wrong payload for its id throws
 * ClassCastException when it runs. Several ids wrap another AdQualityTask and read its payload: id
 * 21 wraps the id-20 task that ran initSdk, and id 22 wraps an id-18 task.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both fields are fixed at construction, so one instance serves as a command and, when wrapped by
 * another task, as a carrier of state for the follow-up command.
 */
public final class AdQualityTask extends SafeRunnable {
   /**
    * Selects the branch in runTask. Ids 0 to 28 have explicit cases, and any other value, such as
    * the 29 created in case 27, falls into the default branch.
    */
   public final int taskId;
   /**
    * The type of the payload is dictated by taskId, for example InitState for 20, ValueHolder8 for
    * 17 and AdUnitTask for 16.
    */
   public final Object payload;

   public AdQualityTask(Object payload, int taskId) {
      super();
      this.taskId = taskId;
      this.payload = payload;
   }

   /**
    * Runs for id 20 and does nothing when shouldInit is false or the manager is already
    * initialized. The first call starts the config-request chain and sets initStarted. Later calls
    * made before initialization finishes skip the requests and post onReady, wrapped as id 14, to
    * the main thread.
    */
   private final void initSdk() {
      InitState state = (InitState) this.payload;
      if (state.shouldInit) {
         AdQualityManager manager = state.services.manager;
         Context context = state.context;
         // onReady (id 21) wraps this task so it can later reach the dispatcher through this
         // task's InitState payload.
         AdQualityTask onReady = new AdQualityTask(this, 21);
         // Checking and setting initStarted under the manager's lock lets only one caller launch
         // the request chain.
         synchronized (manager) {
            if (!manager.initialized.get()) {
               if (!manager.initStarted) {
                  String message = StringFog.decrypt("", "");
                  StringFog.decrypt("", "");
                  IronSourceAdQuality.getSDKVersion();
                  StringFog.decrypt("", "");
                  Logger4.logDebug(message, message, true);
                  // Runs after the last request in the chain; as a kind-14 ChainedTask it carries
                  // the manager, onReady and the context.
                  SafeRunnable onConfigLoaded = new ChainedTask(manager, onReady, context, 14);
                  // In chain mode, specs 2, 4 and 5 are each paired with the URL at the same index
                  // in Endpoints.URLS. Example: URLs [u0, u1, u2] send spec 2 to u0 now, while a
                  // kind-3 task carries [spec 4, spec 5] and [u1, u2]. URLS needs at least as many
                  // entries as there are specs.
                  if (manager.useEndpointChain()) {
                     String defaultUrl = Endpoints.DEFAULT;
                     List specs = Arrays.asList(new AbstractAdRequestSpec[]{new AdQualitySpec(2), new AdQualitySpec(4), new AdQualitySpec(5)});
                     // The copies are needed because removing from an Arrays.asList list throws
                     // UnsupportedOperationException, and because the shared Endpoints.URLS must
                     // stay intact for later calls.
                     ArrayList remainingSpecs = new ArrayList<>(specs);
                     List urls = Endpoints.URLS;
                     ArrayList remainingUrls = new ArrayList<>(urls);
                     if (!remainingSpecs.isEmpty()) {
                        AbstractAdRequestSpec spec = (AbstractAdRequestSpec) remainingSpecs.remove(0);
                        String url = (String) remainingUrls.remove(0);
                        // Each spec is paired with the URL at the same position; the rest are chained behind it.
                        SafeRunnable next = !remainingSpecs.isEmpty() ? new JsBridgeTask(manager, context, remainingSpecs, remainingUrls, onConfigLoaded, 3) : onConfigLoaded;
                        ThreadHelper.runOnMainThread(new JsBridgeTask(manager, url, context, spec, next, 2));
                     }
                  } else {
                     // Without the chain, a single request with spec 3 goes to the default URL and
                     // is followed directly by onConfigLoaded.
                     AdQualitySpec spec = new AdQualitySpec(3);
                     String defaultUrl = Endpoints.DEFAULT;
                     ThreadHelper.runOnMainThread(new JsBridgeTask(manager, defaultUrl, context, spec, onConfigLoaded, 2));
                  }
                  // Set only after the first request is scheduled; subsequent calls take the else
                  // branch instead of starting a second chain.
                  manager.initStarted = true;
               } else {
                  // Initialization is already in progress, so only the ready step is queued.
                  ThreadHelper.runOnMainThread(new AdQualityTask(onReady, 14));
               }
               return;
            }
         }
         return;
      }
   }

   /**
    * Runs for id 11 with a ChainedTask whose target is the manager. The settings flag is read
    * under the manager's lock, and refreshAll runs only when that flag is enabled.
    */
   private final void sendPendingStatus() {
      AdQualityManager manager = (AdQualityManager) ((ChainedTask) this.payload).target;
      String tag = AdQualityManager.TAG;
      boolean enabled;
      synchronized (manager) {
         enabled = ServiceWrapper.getSettings().isEnabled();
      }
      if (enabled) {
         AdQualityManager.refreshAll((AdQualityManager) ((ChainedTask) this.payload).target);
      }
   }

   /**
    * Runs for id 16 and records an unsupported-version failure at most once per sessionId, because
    * the session is put into pendingMap here and the containsKey check skips it next time. It
    * posts an UNSUPPORTED_VERSION event, stores an event object with a false flag in eventMap,
    * stores the session message in pendingMap, notifies the listener and logs the error. When
    * executionContext is null, nothing is recorded.
    */
   private final void reportInitFailure() {
      AdQualityManager manager = ((AdUnitTask) this.payload).manager;
      String tag = AdQualityManager.TAG;
      HashMap pendingMap;
      synchronized (manager) {
         pendingMap = manager.pendingMap;
      }
      if (!pendingMap.containsKey(((AdUnitTask) this.payload).owner.config.sessionId)) {
         ExecutionContext executionContext = ((AdUnitTask) this.payload).manager.executionContext;
         if (executionContext != null) {
            String sessionId = ((AdUnitTask) this.payload).owner.config.sessionId;
            EventType eventType = EventType.UNSUPPORTED_VERSION;
            ThreadHelper.runOnMainThread(new ChainedTask(executionContext, sessionId, eventType, 11));
            AdUnitTask unit = (AdUnitTask) this.payload;
            JSONObject object = AdQualityManager.buildEventObject(unit.manager, unit.owner);
            try {
               // A JSONException is swallowed, so the event object is still stored even if the
               // flag could not be set.
               object.put(StringFog.decrypt("", ""), false);
            } catch (JSONException ignored) { }
            AdQualityManager manager2 = ((AdUnitTask) this.payload).manager;
            HashMap eventMap;
            synchronized (manager2) {
               eventMap = manager2.eventMap;
            }
            eventMap.put(((AdUnitTask) this.payload).owner.config.sessionId, object);
            SessionStateTracker session = executionContext.findEntry(((AdUnitTask) this.payload).owner.config.sessionId);
            // With no tracker entry for the session, message is null. Null is still put into
            // pendingMap, so the session still counts as reported.
            String message = session != null ? session.buildMessage(session.detail) : null;
            AdQualityManager manager4 = ((AdUnitTask) this.payload).manager;
            HashMap pending2;
            synchronized (manager4) {
               pending2 = manager4.pendingMap;
            }
            pending2.put(((AdUnitTask) this.payload).owner.config.sessionId, message);
            CacheOwner owner = ((AdUnitTask) this.payload).owner;
            boolean active;
            synchronized (owner) {
               active = owner.settings.isActive();
            }
            // The listener is told of the failure only when the owner's settings are active. The
            // text joins adName, the settings value and the ad type.
            if (active) {
               AdQualityManager managerx = ((AdUnitTask) this.payload).manager;
               ListenerHolder listener;
               synchronized (managerx) {
                  listener = managerx.listener;
               }
               ISAdQualityInitError error = ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK;
               StringBuilder builder = new StringBuilder();
               TextConcat.appendAll(((AdUnitTask) this.payload).owner.config.adName, StringFog.decrypt("", ""), builder);
               listener.adQualitySdkInitFailed(error, TextStyler.format("", "", builder.append(((AdUnitTask) this.payload).owner.settings.getValue()).append(StringFog.decrypt("", "")).append(((AdUnitTask) this.payload).owner.getAdType())));
            }
            ErrorTracker.logError(StringFog.decrypt("", ""), message, null, true, true, false);
         }
      }
   }

   /**
    * Runs for id 17 with a ValueHolder8 holding owner, manager and key. It builds a BridgeContext
    * adapter for each enabled ad type, registers the adapters, and dispatches each adapter's items
    * by their action string. It then schedules three script tasks per adapter and posts SUCCESS
    * for the key. A throwable thrown here is handled by the id-17 branch of reportError.
    */
   private final void processAdUnits() {
      CacheOwner owner = (CacheOwner) ((ValueHolder8) this.payload).owner;
      AdConfigHolder config = owner.config;
      // The Registry is built once from the config JSON and cached on the config, so later runs
      // reuse it.
      if (config.registry == null) {
         config.registry = new Registry(config.json.optJSONObject(AdConfigHolder.REGISTRY_KEY));
      }
      Registry registry = config.registry;
      if (registry != null) {
         synchronized (owner) {
            owner.registry = registry;
         }
         // In debug mode the registry is also published to the static field on
         // WebViewTrackerConfig.
         if (owner.settings.isDebugMode()) {
            WebViewTrackerConfig.registry = registry;
         }
      }
      BridgeResponder responder = owner.config.bridgeResponder();
      String source = StringFog.decrypt("", "");
      responder.assign(owner.settings, source);
      // Adapters are queued in the iteration order of the adTypes key set, and disabled types get
      // no adapter.
      for (String key : (Set<String>) owner.config.adTypes().keySet()) {
         AdUnitType adType = (AdUnitType) owner.config.adTypes().get(key);
         if (adType.enabled) {
            AdUnitState stateHolder = owner.createStateHolder(adType);
            BridgeContext adapter = new BridgeContext(owner, owner.sessionId, owner.settings, stateHolder, owner.config.bridgeResponder());
            owner.adapterQueue.add(adapter);
         }
      }
      // Registration happens under the owner's lock and only when settings are active; each
      // adapter is registered under the name of its primary ad type.
      synchronized (owner) {
         if (owner.settings.isActive()) {
            ArrayList list = owner.getAdapters();
            int size = list.size();
            int i = 0;
            while (i < size) {
               Object o = list.get(i);
               i++;
               BridgeContext adapter = (BridgeContext) o;
               owner.config.bridgeResponder().reporter.register(adapter, ((AdUnitType) adapter.holder.primary).name);
            }
         }
      }
      ArrayList adapters = owner.getAdapters();
      int adapterCount = adapters.size();
      int i = 0;
      while (i < adapterCount) {
         Object o = adapters.get(i);
         i++;
         BridgeContext adapter = (BridgeContext) o;
         ArrayList items = adapter.holder.getItems();
         int itemCount = items.size();
         int j = 0;
         while (j < itemCount) {
            Object itemObj = items.get(j);
            j++;
            AdItem adItem = (AdItem) itemObj;
            // The allowed-type list is parsed lazily from settings JSON and cached. Codes for
            // which fromInt returns null are dropped, so [a, b] with an unknown b yields a
            // one-element list. With no array, cachedTypes stays null and parsing repeats for
            // every item.
            SettingsStore settings = ServiceWrapper.getSettings();
            if (settings.cachedTypes == null) {
               JSONObject settingsJson;
               synchronized (settings) {
                  settingsJson = (JSONObject) settings.json;
               }
               JSONArray array = settingsJson.optJSONArray(settings.typesKey);
               ArrayList types;
               if (array != null) {
                  types = new ArrayList<>();
                  for (int k = 0; k < array.length(); k++) {
                     ISAdQualityAdType type = ISAdQualityAdType.fromInt(array.optInt(k));
                     if (type != null) {
                        types.add(type);
                     }
                  }
               } else {
                  types = null;
               }
               settings.cachedTypes = types;
            }
            List cachedTypes = settings.cachedTypes;
            ISAdQualityAdType itemType = adItem.adType;
            // An item is processed when there is no type list, its type is UNKNOWN, or its type is
            // absent from the list. Items of a listed known type are skipped entirely, including
            // setState.
            if (cachedTypes == null || itemType == ISAdQualityAdType.UNKNOWN || !cachedTypes.contains(itemType)) {
               String action = adItem.adId;
               int kind;
               // The hash picks a candidate constant and equals confirms it, so any other string,
               // including one with a colliding hash, yields -1. The mapping is OPEN to 0, PLAY to
               // 1, TRACK to 2, SHOW to 3 and CONFIRM to 4.
               switch (action.hashCode()) {
                  case -1825565413:
                     if (action.equals(BridgeContext.TYPE_SHOW)) {
                        kind = 3;
                        break;
                     }
                     kind = -1;
                     break;
                  case -1655966961:
                     if (action.equals(BridgeContext.TYPE_OPEN)) {
                        kind = 0;
                        break;
                     }
                     kind = -1;
                     break;
                  case -787751952:
                     if (action.equals(BridgeContext.TYPE_TRACK)) {
                        kind = 2;
                        break;
                     }
                     kind = -1;
                     break;
                  case 3619493:
                     if (action.equals(BridgeContext.TYPE_PLAY)) {
                        kind = 1;
                        break;
                     }
                     kind = -1;
                     break;
                  case 1144592183:
                     if (action.equals(BridgeContext.TYPE_CONFIRM)) {
                        kind = 4;
                        break;
                     }
                     kind = -1;
                     break;
                  default:
                     kind = -1;
                     break;
               }
               // Unknown kinds are ignored.
               switch (kind) {
                  // For OPEN, a missing binding is reported but the open still proceeds with a
                  // null adCallback. setState is recorded even when no object exists for the
                  // token.
                  case 0: {
                     AdCallback adCallback = null;
                     JSONObject openData = adapter.getObject(adItem.adToken);
                     if (openData != null) {
                        String bindingId = adItem.openBindingId;
                        if (!TextUtils.isEmpty(bindingId)) {
                           Binding binding;
                           if (bindingId != null) {
                              binding = adapter.holder.findBinding(bindingId);
                           } else {
                              binding = null;
                           }
                           if (binding != null) {
                              adCallback = new AdCallback(adapter, binding, bindingId);
                           } else {
                              String key = adapter.getKey();
                              StringBuilder builder = new StringBuilder();
                              TextConcat.appendAll("", StringFog.decrypt("", bindingId), builder);
                              ErrorReporter3.reportError(key, TextStyler.format("", "", builder), null, null);
                           }
                        }
                        AdCallbackReceiver negativeReceiver = new AdCallbackReceiver(adapter, false);
                        AdCallbackReceiver positiveReceiver = new AdCallbackReceiver(adapter, true);
                        EventParams eventParams = adapter.eventParams;
                        OpenCallbackPair pair = new OpenCallbackPair(positiveReceiver, negativeReceiver);
                        ReporterHolder reporterHolder = new ReporterHolder(adapter, 3);
                        // getClass throws NullPointerException here if eventParams is null, before
                        // the task is built.
                        eventParams.getClass();
                        ThreadHelper.runOnMainThread(new JsBridgeTask(eventParams, openData, adCallback, pair, reporterHolder));
                     }
                     adapter.setState(BridgeContext.TYPE_OPEN, adItem);
                     break;
                  }
                  // For PLAY, unlike OPEN, a binding id that is set but not found reports an error
                  // and schedules nothing. An empty binding id schedules the play with a null
                  // adapter.
                  case 1: {
                     JSONObject playData = adapter.getObject(adItem.adToken);
                     if (playData != null) {
                        String bindingId = adItem.playBindingId;
                        PlayTrackCallback positiveCallback = new PlayTrackCallback(adapter, true);
                        PlayTrackCallback negativeCallback = new PlayTrackCallback(adapter, false);
                        if (!TextUtils.isEmpty(bindingId)) {
                           Binding binding;
                           if (bindingId != null) {
                              binding = adapter.holder.findBinding(bindingId);
                           } else {
                              binding = null;
                           }
                           if (binding != null) {
                              InterstitialAdAdapter adAdapter = new InterstitialAdAdapter(adapter, binding);
                              EventParams eventParams = adapter.eventParams;
                              TrackerPair pair = new TrackerPair(positiveCallback, negativeCallback);
                              eventParams.getClass();
                              ThreadHelper.runOnMainThread(new ValueHolder8(4, eventParams, playData, adAdapter, pair));
                           } else {
                              String key = adapter.getKey();
                              StringBuilder builder = new StringBuilder();
                              TextConcat.appendAll("", StringFog.decrypt("", bindingId), builder);
                              ErrorReporter3.reportError(key, TextStyler.format("", "", builder), null, null);
                           }
                        } else {
                           EventParams eventParams = adapter.eventParams;
                           TrackerPair pair = new TrackerPair(positiveCallback, negativeCallback);
                           eventParams.getClass();
                           ThreadHelper.runOnMainThread(new ValueHolder8(4, eventParams, playData, null, pair));
                        }
                     }
                     adapter.setState(BridgeContext.TYPE_PLAY, adItem);
                     break;
                  }
                  // For TRACK, the request is scheduled only when the token resolves to an object,
                  // and the state is recorded either way.
                  case 2: {
                     JSONObject trackData = adapter.getObject(adItem.adToken);
                     if (trackData != null) {
                        TrackResultCallback negativeCallback = new TrackResultCallback(adapter, false);
                        TrackResultCallback positiveCallback = new TrackResultCallback(adapter, true);
                        EventParams eventParams = adapter.eventParams;
                        TrackCallbackPair pair = new TrackCallbackPair(positiveCallback, negativeCallback);
                        eventParams.getClass();
                        ThreadHelper.runOnMainThread(new ChainedTask(eventParams, trackData, pair, 20));
                     }
                     adapter.setState(BridgeContext.TYPE_TRACK, adItem);
                     break;
                  }
                  // For SHOW, one tracking callback is created per adapter and added to the
                  // registry's listeners, so later SHOW items for the same adapter are ignored. No
                  // state is recorded.
                  case 3: {
                     if (adapter.trackingCallback == null) {
                        ArrayList showList = adapter.getList(adItem.adData);
                        adapter.trackingCallback = new TrackingCallback(adapter, showList);
                        SingletonRegistry singletonRegistry = SingletonRegistry.getInstance();
                        TrackingCallback callback = adapter.trackingCallback;
                        synchronized (singletonRegistry) {
                           singletonRegistry.listeners.add(callback);
                        }
                     }
                     break;
                  }
                  // For CONFIRM, each item replaces adapter.confirmTask with a new wrapper around
                  // an id-13 ExpiringTask over that item's list, so the last CONFIRM item wins.
                  case 4: {
                     ArrayList confirmList = adapter.getList(adItem.adData);
                     ExpiringTask expiringTask = new ExpiringTask(adapter, confirmList, false, 13);
                     adapter.confirmTask = new com.facebook.internal.Z2z(expiringTask);
                     break;
                  }
                  default:
                     break;
               }
            }
         }
         // The three script tasks share one tag and one list. Kind 2 runs off the main thread,
         // kind 1 on it, and kind 0 is posted to the main thread through id 8, which hands it to
         // the background.
         String tag = StringFog.decrypt("", "");
         ArrayList idList = new ArrayList<>();
         ThreadHelper.runOffMainThread(new BridgeScriptTask(adapter, tag, idList, 2));
         ThreadHelper.runOnMainThread(new BridgeScriptTask(adapter, tag, idList, 1));
         BridgeScriptTask removeTask = new BridgeScriptTask(adapter, tag, idList, 0);
         try {
            // A failure to post is swallowed so the remaining adapters are still processed.
            ThreadHelper.postToMainThread(new AdQualityTask(removeTask, 8));
         } catch (Throwable ignored) {
         }
      }
      // SUCCESS is posted only after all adapters are handled, and only when an execution context
      // exists.
      ExecutionContext executionContext = ((AdQualityManager) ((ValueHolder8) this.payload).manager).executionContext;
      if (executionContext != null) {
         String key = (String) ((ValueHolder8) this.payload).key;
         ResultType resultType = ResultType.SUCCESS;
         ThreadHelper.runOnMainThread(new ChainedTask(executionContext, key, resultType, 10));
      }
      String message = StringFog.decrypt("", "");
      AdConfigHolder config2 = ((CacheOwner) ((ValueHolder8) this.payload).owner).config;
      StringFog.decrypt("", "");
      Logger4.logSuccess(message);
   }

   /**
    * Only id 17 (processAdUnits) gets special handling: the session's event object is marked with
    * a false flag, INIT_ERROR is posted and the error is logged with adName. Every other id
    * delegates to the superclass.
    */
   @Override
   public void reportError(Throwable throwable) {
      switch (this.taskId) {
         case 17: {
            try {
               AdQualityManager manager = (AdQualityManager) ((ValueHolder8) this.payload).manager;
               String tag = AdQualityManager.TAG;
               HashMap eventMap;
               synchronized (manager) {
                  eventMap = manager.eventMap;
               }
               ((JSONObject) eventMap.get(((CacheOwner) ((ValueHolder8) this.payload).owner).config.sessionId)).put(StringFog.decrypt("", ""), false);
            } catch (JSONException e) {
               // Reached only when setting the flag fails with a JSONException; the failure is
               // logged and handling continues.
               String message = StringFog.decrypt("", "");
               StringFog.decrypt("", "");
               Logger4.logError(message, message, null, false);
            }
            ExecutionContext executionContext = ((AdQualityManager) ((ValueHolder8) this.payload).manager).executionContext;
            if (executionContext != null) {
               String key = (String) ((ValueHolder8) this.payload).key;
               EventType eventType = EventType.INIT_ERROR;
               ThreadHelper.runOnMainThread(new ChainedTask(executionContext, key, eventType, 11));
            }
            ErrorTracker.logError(StringFog.decrypt("", ""), TextStyler.format("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(((CacheOwner) ((ValueHolder8) this.payload).owner).config.adName)), throwable, true, true, true);
            String message = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            AdConfigHolder config = ((CacheOwner) ((ValueHolder8) this.payload).owner).config;
            StringFog.decrypt("", "");
            Logger4.logWarning(message);
            break;
         }
         default:
            super.reportError(throwable);
      }
   }

   /**
    * Casts payload according to taskId and runs the matching branch on the current thread; several
    * branches only reschedule other tasks.
    */
   @Override
   public final void runTask() {
      switch (this.taskId) {
         case 0:
            ((ListHolder) this.payload).store.setItems(new ArrayList<>());
            break;
         // Under the controller's lock, passing null removes every pending callback and message
         // from the handler before it is marked stopped. Case 23 reverses the stopped flag.
         case 1: {
            HandlerController controller = ((ServiceHolder) ((ValueHolderWrapper) this.payload).holder).controller;
            synchronized (controller) {
               Handler handler = controller.handler;
               if (handler != null) {
                  handler.removeCallbacksAndMessages(null);
               }
               controller.setStopped(true);
            }
            break;
         }
         case 2: {
            SettingsUpdate update = (SettingsUpdate) this.payload;
            ((SettingsStore) update.settings).applyConfig((Context) update.context, (SettingsConfig) update.config, false);
            break;
         }
         // Initializes ConfigHelper with the application context, under the class lock, so that
         // concurrent initialization is serialized; a null activity is skipped.
         case 3: {
            Context context = (Activity) this.payload;
            String tag = ConfigHelper.TAG;
            synchronized (ConfigHelper.class) {
               if (context != null) {
                  ConfigHelper.init(context.getApplicationContext());
               }
            }
            break;
         }
         // Acts once: it resets the manager's list under the title to empty and clears registered,
         // so repeated runs do nothing.
         case 4: {
            PendingReporter reporter0 = (PendingReporter) ((ReporterHolder) this.payload).reporter;
            if (reporter0.registered) {
               String title = StringFog.decrypt("", "");
               AdQualityManager adQualityManager = reporter0.manager;
               adQualityManager.getClass();
               adQualityManager.putList(title, new ArrayList<>());
               reporter0.registered = false;
            }
            break;
         }
         case 5: {
            ExecutionContext ctx2 = (ExecutionContext) this.payload;
            ctx2.getClass();
            HashMap cache0 = (HashMap) ctx2.cache;
            if (cache0 != null) {
               cache0.clear();
            }
            break;
         }
         // Runs the wrapped task synchronously on the current thread rather than rescheduling it.
         case 6:
            ((PendingRunner) this.payload).task.runTask();
            break;
         // Registers the listener, then runs id 9 off the main thread with this task as payload.
         // Case 9 reads the ScheduledCall back through this.payload.payload.
         case 7: {
            SingletonRegistry registry = SingletonRegistry.getInstance();
            ReporterHolder listener = (ReporterHolder) ((ScheduledCall) this.payload).call.listener;
            synchronized (registry) {
               registry.listeners.add(listener);
            }
            ThreadHelper.runOffMainThread(new AdQualityTask(this, 9));
            break;
         }
         case 8:
            ThreadHelper.postToBackground((ScheduledAction) this.payload);
            break;
         case 9:
            ConfigSync.apply(((ScheduledCall) ((AdQualityTask) this.payload).payload).call);
            break;
         // Passes the task's context, cache and callback to its executor.
         case 10: {
            ExecuteTask task = ((TaskRequest) this.payload).task;
            String tag = AdQualityManager.TAG;
            LinkedHashMap cache = task.cache;
            AdQualityTask cb = task.callback;
            task.executor.execute(task.context, cache, cb);
            break;
         }
         case 11:
            this.sendPendingStatus();
            break;
         case 12:
            AdQualityManager.refreshAll(((ManagerHolder) this.payload).manager);
            break;
         // Continues the endpoint chain in place, in the same way as initSdk. Example: [spec 4,
         // spec 5] with [u1, u2] sends spec 4 to u1 and chains a kind-3 task over the now [spec 5]
         // and [u2]. The next step sends spec 5 to u2 followed by onComplete, and an empty list
         // does nothing.
         case 13: {
            JsBridgeTask job = (JsBridgeTask) this.payload;
            AdQualityManager mgr = (AdQualityManager) job.fifth;
            String tag = AdQualityManager.TAG;
            mgr.getClass();
            ArrayList pkgList = (ArrayList) job.second;
            if (!pkgList.isEmpty()) {
               AbstractAdRequestSpec spec = (AbstractAdRequestSpec) pkgList.remove(0);
               ArrayList keyList = (ArrayList) job.third;
               String key = (String) keyList.remove(0);
               boolean isEmpty = pkgList.isEmpty();
               SafeRunnable onComplete = (ChainedTask) job.fourth;
               Context context = (Context) job.first;
               SafeRunnable nextRunnable = !isEmpty ? new JsBridgeTask(mgr, context, pkgList, keyList, onComplete, 3) : onComplete;
               ThreadHelper.runOnMainThread(new JsBridgeTask(mgr, key, context, spec, nextRunnable, 2));
            }
            break;
         }
         // Calls run, not runTask, on the wrapped task.
         case 14:
            ((AdQualityTask) this.payload).run();
            break;
         case 15:
            ((AdQualityTask) ((ChainedTask) this.payload).argument).run();
            break;
         case 16:
            this.reportInitFailure();
            break;
         case 17:
            this.processAdUnits();
            break;
         // Id 22 wraps this task, so the task that id 18 wrapped is run later from the main
         // thread.
         case 18:
            ThreadHelper.postToMainThread(new AdQualityTask(this, 22));
            break;
         // The CopyOnWriteArraySet iterates over a snapshot, so listeners are notified without
         // interference from concurrent changes. Every null entry is skipped, and the set is
         // cleared afterwards.
         case 19: {
            InitListeners holderObj = (InitListeners) this.payload;
            for (ISAdQualityInitListener listener : (CopyOnWriteArraySet<ISAdQualityInitListener>) holderObj.listeners) {
               if (listener != null) {
                  listener.adQualitySdkInitSuccess();
               }
            }
            holderObj.listeners.clear();
            break;
         }
         case 20:
            this.initSdk();
            break;
         // Posts a kind-7 ChainedTask to the main handler, carrying a message and a kind-24
         // CallbackTask over this task.
         case 21: {
            MessageDispatcher dispatcher = ((InitState) ((AdQualityTask) this.payload).payload).services.dispatcher;
            String message = StringFog.decrypt("", "");
            CallbackTask callbackTask = new CallbackTask(this, 24);
            dispatcher.getClass();
            MessageDispatcher.getMainHandler().post(new ChainedTask(dispatcher, message, callbackTask, 7));
            break;
         }
         case 22:
            ((AdQualityTask) ((AdQualityTask) this.payload).payload).run();
            break;
         // Clears the stopped flag set by case 1, then runs the optional action; an exception from
         // it is logged rather than rethrown.
         case 23: {
            CacheRepository repo = (CacheRepository) this.payload;
            String tag = HandlerController.TAG;
            ((HandlerController) repo.controller).setStopped(false);
            ValueHolderWrapper action = (ValueHolderWrapper) repo.action;
            if (action != null) {
               try {
                  action.invoke();
               } catch (Exception ex) {
                  ErrorTracker.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), ex, false, false, true);
               }
            }
            break;
         }
         // Only dereferences the tracker, throwing NullPointerException if it is null.
         case 24:
            ((ActivityLifecycleTask) this.payload).owner.tracker.getClass();
            break;
         case 25: {
            ActivityLifecycleTask task0 = (ActivityLifecycleTask) this.payload;
            task0.owner.tracker.onActivityResumed(task0.activity);
            break;
         }
         case 26: {
            ControllerHolder holder1 = ((ControllerTask) this.payload).holder;
            String tag = InitListeners.TAG;
            ((InitListeners) holder1.initListeners).setReady(true);
            break;
         }
         // A successful load schedules id 29 on the main thread, which reaches the default branch
         // and registers the ClassLoadTask. A missing class is only logged, so the task is never
         // registered.
         case 27: {
            ClassLoadTask pendingTask1 = (ClassLoadTask) this.payload;
            try {
               pendingTask1.loadedClass = Class.forName(pendingTask1.descriptor.className);
               ThreadHelper.runOnMainThread(new AdQualityTask(this, 29));
            } catch (ClassNotFoundException e) {
               String message = StringFog.decrypt("", "");
               StringFog.decrypt("", "");
               String className = pendingTask1.descriptor.className;
               StringFog.decrypt("", "");
               e.getLocalizedMessage();
               Logger4.logInfo(message);
            }
            break;
         }
         case 28:
            ((ActivityLifecycleTask) this.payload).owner.tracker.getClass();
            break;
         // Reached by id 29 from case 27; the ClassLoadTask is read through the wrapped task's
         // payload and added to the registry's listeners.
         default: {
            ClassLoadTask pendingTask = (ClassLoadTask) ((AdQualityTask) this.payload).payload;
            SingletonRegistry holder = SingletonRegistry.getInstance();
            synchronized (holder) {
               holder.listeners.add(pendingTask);
            }
         }
      }
   }
}
