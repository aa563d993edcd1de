package com.zaldavik.drama;

import java.util.LinkedHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Registry of views added to a window manager, keyed by string.
 */
public abstract class ViewRegistry {
    // Registered views by key
    public static final LinkedHashMap views = new LinkedHashMap<>();

    /**
     * Removes a view from its window manager and from the registry.
     * Failures of the removal are caught.
     * 
     * @param key Key identifying the view
     */
    public static void removeView(String key) {
        // Remove view info from registry
        AttachedViewInfo info = (AttachedViewInfo) views.remove(key);
        if (info != null) {
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                // Remove view from WindowManager
                info.windowManager.removeView(info.view);
                result = Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = Result.constructor_impl(ResultKt.createFailure(th));
            }
            Result.box_impl(result);
        }
    }

}
