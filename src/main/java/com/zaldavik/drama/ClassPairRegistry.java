package com.zaldavik.drama;

import java.util.ArrayList;

/**
 * Classes registered from one class to another ({@link LoadRegistry}'s decoders: data to resource class; its
 * transcoders: resource to transcode class). Each entry is {from, to}.
 */
public final class ClassPairRegistry {
    public final ArrayList entries = new ArrayList();

    /** The resource classes a decoder gives from [dataClass] that are [resourceClass]es. */
    public synchronized ArrayList getDecoders(Class dataClass, Class resourceClass) {
        return matching(dataClass, resourceClass);
    }

    /** The transcode classes registered from [resourceClass] that are [transcodeClass]es. */
    public synchronized ArrayList getTranscoders(Class resourceClass, Class transcodeClass) {
        return matching(resourceClass, transcodeClass);
    }

    private ArrayList matching(Class from, Class to) {
        ArrayList result = new ArrayList();
        for (Object entry : this.entries) {
            Class[] pair = (Class[]) entry;
            if (pair[0].isAssignableFrom(from) && to.isAssignableFrom(pair[1]) && !result.contains(pair[1])) {
                result.add(pair[1]);
            }
        }
        return result;
    }
}
