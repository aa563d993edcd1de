/*
 * Base for three value variants. It exposes each variant's wrapped value through one getter and
 * serializes any variant through one shared serializer taken from the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public abstract class SealedValue implements JSONSerializable, JsonTemplate {
    /**
     * Tests the three known subclasses in turn and returns that variant's value field; any other
     * subclass throws NoWhenBranchMatchedException, so a new variant must be added here as well.
     */
    public final Object getValue() {
        if (this instanceof FirstSealedValue) return ((FirstSealedValue) this).value;
        if (this instanceof SecondSealedValue)
            return ((SecondSealedValue) this).value;
        if (this instanceof ThirdSealedValue)
            return ((ThirdSealedValue) this).value;
        else throw new NoWhenBranchMatchedException();
    }

    @Override
    public final JSONObject writeToJSON() {
        SealedValueSerializer serializer = BuiltInParserKt.getBuiltInParserComponent().z252z.getValue();
        return serializer.serializeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

}
