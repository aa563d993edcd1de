package com.zaldavik.drama;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements LifecycleListener {
    public final Set<LifecycleItem> observers = Collections.newSetFromMap(new WeakHashMap<LifecycleItem, Boolean>());

    @Override
    public void onStart() {
        for (LifecycleItem observer : HashCodeUtils.getSnapshot(observers)) {
            observer.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleItem observer : HashCodeUtils.getSnapshot(observers)) {
            observer.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (LifecycleItem observer : HashCodeUtils.getSnapshot(observers)) {
            observer.onDestroy();
        }
    }
}
