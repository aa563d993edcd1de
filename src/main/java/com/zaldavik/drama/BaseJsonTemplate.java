package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class BaseJsonTemplate implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONObject writeToJSON() {
        return ((TransitionTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().z2Z5.getValue())
                .serializeTransition(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
