/*
 * A route with a fixed path. resolvePath builds the path through the inherited buildPath, and
 * withPath returns a copy that differs only in its path.
 */
package com.zaldavik.drama;

public final class RouteWithPath extends Route2 {
    public final String path;

    public RouteWithPath(String scheme, String authority, String path) {
        super(scheme, authority);
        this.path = path;
    }

    @Override // com.zaldavik.drama.Route2
    public final String resolvePath() {
        return buildPath(this.path);
    }

    @Override // com.zaldavik.drama.Route2
    public final Route2 withPath(String newPath) {
        RouteWithPath rt = new RouteWithPath(this.scheme, this.authority, newPath);
        // The extras are copied across so the new route keeps the same extras as this one.
        rt.extras = this.extras;
        return rt;
    }
}
