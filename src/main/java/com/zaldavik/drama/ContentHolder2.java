/*
 * Wraps a single ContainerTemplate2 as a DivTemplateWrapper2 and exposes it unchanged.
 */
package com.zaldavik.drama;

public final class ContentHolder2 extends DivTemplateWrapper2 {
    public final ContainerTemplate2 content;

    public ContentHolder2(ContainerTemplate2 x) {
        this.content = x;
    }
}
