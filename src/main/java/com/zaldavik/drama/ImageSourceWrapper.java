/*
 * Holds one ExpressionValueTemplate in its final source field, as a FilterNode subtype.
 */
package com.zaldavik.drama;

public final class ImageSourceWrapper extends FilterNode {
	public final ExpressionValueTemplate source;

	public ImageSourceWrapper(ExpressionValueTemplate source) {
		super();
		this.source = source;
	}
}
