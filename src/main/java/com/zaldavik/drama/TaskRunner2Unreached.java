// TaskRunner2's kinds that nothing builds, moved here unchanged out of the build (kind 1 first, then the rest in their
// order in the file; each kind block stood as a branch of run()'s if-chain): kind 1 (the reference-queue drain of Glide's ActiveResources cleaner over
// TellaToHelper's unreached mode; EntryReference is declared nowhere), the CharSequence constructor and kind 12 (a
// toast library's show step: ToastConfig, BaseToast, WindowToast, NotificationToast), kinds 4 to 7 (a network-change
// receiver, a Glide request release, ResultCallback.deliver; kind 7, CompletionCallback, is back in TaskRunner2), 13 to 16 (the toast windows,
// TraceMonitor, TrackInfoStore; kinds 15 and 16, TraceMonitor's check and cycle, are back in TaskRunner2), 17 (PeriodicReporter, ReportSwitch) and 20 (PlayerProgressState's progress poster): all name classes the
// tree has nowhere. The app builds kinds 2, 9, 18 and the else kind (21) only.
package com.zaldavik.drama;

final class TaskRunner2Unreached {
    private TaskRunner2Unreached() {}
/*
import com.blankj.utilcode.util.NetworkUtils.NetworkChangedReceiver;
        } else if (taskKind == 1) {
            TellaToHelper tellaToHelper = (TellaToHelper) this.payload;
            tellaToHelper.getClass();
            // Never returns: it blocks on the reference queue and removes each entry as its
            // referent is collected.
            while (true) {
                try {
                    tellaToHelper.removeEntry((EntryReference) ((ReferenceQueue) tellaToHelper.ref).remove());
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
    /**
     * Builds a kind 12 job that shows the given text as a toast.
     */
    public TaskRunner2(CharSequence charSequence) {
        this.kind = 12;
        // Reading this static field makes sure ToastConfig is initialized on the calling thread.
        ToastConfig toastConfig = ToastConfig.instance;
        this.payload = charSequence;
    }

        } else if (taskKind == 4) {
            int networkType = Constants2.getCurrentNetworkType();
            NetworkUtils$NetworkChangedReceiver receiver = (NetworkUtils$NetworkChangedReceiver) this.payload;
            // Listeners are only notified when the network type actually changes, so repeated
            // broadcasts with the same type do nothing.
            if (receiver.mType != networkType) {
                receiver.mType = networkType;
                if (networkType == 8) {
                    for (NetworkStatusListener listener : (HashSet<NetworkStatusListener>) receiver.mListeners) {
                        listener.getClass();
                    }
                } else {
                    // For any type other than 8, each listener restarts the SDK, but only once a
                    // config has been stored.
                    for (NetworkStatusListener listener : (HashSet<NetworkStatusListener>) receiver.mListeners) {
                        listener.getClass();
                        Coiatio config = SdkInitializer.INSTANCE.getAppContext();
                        if (config != null) {
                            SdkInitializer.INSTANCE.getClass();
                            SdkInitializer.INSTANCE.startSdk(config, true);
                        }
                    }
                }
            }
            return;
        } else if (taskKind == 5) {
            GlideRequestBuilder glideRequestBuilder = (GlideRequestBuilder) this.payload;
            glideRequestBuilder.manager.release(glideRequestBuilder);
            return;
        } else if (taskKind == 6) {
            ((ResultCallback) this.payload).deliver(null);
            return;
        } else if (taskKind == 12) {
            // Toast kinds are chosen in this order: notification toast when notifications are on
            // and there is no overlay permission, a window overlay when that permission is
            // granted, otherwise a plain window toast.
            StringUtils3.put(new BoundedCache(2));
            ToastConfig defaultConfig = ToastConfig.instance;
            Application application = AppContextHolder.getApplication();
            BaseToast toastImpl;
            if (new NotificationManagerCompat(application).mNotificationManager.areNotificationsEnabled()
                    && !Settings.canDrawOverlays(AppContextHolder.getApplication())) {
                toastImpl = new NotificationToast(defaultConfig);
            } else if (Settings.canDrawOverlays(AppContextHolder.getApplication())) {
                WindowToast windowToast = new WindowToast(defaultConfig, 1);
                toastImpl = windowToast;
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                windowToast.layoutParams = layoutParams;
                windowToast.windowManager = (WindowManager) AppContextHolder.getApplication().getSystemService("window");
                // TYPE_APPLICATION_OVERLAY
                layoutParams.type = 2038;
            } else {
                toastImpl = new WindowToast(defaultConfig, 0);
            }
            ToastConfig.toastRef = new WeakReference(toastImpl);
            ToastConfig config = toastImpl.config;
            config.getClass();
            View toastView;
            // equals(null) is always false, so only a configured icon makes this inflate the
            // custom layout.
            if ("dark".equals(null) || "light".equals(null) || config.icons[0] != null || config.icons[1] != null || config.icons[2] != null || config.icons[3] != null) {
                View viewInflate = ((LayoutInflater) AppContextHolder.getApplication().getSystemService("layout_inflater")).inflate(R.layout.utils_toast_view, null);
                TextView textView = (TextView) viewInflate.findViewById(android.R.id.message);
                if ("dark".equals(null)) {
                    ((GradientDrawable) viewInflate.getBackground().mutate()).setColor(Color.parseColor("#BB000000"));
                    textView.setTextColor(-1);
                }
                textView.setText((CharSequence) this.payload);
                if (config.icons[0] != null) {
                    View leftIconView = viewInflate.findViewById(R.id.utvLeftIconView);
                    Drawable background = config.icons[0];
                    WeakHashMap animatorMap = ViewCompat.sViewPropertyAnimatorMap;
                    leftIconView.setBackground(background);
                    leftIconView.setVisibility(0);
                }
                if (config.icons[1] != null) {
                    View topIconView = viewInflate.findViewById(R.id.utvTopIconView);
                    Drawable background2 = config.icons[1];
                    WeakHashMap animatorMap2 = ViewCompat.sViewPropertyAnimatorMap;
                    topIconView.setBackground(background2);
                    topIconView.setVisibility(0);
                }
                if (config.icons[2] != null) {
                    View rightIconView = viewInflate.findViewById(R.id.utvRightIconView);
                    Drawable background3 = config.icons[2];
                    WeakHashMap animatorMap3 = ViewCompat.sViewPropertyAnimatorMap;
                    rightIconView.setBackground(background3);
                    rightIconView.setVisibility(0);
                }
                if (config.icons[3] != null) {
                    View bottomIconView = viewInflate.findViewById(R.id.utvBottomIconView);
                    Drawable background4 = config.icons[3];
                    WeakHashMap animatorMap4 = ViewCompat.sViewPropertyAnimatorMap;
                    bottomIconView.setBackground(background4);
                    bottomIconView.setVisibility(0);
                }
                toastView = viewInflate;
            } else {
                toastView = null;
            }
            if (toastView != null) {
                toastImpl.toastView = toastView;
                toastImpl.toast.setView(toastView);
                toastImpl.applyStyle();
            } else {
                // Reuses the toast's own view when it has a message field; otherwise the library
                // layout is inflated so setText below has a target.
                toastImpl.toastView = toastImpl.toast.getView();
                if (toastImpl.toastView == null || toastImpl.toastView.findViewById(android.R.id.message) == null) {
                    toastImpl.toastView = ((LayoutInflater) AppContextHolder.getApplication().getSystemService("layout_inflater")).inflate(R.layout.utils_toast_view, null);
                    toastImpl.toast.setView(toastImpl.toastView);
                }
                ((TextView) toastImpl.toastView.findViewById(android.R.id.message)).setText((CharSequence) this.payload);
                toastImpl.applyStyle();
            }
            toastImpl.show();
            return;
        } else if (taskKind == 13) {
            ((WindowToast) this.payload).cancel();
            return;
        } else if (taskKind == 14) {
            ((WindowToast) this.payload).cancel();
            return;
        } else if (taskKind == 17) {
            // Pending items are flushed only while reporting is enabled; the report itself always
            // runs.
            if (!PeriodicReporter.pendingItems.isEmpty() && ReportSwitch.enabled) {
                PeriodicReporter.flushPending();
            }
            PeriodicReporter periodicReporter = (PeriodicReporter) this.payload;
            periodicReporter.report();
            // Repeats every 30000 ms. Each run posts the next one, so it stops only if repeatTask
            // is removed from the worker.
            periodicReporter.worker.postDelayed(periodicReporter.repeatTask, 30000L);
            return;
        } else if (taskKind == 20) {
            com.bytedance.sdk.openadsdk.core.fhx.yz.lb player = (com.bytedance.sdk.openadsdk.core.fhx.yz.lb) this.payload;
            if (PlayerProgressState.getHandler(player) != null) {
                long duration = player.gof();
                // Long.MIN_VALUE in the last tick means no tick has been recorded yet, so progress
                // tracking is skipped.
                if (duration > 0 && player.ajl() && PlayerProgressState.getLastTick(player) != Long.MIN_VALUE) {
                    try {
                        if (PlayerProgressState.getLastTick(player) == duration) {
                            // Segment 701 is set only when playback is not paused and at least 400
                            // ms have elapsed.
                            if (!PlayerProgressState.isPaused(player) && PlayerProgressState.getElapsed(player) >= 400L) {
                                PlayerProgressState.setSegment(player, 701, 800);
                                PlayerProgressState.setActive(player, true);
                            }
                            PlayerProgressState.setCurrent(player, PlayerProgressState.getElapsed(player) + PlayerProgressState.getInterval(player));
                        } else {
                            if (PlayerProgressState.isPaused(player)) {
                                PlayerProgressState.setLastTick(player, PlayerProgressState.getPending(player) + PlayerProgressState.getElapsed(player));
                                PlayerProgressState.setSegment(player, 702, 800);
                                PlayerProgressState.getPending(player);
                                PlayerProgressState.reset(player);
                            }
                            PlayerProgressState.setCurrent(player, 0L);
                            PlayerProgressState.setActive(player, false);
                        }
                    } catch (Throwable error) {
                        error.getMessage();
                    }
                }
                if (player.qhl() > 0) {
                    if (PlayerProgressState.getLastTick(player) != duration) {
                        PlayerProgressState.setWindow(player, duration, player.qhl());
                    }
                    PlayerProgressState.updateStart(player, duration);
                }
                if (player.ro()) {
                    PlayerProgressState.setWindow(player, player.qhl(), player.qhl());
                } else {
                    if (PlayerProgressState.getView(player) != null) {
                        // Polls again after the configured interval until ro() reports true or the
                        // view is gone.
                        PlayerProgressState.getView(player).postDelayed(this, PlayerProgressState.getInterval(player));
                    }
                }
            }
            return;
*/
}
