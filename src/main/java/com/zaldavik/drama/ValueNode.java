/*
 * Abstract base for a value that is one of three wrapper subtypes, each holding a content object.
 * hash and getPayload both branch on the concrete subtype to reach that content. writeToJSON hands
 * the whole node to a shared serializer.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public abstract class ValueNode implements JSONSerializable, Hashable {
	public Integer cachedHash;

	@Override
	public final int hash() {
		Number v = cachedHash;
		if (v != null) {
			return v.intValue();
		} else {
			// The class hash comes from the runtime subclass, so the subtype itself contributes to
			// the result.
			int hashCode = Reflection.getOrCreateKotlinClass(getClass()).hashCode();
			int hash;
			if (this instanceof VariantOne) {
				hash = ((VariantOne) this).content.hash();
			} else if (this instanceof DivWrapperWrapper) {
				hash = ((DivWrapperWrapper) this).content.hash();
			} else {
				if (!(this instanceof VariantThree)) {
					// Any subclass other than the three handled ones fails here, so adding a
					// subtype needs a branch in this method and in getPayload.
					throw new NoWhenBranchMatchedException();
				}

				hash = ((VariantThree) this).content.hash();
			}

			// Example: a class hash of 40 plus a content hash of 3 gives 43, which is stored in
			// cachedHash for later calls.
			int result = hashCode + hash;
			this.cachedHash = result;
			return result;
		}
	}

	@Override
	public final JSONObject writeToJSON() {
		ValueSerializer3 serializer = (ValueSerializer3) BuiltInParserKt.getBuiltInParserComponent().valueNodeSerializer.getValue();
		ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
		return serializer.toJson(context, this);
	}

	public final ValueProvider2 getPayload() {
		if (this instanceof VariantOne) {
			return ((VariantOne) this).content;
		} else if (this instanceof DivWrapperWrapper) {
			return ((DivWrapperWrapper) this).content;
		} else if (this instanceof VariantThree) {
			return ((VariantThree) this).content;
		} else {
			throw new NoWhenBranchMatchedException();
		}
	}
}
