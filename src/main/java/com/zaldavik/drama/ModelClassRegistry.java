package com.zaldavik.drama;

import java.util.ArrayList;

/** Pairs of a model class and a class it is handled as ({@link ModelRegistry}). */
public final class ModelClassRegistry {
    public final ArrayList entries = new ArrayList();

    /** The classes registered for models of [modelClass], each once. */
    public synchronized ArrayList getHandledModels(Class modelClass) {
        ArrayList result = new ArrayList();
        for (Object entry : this.entries) {
            Class[] pair = (Class[]) entry;
            if (pair[0].isAssignableFrom(modelClass) && !result.contains(pair[1])) {
                result.add(pair[1]);
            }
        }
        return result;
    }
}
