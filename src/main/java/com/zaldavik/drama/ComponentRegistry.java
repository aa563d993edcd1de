/*
 * Holds a synchronized list of bindings and answers two lookups over it. findSubtypes collects the
 * target classes of ClassBinding entries whose source class accepts a given class. findFactory
 * returns the resolver of the first FactoryBinding whose data class accepts a given class. Each
 * method casts every entry it scans to its own binding type, so a registry mixing both kinds
 * throws ClassCastException when a lookup meets the other kind.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class ComponentRegistry {
    public final ArrayList entries;

    public ComponentRegistry() {
        this(0);
    }

    /**
     * All three branches create the same empty list, so the argument does not change behaviour.
     */
    public ComponentRegistry(int i2) {
        switch (i2) {
            case 1:
                this.entries = new ArrayList();
                return;
            case 2:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    public synchronized ArrayList findSubtypes(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        // If the requested type is already a supertype of cls, the result is just that type and
        // the entries are not scanned; for example, findSubtypes(String.class, Object.class)
        // returns [Object].
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            ArrayList arrayList2 = this.entries;
            int size = arrayList2.size();
            for (int i2 = 0; i2 < size; i2++) {
                ClassBinding classBinding = (ClassBinding) arrayList2.get(i2);
                boolean isAssignableFrom = classBinding.sourceClass.isAssignableFrom(cls);
                Class cls3 = classBinding.targetClass;
                // Keeps only targets that are subtypes of cls2, in list order, and contains drops
                // duplicates.
                if (isAssignableFrom && cls2.isAssignableFrom(cls3) && !arrayList.contains(cls3)) {
                    arrayList.add(cls3);
                }
            }
        }
        return arrayList;
    }

    public synchronized IndexResolver findFactory(Class cls) {
        ArrayList arrayList = this.entries;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            FactoryBinding factoryBinding = (FactoryBinding) arrayList.get(i2);
            if (factoryBinding.dataClass.isAssignableFrom(cls)) {
                return factoryBinding.resolver;
            }
        }
        // null means no binding matched, and callers must handle it.
        return null;
    }
}
