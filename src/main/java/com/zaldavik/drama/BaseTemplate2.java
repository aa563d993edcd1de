package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class BaseTemplate2 implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONObject writeToJSON() {
        DimensionConverter converter = BuiltInParserKt.getBuiltInParserComponent().Zzzz2.getValue();
        return converter.serializeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
