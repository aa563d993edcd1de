/*
 * Handles view attach and detach events in one of two modes, chosen by kind. Kind 0 treats target
 * as an AttachedViews. When TrackingState is enabled, it removes every tracked view from its
 * parent and unregisters from ViewRegistry. Otherwise it picks an insertion group under the
 * attached view and attaches there. Any other kind treats target as a ViewTracker and adds or
 * removes the tracker's shared layout listener, keeping layoutListenedViews matched to the views
 * that carry it.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Iterator;

public final class LayoutChangeHandler implements ViewListener {

    /**
     * 0 selects AttachedViews mode and any other value selects ViewTracker mode; target's runtime
     * type must match, or the casts below fail.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    private final void handleAttach(View view) {
    }

    @Override
    public final void onViewAttached(View v) {
        switch (this.kind) {
            case 0:
                View view = v;
                TrackingState state = TrackingState.getInstance();
                Object owner = this.target;
                boolean enabled;
                // The flag is read under the state's lock, and the lock is released before any
                // views are touched.
                synchronized (state) {
                    enabled = state.enabled;
                }
                if (enabled) {
                    AttachedViews attachedViews = (AttachedViews) owner;
                    // Locking the AttachedViews makes the iteration, the clear and the unregister
                    // one step against other code that locks the same object.
                    synchronized (attachedViews) {
                        // A null registration means teardown has already run, so later enabled
                        // attach events do nothing.
                        if (attachedViews.registration != null) {
                            Iterator it = attachedViews.views.keySet().iterator();
                            while (it.hasNext()) {
                                View child = (ViewGroup) it.next();
                                ViewParent parent = child.getParent();
                                // Views without a ViewGroup parent are already detached; they are
                                // only dropped from the map.
                                if (parent instanceof ViewGroup) {
                                    ((ViewGroup) parent).removeView(child);
                                }
                            }
                            attachedViews.views.clear();
                            ViewRegistry.getInstance().removeListener(attachedViews.registration);
                            // Setting registration to null marks teardown as done for the check
                            // above.
                            attachedViews.registration = null;
                        }
                    }
                } else if (view instanceof ViewGroup) {
                    ViewGroup insert = (ViewGroup) view;
                    Object o = view.getContext();
                    if (o instanceof Activity) {
                        // The walk starts at the activity's content view. If the context is not an
                        // Activity or there is no content view, insert stays the attached group
                        // itself.
                        ViewGroup viewGroup = (ViewGroup) ((Activity) view.getContext()).findViewById(android.R.id.content);
                        if (viewGroup != null) {
                            ViewGroup lca = viewGroup;
                            ViewGroup cur1 = viewGroup;
                            // Walk up from the content view until the attached group or the top is reached.
                            while (true) {
                                if (cur1 != null) {
                                    ViewParent cur2 = cur1.getParent();
                                    // For content → frame → attached, the first pass moves cur1 to
                                    // frame with lca set to content, and the second pass meets the
                                    // attached group and picks content. If content's own parent is
                                    // the attached group, cur1 (content) is used. If the walk
                                    // reaches a non-ViewGroup parent, the topmost group reached is
                                    // chosen.
                                    if (cur2 != insert) {
                                        if (cur2 instanceof ViewGroup) {
                                            ViewGroup viewGroup2 = cur1;
                                            cur1 = (ViewGroup) cur2;
                                            lca = viewGroup2;
                                            continue;
                                        }
                                    } else if (lca != cur1) {
                                        insert = lca;
                                        break;
                                    }
                                }
                                insert = cur1;
                                break;
                            }
                        }
                    }
                    AttachedViews attachedViews2 = (AttachedViews) owner;
                    // The chosen group and a listener bound to the owner and that group are passed
                    // to AttachedViews.attach.
                    AttachedViews.attach(attachedViews2, insert, new AttachListener(0, attachedViews2, insert));
                }
                return;
            default:
                ViewTracker tracker = (ViewTracker) this.target;
                View view2 = v;
                // Every view gets the same tracker.layoutListener, and the map records it per view
                // so it can be removed on detach.
                view2.addOnLayoutChangeListener(tracker.layoutListener);
                tracker.layoutListenedViews.put(view2, tracker.layoutListener);
                return;
        }
    }

    @Override
    public final void onViewDetached(View v) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores detach events; its cleanup happens on attach, when tracking is
                // enabled.
                return;
            default:
                ViewTracker tracker = (ViewTracker) this.target;
                View view = v;
                view.removeOnLayoutChangeListener(tracker.layoutListener);
                // Removing the map entry together with the listener keeps the two in step and
                // drops the reference to the detached view.
                tracker.layoutListenedViews.remove(view);
                return;
        }
    }
}
