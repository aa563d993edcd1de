/*
 * TypedValue2 subclass whose only state is an EntityTemplateImpl payload, set once in the
 * constructor.
 */
package com.zaldavik.drama;

public final class ResultWrapper extends TypedValue2 {
    public final EntityTemplateImpl payload;

    public ResultWrapper(EntityTemplateImpl entityTemplateImpl) {
        this.payload = entityTemplateImpl;
    }
}
