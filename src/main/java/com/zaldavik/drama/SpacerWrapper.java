package com.zaldavik.drama;

import com.yandex.div.data.Hashable;

/** The other kind of {@link DivHashableEntity} beside {@link DividerWrapper}: it holds its entity as {@code value}. */
public final class SpacerWrapper extends DivHashableEntity {
	public final Hashable value;

	public SpacerWrapper(Hashable value) {
		this.value = value;
	}
}
