package com.zaldavik.drama;

/** The text variant of a text-or-url value template. */
public final class ElementHolder extends SerializableTemplate2 {
    public final ElementTemplateSerializer template;

    public ElementHolder(ElementTemplateSerializer template) {
        this.template = template;
    }
}
