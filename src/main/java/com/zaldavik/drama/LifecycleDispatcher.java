/*
 * Routes lifecycle events to one of four behaviours, chosen by the kind given at construction, and
 * casts target to the type that kind expects. Kind 0 forwards to ReleaseManager. Kind 1 toggles
 * saved-state permission. Kind 2 queues cache work and removes the observer for a string key on
 * destroy. Any other kind disposes a compose view on destroy.
 */
package com.zaldavik.drama;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.yandex.div.core.view2.ReleaseManager;

public final class LifecycleDispatcher implements LifecycleEventObserver {

    /**
     * Selects the branch in onStateChanged. A target of the wrong type throws ClassCastException
     * on the first event that reaches its cast.
     */
    public final int kind;
    public final Object target;

    public LifecycleDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                ReleaseManager.z2zz((ReleaseManager) target, lifecycleOwner, event);
                break;

            case 1:
                SavedStateRegistryImpl savedStateRegistryImpl = (SavedStateRegistryImpl) target;
                // Saving is allowed only between ON_START and ON_STOP; other events leave the flag
                // unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistryImpl.setAllowingSavingState$savedstate_release(true);
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistryImpl.setAllowingSavingState$savedstate_release(false);
                }
                break;

            case 2:
                byte[] empty = new byte[0];
                byte[] key = ByteKeys.key;
                byte[] key2 = ByteKeys.key;
                StringDecoder.xorDecode(empty, key2);
                StringDecoder.xorDecode(new byte[0], key2);
                // The task for the key is launched before the key's observer is removed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    String key3 = (String) target;
                    TextValue2 textValue2 = new TextValue2(key3);
                    CacheManager.INSTANCE.getClass();
                    CacheManager.launchTask(textValue2);
                    CacheManager.removeObserver2(key3);
                }
                break;

            default:
                // The composition is disposed only when its owner is destroyed; other events are
                // ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AbstractComposeView view = (AbstractComposeView) target;
                    view.disposeComposition();
                }
                break;
        }
    }
}
