/*
 * Holds one d21 resource and passes it to yads.h70.a when z2zz is called.
 */
package com.zaldavik.drama;

import yads.d21;

public final class ResourceReleaser implements yads.ps {
    public final d21 resource;

    public ResourceReleaser(d21 resource) {
        this.resource = resource;
    }

    public final void z2zz() {
        yads.h70.a(this.resource);
    }
}
