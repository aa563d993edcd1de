/*
 * Stores the given ExpressionPair2 divider in its final value field.
 */
package com.zaldavik.drama;

public final class DividerWrapper extends DivHashableEntity {
	public final ExpressionPair2 value;

	public DividerWrapper(ExpressionPair2 divider) {
		this.value = divider;
	}
}
