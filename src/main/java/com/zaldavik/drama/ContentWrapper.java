/*
 * Holds one UnitValueTemplate, fixed at construction, as a TemplateSerializableBase subtype.
 */
package com.zaldavik.drama;

public final class ContentWrapper extends TemplateSerializableBase {
	public final UnitValueTemplate content;

	public ContentWrapper(UnitValueTemplate content) {
		this.content = content;
	}
}
