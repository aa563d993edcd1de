/*
 * Template variant that only wraps a ListTemplateData set at construction.
 */
package com.zaldavik.drama;

public final class ListTemplateHolder extends EntityTemplateBase {

    public final ListTemplateData listTemplate;

    public ListTemplateHolder(ListTemplateData listTemplate) {
        this.listTemplate = listTemplate;
    }

}
