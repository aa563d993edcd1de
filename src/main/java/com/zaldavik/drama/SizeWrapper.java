/*
 * A DivEntity holding a single InsetsTemplate, set once in the constructor.
 */
package com.zaldavik.drama;

public final class SizeWrapper extends DivEntity {
    public final InsetsTemplate value;

    public SizeWrapper(InsetsTemplate value) {
        this.value = value;
    }
}
