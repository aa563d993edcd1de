/*
 * A BaseResult that carries one FieldsTemplate, fixed at construction.
 */
package com.zaldavik.drama;

public final class ResultHolder extends BaseResult {
    public final FieldsTemplate data;

    public ResultHolder(FieldsTemplate fieldsTemplate) {
        this.data = fieldsTemplate;
    }
}
