/*
 * Holds one ModalState in a final field set at construction.
 */
package com.zaldavik.drama;

public final class SourceHolder4 extends SerializableTemplate {

    public final ModalState holder;

    public SourceHolder4(ModalState holder) {
        this.holder = holder;
    }

}
