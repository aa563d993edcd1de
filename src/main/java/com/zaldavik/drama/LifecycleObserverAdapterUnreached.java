// Branch of LifecycleObserverAdapter moved here unchanged, out of the build: only kind 0 is built
// (ResultsListFragment); the default kind drove a Moloco SDK video player internal (zZ22Z), which no served
// library has.
package com.zaldavik.drama;

import androidx.lifecycle.Lifecycle;

final class LifecycleObserverAdapterUnreached {
    void onStateChanged(int kind, Object target, Object argument, Lifecycle.Event event) {
        switch (kind) {
            default:
                switch (event) {
                    case ON_START:
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.zZ22Z player =
                                (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.zZ22Z) target;
                        player.Z2Z.invoke();
                        break;
                    case ON_STOP:
                        DetailBinding binding = (DetailBinding) argument;
                        binding.invoke();
                        break;
                    default:
                        break;
                }
        }
    }
}
