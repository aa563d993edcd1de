/*
 * Routes three unrelated lifecycle reactions through one LifecycleEventObserver, with kind
 * choosing the reaction. Kind 0 treats target as a LifecycleBindingRegistry and, on ON_DESTROY,
 * detaches and removes the binding whose session is argument. Kind 1 removes the MenuProvider in
 * argument from a MenuHostHelper on ON_DESTROY. Any other kind invokes Z2Z on target at ON_START
 * and invokes the DetailBinding in argument at ON_STOP.
 */
package com.zaldavik.drama;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {

    /**
     * Fixed at construction, so each instance only ever handles one of the three cases in
     * onStateChanged.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public LifecycleObserverAdapter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Object target = this.target;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                // The results of these xorDecode calls are not used by this branch and play no
                // part in choosing which binding is removed.
                byte[] empty = {};
                byte[] key = StringKeys.key;
                StringDecoder.xorDecode(empty, key);
                StringDecoder.xorDecode(new byte[]{}, key);
                if (event == Lifecycle.Event.ON_DESTROY) {
                    Logger2 logger = Logger2.logger;
                    logger.setThreadLocalForAll(LifecycleBindingRegistry.TAG);
                    StringDecoder.xorDecode(new byte[]{}, key);
                    LifecycleBindingRegistry registry = (LifecycleBindingRegistry) target;
                    registry.getClass();
                    StringDecoder.xorDecode(new byte[]{}, key);
                    CopyOnWriteArrayList bindings = registry.bindings;
                    Iterator iterator = bindings.iterator();

                    // Find the first binding registered for this session.
                    Object match;
                    // Scans linearly and compares session by reference, not by equals. If several
                    // bindings share the session, only the first is removed, and match ends up
                    // null when none matches.
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }

                        match = iterator.next();
                        if (((LifecycleBinding) match).session == (EventLogger) argument) {
                            break;
                        }
                    }

                    LifecycleBinding binding = (LifecycleBinding) match;
                    if (binding != null) {
                        LifecycleObserverAdapter observer = binding.owner;
                        // The binding's own observer is detached from its lifecycle before the
                        // binding is dropped, so it gets no further events; a binding that lacks
                        // either one is still removed from the list.
                        if (observer != null) {
                            Lifecycle lifecycle = binding.lifecycle;
                            if (lifecycle != null) {
                                lifecycle.removeObserver(observer);
                            }
                        }

                        // CopyOnWriteArrayList lets this removal happen without disturbing
                        // iterators held by other threads.
                        bindings.remove(binding);
                        Logger2.logger.setThreadLocalForAll(LifecycleBindingRegistry.TAG);
                        StringDecoder.xorDecode(new byte[]{}, StringKeys.key);
                        bindings.size();
                    } else {
                        Logger2.logger.setThreadLocalForAll(LifecycleBindingRegistry.TAG);
                        StringDecoder.xorDecode(new byte[]{}, StringKeys.key);
                    }
                }
                break;
            case 1:
                MenuHostHelper helper = (MenuHostHelper) target;
                helper.getClass();
                // Acting only on ON_DESTROY keeps the provider registered for the owner's whole
                // life; other events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    helper.removeMenuProvider((MenuProvider) argument);
                }
                break;
            default:
                // Only ON_START and ON_STOP act. Each cast happens only when its own event
                // arrives, so a wrongly typed target or argument fails at that point, not at
                // construction.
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
