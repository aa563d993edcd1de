/*
 * Template node that stores only the TemplateWriter it was given.
 */
package com.zaldavik.drama;

public final class ProxyHolder extends SerializableTemplate2 {
    public final TemplateWriter delegate;

    public ProxyHolder(TemplateWriter templateWriter)
    {
        this.delegate = templateWriter;
    }
}
