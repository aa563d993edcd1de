/*
 * A node that only carries the RequestSource it was built with.
 */
package com.zaldavik.drama;

public final class RequestHolder extends BaseNode {
    public final RequestSource source;

    public RequestHolder(RequestSource source) {
        this.source = source;
    }
}
