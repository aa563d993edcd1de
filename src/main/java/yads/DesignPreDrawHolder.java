/*
 * Holds a pre-draw listener with an observer list, a deferred helper and a settable parent design
 * delegate, all made at construction.
 */
package yads;

import android.view.ViewTreeObserver;

import com.zaldavik.drama.Utils2;

import kotlin.reflect.KProperty;

public final class DesignPreDrawHolder {
    public final ViewTreeObserver.OnPreDrawListener preDrawListener;
    public final DeferredHelper deferredHelper;
    public final ObserverList observers;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public ParentDesignDelegate parentDesignDelegate;

    /**
     * Kotlin reflection metadata for one mutable delegated property, parentDesignView, whose
     * getter returns a ViewGroup.
     */
    public static final KProperty[] delegatedProperties = {Utils2.mutableProperty(DesignPreDrawHolder.class, "parentDesignView", "getParentDesignView()Landroid/view/ViewGroup;", 0)};

    public DesignPreDrawHolder(ViewTreeObserver.OnPreDrawListener preDrawListener) {
        observers = new ObserverList();
        this.preDrawListener = preDrawListener;
        deferredHelper = new DeferredHelper(null);
    }

}
