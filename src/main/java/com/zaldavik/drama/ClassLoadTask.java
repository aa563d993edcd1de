package com.zaldavik.drama;

/** Loads a network SDK's class by name (AdQualityTask kind 27) and keeps it; registered once loaded. */
public final class ClassLoadTask {
    public final Descriptor descriptor;
    public Class loadedClass;

    public ClassLoadTask(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    public static final class Descriptor {
        public final String className;

        public Descriptor(String className) {
            this.className = className;
        }
    }
}
