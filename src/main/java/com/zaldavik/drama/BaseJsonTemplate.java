/*
 * Sealed base for the two JSON templates, ValueWrapper and SlideTransitionTemplate, whose
 * writeToJSON passes itself to a serializer fetched lazily from the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract sealed class BaseJsonTemplate implements JSONSerializable, JsonTemplate permits ValueWrapper, SlideTransitionTemplate {
    @Override
    public final JSONObject writeToJSON() {
        // The lazy value is cast to SlideOverlapTransitionSerializer, so the component must hold
        // that type under this property or the cast throws.
        return ((SlideOverlapTransitionSerializer) BuiltInParserKt.getBuiltInParserComponent().z2Z5.getValue())
                .serializeTransition(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
