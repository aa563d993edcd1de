/*
 * Converts typed value JSON to and from FilterNode subclasses. deserialize reads the type property
 * and sends the nine built-in names to lazily fetched parsers on the ParserComponent, wrapping
 * each result in its node class. Any other name is looked up as a registered template, which must
 * be a BaseResult, and is passed to the value template resolver. serializeValue reverses the
 * mapping by node class and calls the same parser's writer, so each wrapper class is paired with
 * one parser in both directions.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueTypeSerializer implements Serializer, Deserializer {
    /**
     * Parsers are fetched through getValue only when a branch needs them.
     */
    public final ParserComponent component;

    public ValueTypeSerializer(ParserComponent parserComponent) {
        this.component = parserComponent;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        BaseResult baseResult;
        JSONObject jSONObject = (JSONObject) obj;
        String string = JsonPropertyParser.readString(parsingContext, jSONObject, "type");
        // The hashCode switch narrows the name to one candidate and equals confirms it. A
        // different string with a colliding hash breaks out and is treated as a template name.
        switch (string.hashCode()) {
            case -1034364087:
                if (string.equals("number")) {
                    Factory24 factory24 = (Factory24) this.component.numberValueParser.getValue();
                    // getClass serves only as a null check on the fetched parser before the static
                    // call, and the branches below follow the same pattern.
                    factory24.getClass();
                    return new DoubleFilter(Factory24.deserializeValue(parsingContext, jSONObject));
                }
                break;
            case -993141291:
                if (string.equals("property")) {
                    // Property values go through an instance method, unlike the static helpers
                    // used by the other branches.
                    return new ListFilter(((PropertySetterSerializer) this.component.propertyValueParser.getValue()).readProperty(parsingContext, jSONObject));
                }
                break;
            case -891985903:
                if (string.equals("string")) {
                    StringValueParser stringValueParser = (StringValueParser) this.component.stringValueParser.getValue();
                    stringValueParser.getClass();
                    // The serializing side uses the same pairing, so string values map to
                    // ImageSourceWrapper and return through StringValueParser.
                    return new ImageSourceWrapper(StringValueParser.deserializeValue(parsingContext, jSONObject));
                }
                break;
            case 116079:
                if (string.equals("url")) {
                    UrlValueParser urlValueParser = (UrlValueParser) this.component.urlValueParser.getValue();
                    urlValueParser.getClass();
                    return new ContextHolder(UrlValueParser.deserializeValue(parsingContext, jSONObject));
                }
                break;
            case 3083190:
                if (string.equals("dict")) {
                    DictJsonSerializer dictValueParser = (DictJsonSerializer) this.component.dictValueParser.getValue();
                    dictValueParser.getClass();
                    return new ChannelWrapper(DictJsonSerializer.readDict(parsingContext, jSONObject));
                }
                break;
            case 64711720:
                if (string.equals("boolean")) {
                    BooleanValueParser booleanValueParser = (BooleanValueParser) this.component.booleanValueParser.getValue();
                    booleanValueParser.getClass();
                    return new BooleanFilter(BooleanValueParser.deserializeValue(parsingContext, jSONObject));
                }
                break;
            case 93090393:
                if (string.equals("array")) {
                    ArrayValueJsonParser arrayValueParser = (ArrayValueJsonParser) this.component.arrayValueParser.getValue();
                    arrayValueParser.getClass();
                    return new GradientFilter(ArrayValueJsonParser.parseArray(parsingContext, jSONObject));
                }
                break;
            case 94842723:
                if (string.equals("color")) {
                    TemplateSerializer9 templateSerializer9 = (TemplateSerializer9) this.component.colorValueParser.getValue();
                    templateSerializer9.getClass();
                    // color yields an IntegerFilter and integer yields a ValueWrapper6, so node
                    // class names do not match the type names.
                    return new IntegerFilter(TemplateSerializer9.deserializeValue(parsingContext, jSONObject));
                }
                break;
            case 1958052158:
                if (string.equals("integer")) {
                    Factory18 factory18 = (Factory18) this.component.integerValueParser.getValue();
                    factory18.getClass();
                    return new ValueWrapper6(Factory18.deserializeValue(parsingContext, jSONObject));
                }
                break;
        }
        // Unknown types are resolved through a registered template
        EntityTemplate orThrow = parsingContext.getTemplates().getOrThrow(string, jSONObject);
        // A template that exists but is not a BaseResult leaves baseResult null and ends in the
        // mismatch error below, while names with no template at all are left to getOrThrow.
        if (orThrow instanceof BaseResult) {
            baseResult = (BaseResult) orThrow;
        } else {
            baseResult = null;
        }
        if (baseResult != null) {
            return ((ValueTemplateResolver) this.component.valueTemplateResolver.getValue()).resolveValue(parsingContext, baseResult, jSONObject);
        }
        // The error names the type property and the value it held.
        throw ParsingExceptionKt.typeMismatch(jSONObject, "type", string);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // The cast throws ClassCastException for a non-null input that is not a FilterNode.
        return serializeValue(parsingContext, (FilterNode) obj);
    }

    public final JSONObject serializeValue(ParsingContext parsingContext, FilterNode filterNode) {
        // The first instanceof that matches decides which writer runs, so a node that belongs to
        // several of these classes takes the earliest branch.
        if (filterNode instanceof ImageSourceWrapper) {
            StringValueParser stringValueParser = (StringValueParser) this.component.stringValueParser.getValue();
            ExpressionValueTemplate expressionValueTemplate = ((ImageSourceWrapper) filterNode).source;
            stringValueParser.getClass();
            return StringValueParser.serializeValue(parsingContext, expressionValueTemplate);
        } else if (filterNode instanceof DoubleFilter) {
            Factory24 factory24 = (Factory24) this.component.numberValueParser.getValue();
            DoubleData doubleData = ((DoubleFilter) filterNode).value;
            factory24.getClass();
            return Factory24.serializeValue(parsingContext, doubleData);
        } else if (filterNode instanceof ValueWrapper6) {
            Factory18 factory18 = (Factory18) this.component.integerValueParser.getValue();
            DataSource3 dataSource3 = ((ValueWrapper6) filterNode).source;
            factory18.getClass();
            return Factory18.serializeValue(parsingContext, dataSource3);
        } else if (filterNode instanceof BooleanFilter) {
            BooleanValueParser booleanValueParser = (BooleanValueParser) this.component.booleanValueParser.getValue();
            ExpressionWithLabel expressionWithLabel = ((BooleanFilter) filterNode).value;
            booleanValueParser.getClass();
            return BooleanValueParser.serializeValue(parsingContext, expressionWithLabel);
        } else if (filterNode instanceof IntegerFilter) {
            TemplateSerializer9 templateSerializer9 = (TemplateSerializer9) this.component.colorValueParser.getValue();
            ExpressionPair4 expressionPair4 = ((IntegerFilter) filterNode).value;
            templateSerializer9.getClass();
            return TemplateSerializer9.serializeValue(parsingContext, expressionPair4);
        } else if (filterNode instanceof ContextHolder) {
            UrlValueParser urlValueParser = (UrlValueParser) this.component.urlValueParser.getValue();
            UrlData urlData = ((ContextHolder) filterNode).context;
            urlValueParser.getClass();
            return UrlValueParser.serializeValue(parsingContext, urlData);
        } else if (filterNode instanceof ChannelWrapper) {
            DictJsonSerializer dictValueParser = (DictJsonSerializer) this.component.dictValueParser.getValue();
            dictValueParser.getClass();
            // The dict and array writers take the wrapped field directly and pair with readDict
            // and parseArray on the reading side.
            return DictJsonSerializer.writeDict(parsingContext, ((ChannelWrapper) filterNode).channel);
        } else {
            if (filterNode instanceof GradientFilter) {
                ArrayValueJsonParser arrayValueParser = (ArrayValueJsonParser) this.component.arrayValueParser.getValue();
                arrayValueParser.getClass();
                return ArrayValueJsonParser.serializeArray(parsingContext, ((GradientFilter) filterNode).value);
            }
            if (filterNode instanceof ListFilter) {
                return ((PropertySetterSerializer) this.component.propertyValueParser.getValue()).writeProperty(parsingContext, ((ListFilter) filterNode).value);
            }
            // Any other FilterNode, and also null, throws here, because the writing side has no
            // template fallback.
            throw new NoWhenBranchMatchedException();
        }
    }
}
