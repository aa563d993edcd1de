/*
 * Finds the Activity that hosts a view, and collects views of a given class from an Activity's
 * view tree. collectViewsInActivity is the entry point: when an id is given, it first searches
 * under the view found by that id. Only if the results list is still empty does it scan the whole
 * hierarchy from the root above contentView. collectChildViews does the depth-first recursion, and
 * matchesView applies the class, id-list, excluded-name and prefix filters. Matches accumulate in
 * the caller's results list, which is passed through every call.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewFinder {
    public static final Rect bounds;

    // Walks up to the content view, then unwraps its context until an Activity is found.
    public static Activity findActivity(View view) {
        if (view != null) {
            View decorView = view;
            // Stops at the view with id 16908290 or at the topmost View ancestor, whichever comes
            // first, and takes that view's context.
            while (decorView.getId() != 16908290 && (decorView.getParent() instanceof View)) {
                decorView = (View) decorView.getParent();
            }
            Context context = decorView.getContext();
            // A context can be wrapped several layers deep, so getBaseContext is followed until an
            // Activity appears or the chain reaches a context that is not a wrapper.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Fallback when the context chain holds no Activity: looks below the given view for id
            // 16908290, and uses that view's context only if it is itself an Activity.
            View contentView = view.findViewById(16908290);
            if (contentView != null && (contentView.getContext() instanceof Activity)) {
                return (Activity) contentView.getContext();
            }
        }
        return null;
    }

    public static void collectViewsInActivity(Activity activity, Class viewClass, int viewId, String classPrefix, boolean stopAtFirst, boolean searchInsideMatches, ArrayList idList, List excludedClassNames, ArrayList results) {
        // -1 means no id was given; any other value makes the id lookup run before the root scan.
        if (viewId != -1) {
            View idView = activity.findViewById(viewId);
            // The view found by id is tested only against viewClass, not the filters matchesView
            // applies to descendants. If the lookup finds nothing, isInstance rejects null and
            // collectChildViews ignores non-ViewGroups, so the search falls through to the root
            // scan.
            if (viewClass.isInstance(idView)) {
                results.add(idView);
                if (stopAtFirst) {
                    return;
                }
            }
            collectChildViews(idView, viewClass, classPrefix, stopAtFirst, searchInsideMatches, idList, excludedClassNames, results);
            // This checks the size of the whole list, so entries already present on entry also
            // prevent the root scan.
            if (results.size() > 0) {
                return;
            }
        }
        View contentView = activity.findViewById(16908290);
        if (contentView != null) {
            collectViewsFromRoot(contentView, viewClass, classPrefix, stopAtFirst, searchInsideMatches, idList, excludedClassNames, results);
        }
    }

    public static void collectChildViews(View view, Class viewClass, String classPrefix, boolean stopAtFirst, boolean searchInsideMatches, ArrayList idList, List excludedClassNames, ArrayList results) {
        // Only children are matched, so the starting view itself is never added here, and a
        // non-ViewGroup yields nothing.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = 0;
            while (true) {
                if (i >= viewGroup.getChildCount()) {
                    break;
                }
                View child = viewGroup.getChildAt(i);
                if (matchesView(child, viewClass, classPrefix, idList, excludedClassNames)) {
                    results.add(child);
                    if (stopAtFirst) {
                        return;
                    }
                    // Without searchInsideMatches, descendants of a matching view are skipped, so
                    // nested matches are not collected.
                    if (searchInsideMatches) {
                        collectChildViews(child, viewClass, classPrefix, stopAtFirst, searchInsideMatches, idList, excludedClassNames, results);
                    }
                } else {
                    collectChildViews(child, viewClass, classPrefix, stopAtFirst, searchInsideMatches, idList, excludedClassNames, results);
                    // With stopAtFirst, a hit anywhere below ends the loop at every level. Because
                    // the test is on the list size, entries present before the call also end it
                    // after the first non-matching child.
                    if (results != null && results.size() > 0 && stopAtFirst) {
                        return;
                    }
                }
                i++;
            }
        }
    }

    // Climbs to the topmost ViewGroup ancestor and searches the whole tree from there.
    public static void collectViewsFromRoot(View view, Class viewClass, String classPrefix, boolean stopAtFirst, boolean searchInsideMatches, ArrayList idList, List excludedClassNames, ArrayList results) {
        // The climb stops at the first view whose parent is null or not a ViewGroup, and that view
        // becomes the root whose children are searched.
        if (view.getParent() == null || !(view.getParent() instanceof ViewGroup)) {
            collectChildViews(view, viewClass, classPrefix, stopAtFirst, searchInsideMatches, idList, excludedClassNames, results);
        } else {
            collectViewsFromRoot((View) view.getParent(), viewClass, classPrefix, stopAtFirst, searchInsideMatches, idList, excludedClassNames, results);
        }
    }

    public static boolean matchesView(View view, Class viewClass, String classPrefix, ArrayList idList, List excludedClassNames) {
        // All four filters must pass: the view is a viewClass instance, its id is in idList unless
        // the list is null or empty, its exact class name is not excluded, and its class name
        // starts with classPrefix unless the prefix is null. For example, with idList holding 5, a
        // view of id 7 fails even if its class matches.
        return viewClass.isInstance(view) && ((idList == null || idList.isEmpty() || idList.contains(Integer.valueOf(view.getId()))) && ((excludedClassNames == null || !excludedClassNames.contains(view.getClass().getName())) && (classPrefix == null || view.getClass().getName().startsWith(classPrefix))));
    }

    static {
        StringFog.decrypt("", "");
        bounds = new Rect();
    }
}
