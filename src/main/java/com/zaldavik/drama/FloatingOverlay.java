/*
 * Puts a floating view held by a PositionHolder onto an activity's content container and keeps it
 * inside the screen. show detaches any earlier attachment, stores the activity weakly, fires a
 * tracking event on the first show only, calls attach and wires throttled click listeners. attach
 * measures and positions the view, then moves it from any old parent into the content frame using
 * the lazily created layout params. detach cancels the animator and removes the view.
 * measureAndPosition clamps the stored offset to the display, writes it back into the holder and
 * the margins, and registers this overlay as the positionListener of the holder's drag listener.
 */
package com.zaldavik.drama;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ranges.RangesKt;

/**
 * Shows a floating view on top of an activity's {@code android.R.id.content} container,
 * keeping it measured and positioned inside the screen bounds.
 */
public final class FloatingOverlay {
    public final PositionHolder config;
    /**
     * Created by ConfigValueProvider(23) on the first getValue and reused for addView and
     * updateViewLayout, so margin changes made in measureAndPosition land on the same params
     * object passed to the container.
     */
    public final Lazy layoutParams;
    /**
     * Guards attach and detach so each does its work only once per attachment.
     */
    public boolean attached;
    public boolean dismissed;
    /**
     * Held weakly so the overlay does not keep the activity alive; every reader accepts a cleared
     * reference and then skips the container work.
     */
    public WeakReference activityRef;
    public ObjectAnimator animator;
    /**
     * Stays true until the first show that has a view, which limits the tracking event to once per
     * overlay.
     */
    public boolean firstAttach;

    public FloatingOverlay(PositionHolder it) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        this.config = it;
        this.layoutParams = LazyKt.lazy(new ConfigValueProvider(23));
        this.firstAttach = true;
    }

    public final void show(ComponentActivity activity) {
        final byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(new byte[]{}, key);
        try {
            View view = this.config.view;
            if (view != null) {
                // When AppContextProvider reports configured, show only removes any existing
                // overlay and returns without attaching.
                if (AppContextProvider.isConfigured()) {
                    detach();
                    return;
                }
                // Detaching first removes the view from the previous activity's container before
                // the new activity is stored.
                detach();
                this.activityRef = new WeakReference(activity);
                if (this.firstAttach) {
                    this.firstAttach = false;
                    StartupTracker tracker = StartupTracker.INSTANCE;
                    // A missing tracker ends in a NullPointerException, which the catch below
                    // prints instead of passing on.
                    if (tracker == null) {
                        throw null;
                    }
                    StartupTracker.trackEvent(StringDecoder.xorDecode(new byte[]{}, key), new Pair[0]);
                }
                // attach must run after activityRef is set, because it reads the activity to find
                // the content container.
                attach();
                View view2 = this.config.view;
                if (view2 != null) {
                    ImageView findViewById = view2.findViewById(R.id.fibrstar);
                    if (findViewById != null) {
                        ViewUtils3.setThrottledClickListener(findViewById, new MultiActionFunction(25, this, view2));
                    }
                    ViewUtils3.setThrottledClickListener(view2, (kotlin.jvm.functions.Function1) new ActionDispatcher3(activity, 20));
                    return;
                }
                return;
            }
            // A holder without a view ends in an exception that is caught and printed, so show
            // does not throw it to the caller.
            throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, key));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public final void attach() {
        try {
            if (this.attached) {
                return;
            }
            // The flag is set before the work, so after a later exception the overlay still counts
            // as attached and another attach does nothing until detach.
            this.attached = true;

            // Measuring first sets the margins and width on the shared layout params before
            // addView uses them.
            this.measureAndPosition();
            View view = (View) this.config.view;
            if (view != null) {
                // A view can have only one parent, so it is taken out of any current parent before
                // it is added to the content frame.
                ViewParent parent = view.getParent();
                if (!(parent instanceof ViewGroup)) {
                    parent = null;
                }
                ViewGroup owner = (ViewGroup) parent;
                if (owner != null) {
                    owner.removeView(view);
                }
                Activity activity = null;
                if (this.activityRef != null) {
                    WeakReference weakReference = this.activityRef;
                    if (weakReference != null) {
                        activity = (Activity) weakReference.get();
                    }
                }

                // If the activity is gone, the view is left without any parent while attached
                // stays true.
                ViewGroup group = activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
                if (group != null) {
                    group.addView(view, (ViewGroup.LayoutParams) ((FrameLayout.LayoutParams) this.layoutParams.getValue()));
                }

                // Without the revikpil child, a runnable is posted to the view's message queue;
                // with that child, any running animator is cancelled and cleared.
                if (view.findViewById(R.id.revikpil) == null) {
                    view.post(new DispatchRunnable11(5, this, view));
                } else {
                    ObjectAnimator objectAnimator = this.animator;
                    if (objectAnimator != null) {
                        objectAnimator.cancel();
                    }
                    this.animator = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void detach() {
        try {
            // Has no effect when not attached, so extra calls change nothing.
            if (this.attached) {
                this.attached = false;
                ObjectAnimator animator = this.animator;
                if (animator != null) {
                    animator.cancel();
                }
                this.animator = null;
                Activity activity = null;
                if (this.activityRef != null) {
                    WeakReference weakReference = this.activityRef;
                    if (weakReference != null) {
                        android.app.Activity target = (android.app.Activity) weakReference.get();
                        activity = target;
                    }
                }
                ViewGroup viewGroup = activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
                if (viewGroup != null) {
                    viewGroup.removeView((android.view.View) this.config.view);
                }
                // Once the reference is cleared, measureAndPosition and updateLayout do nothing
                // until show stores a new activity.
                this.activityRef = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void measureAndPosition() {
        // Does nothing while no live activity is known.
        Activity activity = null;
        if (activityRef != null) {
            WeakReference weakReference = activityRef;
            if (weakReference != null) {
                Activity target = (Activity) weakReference.get();
                activity = target;
            }
        }
        if (activity != null) {
            int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
            PositionHolder holder = this.config;
            ViewGroup.LayoutParams layoutParams;
            int widthSpec;
            // A MATCH_PARENT (-1) width is measured EXACTLY (1073741824) at screen width; any
            // other width uses AT_MOST (Integer.MIN_VALUE), so the view may be narrower. Height is
            // always AT_MOST at screen height.
            if (holder.view != null && (layoutParams = holder.view.getLayoutParams()) != null && layoutParams.width == -1) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(widthPixels, 1073741824);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(widthPixels, Integer.MIN_VALUE);
            }
            int heightSpec = View.MeasureSpec.makeMeasureSpec(heightPixels, Integer.MIN_VALUE);
            if (holder.view != null) {
                holder.view.measure(widthSpec, heightSpec);
            }
            int width;
            if (holder.view != null) {
                width = holder.view.getMeasuredWidth();
            } else {
                width = 0;
            }
            int height = holder.view != null ? holder.view.getMeasuredHeight() : 0;
            // Horizontal clamp example: on a 1080px screen with a 300px view and a stored x of
            // 900, left = min(max(900, 0), 780) = 780. A view as wide as the screen or wider is
            // pinned at 0.
            int x = ((Number) holder.offset.getFirst()).intValue();
            int left = RangesKt.coerceAtLeast(x, 0);
            if (width < widthPixels) {
                left = RangesKt.coerceAtMost(left, widthPixels - width);
            } else {
                left = 0;
            }
            int localY = ((Number) holder.offset.getSecond()).intValue();
            // Vertical clamp example: on a 1920px screen with a 200px view, y = -50 gives 0 and y
            // = 1800 gives min(1800, 1720) = 1720.
            int top = RangesKt.coerceAtLeast(localY, 0);
            int topOffset = RangesKt.coerceAtMost(top, heightPixels - height);
            Pair pair = new Pair(left, topOffset);
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            // Writing the clamped pair back means the next call starts from an on-screen position.
            holder.offset = pair;
            ((FrameLayout.LayoutParams) this.layoutParams.getValue()).width = width < widthPixels ? -2 : -1;
            ((FrameLayout.LayoutParams) this.layoutParams.getValue()).setMargins(left, topOffset, 0, 0);
            // Registers this overlay with the holder's drag listener and installs that listener on
            // the view of the PositionHolder the listener lazily supplies, which need not be
            // config.
            if (holder.draggable != null) {
                byte[] xorDecode = new byte[]{};
                final byte[] k = ByteKeys.key;
                StringDecoder.xorDecode(xorDecode, k);
                holder.draggable.positionListener = this;
                DraggableTouchListener listener = holder.draggable;
                PositionHolder positionHolder = (PositionHolder) listener.positionHolder.getValue();
                if (positionHolder.view != null) {
                    positionHolder.view.setOnTouchListener(listener);
                }
            }
        }
    }

    public final void updateLayout() {
        ViewGroup viewGroup;
        try {
            // Runs the clamp again so the shared params carry the current offset, then pushes them
            // to the content container; any exception from updateViewLayout is caught and printed.
            this.measureAndPosition();
            Activity activity = null;
            if (this.activityRef != null) {
                WeakReference weakReference = this.activityRef;
                if (weakReference != null) {
                    android.app.Activity target = (android.app.Activity) weakReference.get();
                    activity = target;
                }
            }
            if (activity != null) {
                viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            } else {
                viewGroup = null;
            }
            if (viewGroup != null) {
                viewGroup.updateViewLayout(this.config.view, (android.view.ViewGroup.LayoutParams) this.layoutParams.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
