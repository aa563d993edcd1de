/*
 * A ValueContainer that only holds one FieldsTemplate8 given at construction.
 */
package com.zaldavik.drama;

public final class TemplateHolder2 extends ValueContainer {

    public final FieldsTemplate8 template;

    public TemplateHolder2(FieldsTemplate8 entity) {
        this.template = entity;
    }
}
