/*
 * Template subclass that only holds the TemplateRegistry passed to its constructor.
 */
package com.zaldavik.drama;

public final class WrappedTemplate extends JsonTemplateBase {

    public final TemplateRegistry inner;

    public WrappedTemplate(TemplateRegistry templateRegistry) {
        this.inner = templateRegistry;
    }
}
