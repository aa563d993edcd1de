/*
 * Converts value templates between JSON objects and nine BaseResult wrapper kinds: string, number,
 * integer, boolean, color, url, dict, array and property. Deserializing reads the "type" field and
 * looks it up among the context's templates. A registered BaseResult there overrides the type and
 * becomes the parent template passed to the per-kind serializer. Serializing dispatches on the
 * value's runtime class and hands its wrapped field to the matching serializer. Both directions
 * fetch serializers from the holder, and an unknown kind fails in either direction.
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

public final class TemplateValueConverter implements Serializer, Deserializer {
    /**
     * Supplies each per-kind serializer through a getValue call made on every use.
     */
    public final ParserComponent holder;

    public TemplateValueConverter(ParserComponent holder) {
        this.holder = holder;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        // The input must be a JSONObject, or the cast throws ClassCastException.
        JSONObject json = (JSONObject) data;
        String type = JsonPropertyParser.readString(context, json, "type");
        // The "type" string doubles as a template name, and the lookup yields null when nothing is
        // registered under it.
        EntityTemplate entityTemplate = context.getTemplates().get(type);
        BaseResult parent;
        // Only BaseResult templates can act as a parent; any other registered template is ignored,
        // and the raw type string is used as written.
        if (entityTemplate instanceof BaseResult) {
            parent = (BaseResult) entityTemplate;
        } else {
            parent = null;
        }
        // a registered template decides the value type instead of the "type" field
        if (parent != null) {
            // For example, "type": "brandColor" naming a registered ConfigHolder becomes "color",
            // and that holder's params seed the color serializer.
            if (parent instanceof StringValueTemplate) {
                type = "string";
            } else if (parent instanceof ResultHolder) {
                type = "number";
            } else if (parent instanceof IntegerVariableTemplate) {
                type = "integer";
            } else if (parent instanceof BooleanValueTemplate) {
                type = "boolean";
            } else if (parent instanceof ConfigHolder) {
                type = "color";
            } else if (parent instanceof UrlValueTemplate) {
                type = "url";
            } else if (parent instanceof WrappedSource) {
                type = "dict";
            } else if (parent instanceof ArrayValueTemplate) {
                type = "array";
            } else {
                // A BaseResult of none of the nine kinds ends parsing with
                // NoWhenBranchMatchedException.
                if (!(parent instanceof TemplateHolder)) {
                    throw new NoWhenBranchMatchedException();
                }
                type = "property";
            }
        }
        // The hash only narrows the candidates, and each case's equals check confirms the exact
        // literal; a mismatch breaks out to the typeMismatch throw.
        switch (type.hashCode()) {
            case -1034364087:
                if (type.equals("number")) {
                    // When parent is non-null here, it must be a ResultHolder, because a non-null
                    // parent forced type to "number" above; with no template, the serializer gets
                    // a null parent.
                    NumberTemplateSerializer serializer = (NumberTemplateSerializer) this.holder.numberTemplate.getValue();
                    FieldsTemplate parentTemplate = parent != null ? ((ResultHolder) parent).data : null;
                    return new ResultHolder(serializer.deserialize(context, parentTemplate, json));
                }
                break;
            case -993141291:
                if (type.equals("property")) {
                    // The same pairing holds in every case below: a non-null parent always has the
                    // class that selected this branch, so each cast matches.
                    FiveFieldTemplate accessor = ((PropertyAccessorSerializer) this.holder.propertyAccessorBinder.getValue()).deserializeAccessor(context, parent != null ? ((TemplateHolder) parent).delegate : null, json);
                    return new TemplateHolder(accessor);
                }
                break;
            case -891985903:
                if (type.equals("string")) {
                    StringVariableSerializer serializer = (StringVariableSerializer) this.holder.stringVariableSerializer.getValue();
                    StringTemplateData parentTemplate = parent != null ? ((StringValueTemplate) parent).template : null;
                    return new StringValueTemplate(serializer.deserialize(context, parentTemplate, json));
                }
                break;
            case 116079:
                if (type.equals("url")) {
                    UrlVariableSerializer serializer = (UrlVariableSerializer) this.holder.urlVariableSerializer.getValue();
                    UrlTemplateData parentTemplate = parent != null ? ((UrlValueTemplate) parent).template : null;
                    return new UrlValueTemplate(serializer.deserialize(context, parentTemplate, json));
                }
                break;
            case 3083190:
                if (type.equals("dict")) {
                    DictTemplateSerializer serializer = (DictTemplateSerializer) this.holder.templateDictSerializer.getValue();
                    FieldPairTemplate3 parentTemplate = parent != null ? ((WrappedSource) parent).source : null;
                    return new WrappedSource(DictTemplateSerializer.deserializeDict(context, parentTemplate, json));
                }
                break;
            case 64711720:
                if (type.equals("boolean")) {
                    BooleanTemplateSerializer serializer = (BooleanTemplateSerializer) this.holder.booleanTemplate.getValue();
                    BooleanVariableTemplate parentTemplate = parent != null ? ((BooleanValueTemplate) parent).template : null;
                    return new BooleanValueTemplate(BooleanTemplateSerializer.parseBooleanTemplate(context, parentTemplate, json));
                }
                break;
            case 93090393:
                if (type.equals("array")) {
                    ArrayValueTemplateSerializer serializer = (ArrayValueTemplateSerializer) this.holder.templateArraySerializer.getValue();
                    ArrayValueTemplate2 parentTemplate = parent != null ? ((ArrayValueTemplate) parent).template : null;
                    return new ArrayValueTemplate(ArrayValueTemplateSerializer.deserializeArray(context, parentTemplate, json));
                }
                break;
            case 94842723:
                if (type.equals("color")) {
                    ColorTemplateSerializer serializer = (ColorTemplateSerializer) this.holder.colorTemplateSerializer.getValue();
                    ColorTemplate parentTemplate = parent != null ? ((ConfigHolder) parent).params : null;
                    return new ConfigHolder(serializer.deserialize(context, parentTemplate, json));
                }
                break;
            case 1958052158:
                if (type.equals("integer")) {
                    IntegerVariableSerializer serializer = (IntegerVariableSerializer) this.holder.integerVariableSerializer.getValue();
                    NameValueTemplate parentTemplate = parent != null ? ((IntegerVariableTemplate) parent).template : null;
                    return new IntegerVariableTemplate(serializer.deserialize(context, parentTemplate, json));
                }
                break;
            default:
                break;
        }
        // This is reached for any type outside the nine names, e.g. "type": "date" with no
        // registered template, and it reports the mismatch on the "type" key.
        throw ParsingExceptionKt.typeMismatch(json, "type", type);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Non-BaseResult values fail this cast with ClassCastException.
        return serializeValue(context, (BaseResult) value);
    }

    /**
     * Checks each of the nine kinds in turn, unwraps the field that deserialize wrapped, and
     * returns the serializer's JSONObject unchanged.
     */
    public final JSONObject serializeValue(ParsingContext context, BaseResult value) {
        if (value instanceof StringValueTemplate) {
            StringVariableSerializer serializer = (StringVariableSerializer) this.holder.stringVariableSerializer.getValue();
            return serializer.serialize(context, ((StringValueTemplate) value).template);
        }
        if (value instanceof ResultHolder) {
            NumberTemplateSerializer serializer = (NumberTemplateSerializer) this.holder.numberTemplate.getValue();
            return serializer.serialize(context, ((ResultHolder) value).data);
        }
        if (value instanceof IntegerVariableTemplate) {
            IntegerVariableSerializer serializer = (IntegerVariableSerializer) this.holder.integerVariableSerializer.getValue();
            return serializer.serialize(context, ((IntegerVariableTemplate) value).template);
        }
        if (value instanceof BooleanValueTemplate) {
            BooleanTemplateSerializer serializer = (BooleanTemplateSerializer) this.holder.booleanTemplate.getValue();
            return BooleanTemplateSerializer.toJson(context, ((BooleanValueTemplate) value).template);
        }
        if (value instanceof ConfigHolder) {
            ColorTemplateSerializer serializer = (ColorTemplateSerializer) this.holder.colorTemplateSerializer.getValue();
            return serializer.serialize(context, ((ConfigHolder) value).params);
        }
        if (value instanceof UrlValueTemplate) {
            UrlVariableSerializer serializer = (UrlVariableSerializer) this.holder.urlVariableSerializer.getValue();
            return serializer.serialize(context, ((UrlValueTemplate) value).template);
        }
        if (value instanceof WrappedSource) {
            DictTemplateSerializer serializer = (DictTemplateSerializer) this.holder.templateDictSerializer.getValue();
            return DictTemplateSerializer.serializeDict(context, ((WrappedSource) value).source);
        }
        if (value instanceof ArrayValueTemplate) {
            ArrayValueTemplateSerializer serializer = (ArrayValueTemplateSerializer) this.holder.templateArraySerializer.getValue();
            return ArrayValueTemplateSerializer.serialize(context, ((ArrayValueTemplate) value).template);
        }
        // Any BaseResult outside the nine kinds throws instead of producing JSON.
        if (!(value instanceof TemplateHolder)) {
            throw new NoWhenBranchMatchedException();
        }
        return ((PropertyAccessorSerializer) this.holder.propertyAccessorBinder.getValue()).serializeAccessor(context, ((TemplateHolder) value).delegate);
    }
}
