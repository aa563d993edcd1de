/*
 * Base for template wrappers that each hold one concrete template value, so callers can serialize
 * any of them or pull out the inner value without knowing the subtype. writeToJSON passes the
 * built-in parsing context and the wrapper to a template serializer taken from the shared built-in
 * parser component. unwrap checks the subtypes one by one in a fixed order and returns the payload
 * of the first match.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public abstract class DivTemplateWrapper2 implements JSONSerializable, JsonTemplate {
    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // The serializer is handed the wrapper itself rather than its unwrapped value.
        return ((TemplateSerializerComponent) BuiltInParserKt.getBuiltInParserComponent().z25Zz.getValue()).writeToJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

    /**
     * Returns Object, so callers cast to the type they expect. Seventeen wrapper subtypes are
     * recognized, and any other subclass throws NoWhenBranchMatchedException.
     */
    public final Object unwrap() {
        if (this instanceof ImageWrapper) {
            return ((ImageWrapper) this).value;
        }
        if (this instanceof GalleryWrapper) {
            return ((GalleryWrapper) this).value;
        }
        if (this instanceof SeparatorWrapper) {
            return ((SeparatorWrapper) this).value;
        }
        if (this instanceof NodeWrapper) {
            return ((NodeWrapper) this).value;
        }
        if (this instanceof DataWrapper) {
            return ((DataWrapper) this).value;
        }
        if (this instanceof HeaderWrapper) {
            return ((HeaderWrapper) this).value;
        }
        // This subtype keeps its payload in a field named content instead of value.
        if (this instanceof ContentHolder2) {
            return ((ContentHolder2) this).content;
        }
        if (this instanceof LinearWrapper) {
            return ((LinearWrapper) this).value;
        }
        if (this instanceof RowWrapper) {
            return ((RowWrapper) this).value;
        }
        if (this instanceof PagerWrapper) {
            return ((PagerWrapper) this).value;
        }
        if (this instanceof EditTextWrapper) {
            return ((EditTextWrapper) this).value;
        }
        if (this instanceof JsonWrapper) {
            return ((JsonWrapper) this).value;
        }
        if (this instanceof OutlineWrapper) {
            return ((OutlineWrapper) this).value;
        }
        if (this instanceof QuoteWrapper) {
            return ((QuoteWrapper) this).value;
        }
        if (this instanceof KeyWrapper) {
            return ((KeyWrapper) this).value;
        }
        if (this instanceof MarkerWrapper) {
            return ((MarkerWrapper) this).value;
        }
        // The last subtype is ActionWrapper3, whose payload field is named action.
        if (!(this instanceof ActionWrapper3)) {
            throw new NoWhenBranchMatchedException();
        }
        return ((ActionWrapper3) this).action;
    }
}
