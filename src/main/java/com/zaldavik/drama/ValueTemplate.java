/*
 * A BaseNode that holds exactly one TemplateValue, which cannot be changed after construction.
 */
package com.zaldavik.drama;

public final class ValueTemplate extends BaseNode {
    public final TemplateValue value;

    public ValueTemplate(TemplateValue value) {
        this.value = value;
    }
}
