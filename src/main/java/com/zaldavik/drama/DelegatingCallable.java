/*
 * Packs several unrelated deferred calls into one Callable so each can be handed to an executor.
 * The mode passed to the constructor selects the branch. The three object slots are read
 * differently in each branch: a cache reload, two work-database queries keyed by a string, a
 * reflective method call, or a call taking a Display and a Point.
 */
package com.zaldavik.drama;

import android.graphics.Point;
import android.view.Display;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;

import com.google.common.cache.CacheLoader;
import com.google.common.util.concurrent.SimpleTimeLimiter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import yads.fr2;

public final class DelegatingCallable implements Callable {
    /**
     * 0 reloads a cache entry, 1 queries the work database, 2 invokes a Method reflectively, and
     * any other value takes the Display branch.
     */
    public final int mode;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DelegatingCallable(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.mode) {
            case 0:
                CacheLoader cacheLoader = (CacheLoader) this.target;
                // Blocks on the future returned by reload until the reloaded value is available.
                return cacheLoader.reload(this.argument, this.extra).get();
            case 1:
                Processor processor = (Processor) this.target;
                WorkDatabase workDatabase = processor.zZ5Z5;
                ArrayList arrayList = (ArrayList) this.argument;
                // The first query's results are appended to the caller's list as a side effect.
                // The result of the second query, keyed by the same string, is returned.
                arrayList.addAll(workDatabase.z22().z2z5Z((String) this.extra));
                return workDatabase.zz5zZ().ZZZ55((String) this.extra);
            case 2:
                try {
                    Object obj = this.extra;
                    // target is the Method, argument is the receiver, and extra is the argument
                    // array; by reflection rules, a null receiver is only valid for static
                    // methods.
                    return ((Method) this.target).invoke(this.argument, (Object[]) obj);
                } catch (InvocationTargetException e) {
                    SimpleTimeLimiter.z2Z5z(e, false);
                    throw null;
                }
            default:
                // Every mode not matched above lands here, so 3 or -1 both expect a Display, a
                // Point and an fr2 in the three slots.
                Display display = (Display) this.target;
                Point point = (Point) this.argument;
                return fr2.a(display, point, (fr2) this.extra);
        }
    }
}
