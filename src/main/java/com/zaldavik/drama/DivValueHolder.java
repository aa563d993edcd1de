/*
 * Immutable TemplateSerializableBase variant that carries one SerializableTemplate3 in content.
 */
package com.zaldavik.drama;

public final class DivValueHolder extends TemplateSerializableBase {
    public final SerializableTemplate3 content;

    public DivValueHolder(SerializableTemplate3 serializableTemplate3) {
        this.content = serializableTemplate3;
    }
}
