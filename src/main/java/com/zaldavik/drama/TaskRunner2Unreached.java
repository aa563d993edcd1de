// TaskRunner2's kinds that stay out, moved here unchanged out of the build (each kind block stood as a branch of run()'s
// if-chain; kinds 1, 5, 6, 7, 13, 14, 15, 16, 17, 20 and the CharSequence constructor are back in TaskRunner2):
// kind 4 reads utilcode NetworkUtils$NetworkChangedReceiver's private mType/mListeners; kind 12 (utilcode ToastUtils' show
// step) reads NotificationManagerCompat's private mNotificationManager and ViewCompat's private static sViewPropertyAnimatorMap.
package com.zaldavik.drama;

final class TaskRunner2Unreached {
    private TaskRunner2Unreached() {}
/*
import com.blankj.utilcode.util.NetworkUtils.NetworkChangedReceiver;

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
*/
}
