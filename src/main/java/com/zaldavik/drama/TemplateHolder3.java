/*
 * An AbstractTemplateHolder that carries one HashableJsonModel, set at construction.
 */
package com.zaldavik.drama;

public final class TemplateHolder3 extends AbstractTemplateHolder {
    public final HashableJsonModel model;

    public TemplateHolder3(HashableJsonModel hashableJsonModel) {
        this.model = hashableJsonModel;
    }
}
