package com.zaldavik.drama;

public final class ContentWrapper extends TemplateSerializableBase {
	public final FieldPairTemplate2 content;

	public ContentWrapper(FieldPairTemplate2 content) {
		this.content = content;
	}
}
