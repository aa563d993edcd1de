package com.zaldavik.drama;

/** The names of an ad-quality monitor's script: as written, and as keys of its variables. */
public final class NameFactory {
    private NameFactory() {
    }

    public static String normalize(String name) {
        return name;
    }

    public static String create(String name) {
        return name;
    }
}
