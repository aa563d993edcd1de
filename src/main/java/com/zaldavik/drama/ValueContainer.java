/*
 * Base class for a fixed set of container subclasses, each holding one payload under its own field
 * name. getValue reaches that payload by testing the runtime class against each known subclass in
 * turn. writeToJSON hands the whole object to the shared ValueContainerSerializer. A new subclass
 * needs its own branch in getValue, or that call throws.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public abstract class ValueContainer implements JSONSerializable, JsonTemplate {

    /**
     * Tests run in order and the first instanceof match wins; the chain covers twenty-one
     * subclasses. Five of them keep the payload under a name other than value: ContentHolder,
     * StateHolder3, SourceHolder2, TemplateHolder2 and ProviderValueContainer.
     */
    public final Object getValue() {
        if (this instanceof FirstValueContainer) {
            return ((FirstValueContainer) this).value;
        } else if (this instanceof ContentHolder) {
            return ((ContentHolder) this).content;
        } else if (this instanceof ThirdValueContainer) {
            return ((ThirdValueContainer) this).value;
        } else if (this instanceof FourthValueContainer) {
            return ((FourthValueContainer) this).value;
        } else if (this instanceof FifthValueContainer) {
            return ((FifthValueContainer) this).value;
        } else if (this instanceof StateHolder3) {
            return ((StateHolder3) this).target;
        } else if (this instanceof SeventhValueContainer) {
            return ((SeventhValueContainer) this).value;
        } else if (this instanceof EighthValueContainer) {
            return ((EighthValueContainer) this).value;
        } else if (this instanceof SourceHolder2) {
            return ((SourceHolder2) this).source;
        } else if (this instanceof TenthValueContainer) {
            return ((TenthValueContainer) this).value;
        } else if (this instanceof EleventhValueContainer) {
            return ((EleventhValueContainer) this).value;
        } else if (this instanceof TwelfthValueContainer) {
            return ((TwelfthValueContainer) this).value;
        } else if (this instanceof ThirteenthValueContainer) {
            return ((ThirteenthValueContainer) this).value;
        } else if (this instanceof FourteenthValueContainer) {
            return ((FourteenthValueContainer) this).value;
        } else if (this instanceof FifteenthValueContainer) {
            return ((FifteenthValueContainer) this).value;
        } else if (this instanceof SixteenthValueContainer) {
            return ((SixteenthValueContainer) this).value;
        } else if (this instanceof SeventeenthValueContainer) {
            return ((SeventeenthValueContainer) this).value;
        } else if (this instanceof TemplateHolder2) {
            return ((TemplateHolder2) this).template;
        } else if (this instanceof ProviderValueContainer) {
            return ((ProviderValueContainer) this).provider;
        } else if (this instanceof TwentiethValueContainer) {
            return ((TwentiethValueContainer) this).value;
        } else if (this instanceof TwentyFirstValueContainer) {
            return ((TwentyFirstValueContainer) this).value;
        } else {
            // Any subclass not listed above fails at runtime with NoWhenBranchMatchedException
            // rather than returning null.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Serialization goes through the serializer taken from the ZzZZz entry together with the
     * built-in context, so this method never inspects the subclass itself.
     */
    @Override
    public final JSONObject writeToJSON() {
        ValueContainerSerializer serializer = (ValueContainerSerializer) BuiltInParserKt.getBuiltInParserComponent().ZzZZz.getValue();
        return serializer.toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
