package com.zaldavik.drama;

public final class DividerWrapper extends DivHashableEntity {
	public final ExpressionPair2 divider;

	public DividerWrapper(ExpressionPair2 divider) {
		this.divider = divider;
	}
}
