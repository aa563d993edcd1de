/*
 * A BaseResult that only carries one FiveFieldTemplate, fixed at construction.
 */
package com.zaldavik.drama;

public final class TemplateHolder extends BaseResult {
    public final FiveFieldTemplate delegate;

    public TemplateHolder(FiveFieldTemplate fiveFieldTemplate) {
        this.delegate = fiveFieldTemplate;
    }
}
