package com.zaldavik.drama;

/**
 * A route of the app's links: its {@link #scheme} and authority, with {@link #extras} carried along, and the path it
 * resolves to ({@link RouteWithPath} adds a path).
 */
public abstract class Route2 {
    public final String scheme;
    public final String authority;
    public Object extras;

    public Route2(String scheme, String authority) {
        this.scheme = scheme;
        this.authority = authority;
    }

    public abstract String resolvePath();

    public abstract Route2 withPath(String newPath);

    /** The route's link with {@code path} after its scheme and authority. */
    public final String buildPath(String path) {
        return scheme + "://" + authority + "/" + path;
    }
}
