/*
 * Each collectViews call resolves the reflective targets only when the cache lacks them, reads the
 * field's current value, and passes a fresh list to ViewHolderWrapper.
 * ThreadHelper.runOffMainThread is then given that wrapper.
 */
package com.zaldavik.drama;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a view list from a static field reached by reflection (class, accessor and field are
 * cached in {@link ListenerReflector}) and posts it for the owning {@link ViewRegistry}.
 * On failure an empty list is posted.
 */
public final class ViewHolderHost implements ViewCollectionCallback {
    public final ViewRegistry owner;

    public ViewHolderHost(ViewRegistry viewRegistry) {
        this.owner = viewRegistry;
    }

    @Override
    public final void collectViews() {
        ArrayList views;
        try {
            // Class and instance are reloaded together when either is missing. The accessor is a
            // static no-argument method, hence invoke(null), and it returns the object whose field
            // is read.
            if (ListenerReflector.viewClass == null || ListenerReflector.cachedDefault == null) {
                ListenerReflector.viewClass = Class.forName(StringFog.decrypt("", ""));
                ListenerReflector.cachedDefault = ListenerReflector.viewClass.getMethod(ListenerReflector.unusedFieldName).invoke(null);
            }
            Class viewClass = ListenerReflector.viewClass;
            Object cachedDefault = ListenerReflector.cachedDefault;
            // setAccessible allows reading a non-public declared field. The cached Field keeps
            // that setting, so later calls skip the lookup.
            if (ListenerReflector.cachedInfoField == null) {
                ListenerReflector.cachedInfoField = viewClass.getDeclaredField(ListenerReflector.listenerInfoFieldName);
                ListenerReflector.cachedInfoField.setAccessible(true);
            }
            Object result = ListenerReflector.cachedInfoField.get(cachedDefault);
            // A List or View[] is copied into a new ArrayList, so later changes to the source
            // don't alter the posted list. Any other value, including null, becomes an empty list.
            views = result instanceof List ? new ArrayList((List) result) : result instanceof View[] ? new ArrayList(Arrays.asList((View[]) result)) : new ArrayList();
        } catch (Throwable e) {
            StringFog.decrypt("", "");
            e.getLocalizedMessage();
            Logger4.log(ListenerReflector.logTag);
            views = new ArrayList();
        }
        ThreadHelper.runOffMainThread(new ViewHolderWrapper(24, this, views));
    }
}
