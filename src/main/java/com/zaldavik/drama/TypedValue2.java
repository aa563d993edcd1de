/*
 * Base for a closed set of Div JSON values. getValue returns the payload field of whichever of
 * eight subclasses this object is. writeToJSON serializes this object through a ValueSerializer
 * from the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public abstract class TypedValue2 implements JSONSerializable, JsonTemplate {

    public final Object getValue() {
        // The checks run in order and the first match wins, so the order matters if one listed
        // type ever extends another.
        if (this instanceof StringValue2) {
            return ((StringValue2) this).value;
        }
        if (this instanceof SettingsHolder2) {
            return ((SettingsHolder2) this).settings;
        }
        if (this instanceof ResultWrapper2) {
            return ((ResultWrapper2) this).source;
        }
        if (this instanceof SourceQuery) {
            return ((SourceQuery) this).source;
        }
        if (this instanceof ResultWrapper) {
            return ((ResultWrapper) this).payload;
        }
        if (this instanceof ConfigHolder4) {
            return ((ConfigHolder4) this).config;
        }
        if (this instanceof ValueHolder5) {
            return ((ValueHolder5) this).value;
        }
        if (this instanceof ResultHolder3) {
            return ((ResultHolder3) this).target;
        }
        // Any unlisted subclass throws NoWhenBranchMatchedException, so a new subclass needs its
        // own branch here.
        throw new NoWhenBranchMatchedException();
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        return ((ValueSerializer) BuiltInParserKt.getBuiltInParserComponent().ZZZ5.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
