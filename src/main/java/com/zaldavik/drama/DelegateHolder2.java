/*
 * Immutable holder that exposes one animation template as an entity template subtype.
 */
package com.zaldavik.drama;

public final class DelegateHolder2 extends EntityTemplateBase {
    public final AnimationTemplate4 value;

    public DelegateHolder2(AnimationTemplate4 value) {
        this.value = value;
    }
}
