package com.zaldavik.drama;

public final class PermissionEntry {

    public static int defaultCapacity;

    public int level;

    public String name;

    public int value;

    static {
        if (SizeResolver.isAndroid12OrLater()) {
            defaultCapacity = 65536;
        } else {
            defaultCapacity = 65536;
        }
    }
}
