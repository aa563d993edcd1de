package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

/**
 * A property variable: its value is read through the getter expression and written through the
 * setter actions, which see the new value under newValueVariableName.
 */
public final class ListData implements JSONSerializable, Hashable {
    public Integer cachedHash;

    public final Expression getter;
    public final String name;
    public final String newValueVariableName;
    public final List<ActionModel> setters;
    public final Expression valueType;

    public ListData(Expression getter, String name, String newValueVariableName, List<ActionModel> setters, Expression valueType) {
        this.getter = getter;
        this.name = name;
        this.newValueVariableName = newValueVariableName;
        this.setters = setters;
        this.valueType = valueType;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int hash = Reflection.getOrCreateKotlinClass(ListData.class).hashCode() + this.getter.hashCode()
                + this.name.hashCode() + this.newValueVariableName.hashCode();
        int settersHash = 0;
        if (this.setters != null) {
            for (ActionModel setter : this.setters) {
                settersHash += setter.hash();
            }
        }
        hash += settersHash + this.valueType.hashCode();
        this.cachedHash = Integer.valueOf(hash);
        return hash;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        return ((PropertySetterSerializer) BuiltInParserKt.getBuiltInParserComponent().propertyValueParser.getValue())
                .writeProperty(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
