/*
 * Reads and writes range values in JSON, picking the offset, index, start or end variant by the
 * "type" key. Deserializing first checks whether that type names a template in the context. If the
 * named template is an AbstractValueHolder, its own variant overrides the type and its value
 * becomes the parent for parsing. Offset and index hand their fields to dedicated serializers from
 * the ParserComponent, while start and end build fresh objects without reading further keys.
 * Serializing dispatches on the runtime class in the same way, and writes only the type key for
 * start and end.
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

public final class RangeSerializer implements Serializer, Deserializer {

    /**
     * Supplies the lazily created per-variant serializers used in both directions.
     */
    public final ParserComponent provider;

    public RangeSerializer(ParserComponent componentHolder) {
        this.provider = componentHolder;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object value) throws JSONException {
        JSONObject data = (JSONObject) value;
        String type = JsonPropertyParser.readString(context, data, "type");

        AbstractValueHolder range;
        // The type may name a template. If that template is an AbstractValueHolder, its variant replaces
        // the type and its value becomes the parent for the fields.
        EntityTemplate template = context.getTemplates().get(type);
        if (template instanceof AbstractValueHolder) {
            range = (AbstractValueHolder) template;
        } else {
            range = null;
        }

        // For example, with {"type":"index"} and no template named index, the lookup gives null
        // and range stays null. Hash 100346066 then matches and equals confirms it, so Factory13
        // builds an IndexRange with a null parent.
        if (range != null) {
            if (range instanceof ValueHolder9) {
                type = "offset";
            } else if (range instanceof IndexRange) {
                type = "index";
            } else if (range instanceof DelegatingNode) {
                type = "start";
            } else if (range instanceof EndRange) {
                type = "end";
            } else {
                // Any other AbstractValueHolder subclass fails here rather than falling through to the
                // string match.
                throw new NoWhenBranchMatchedException();
            }
        }

        // Switches on String.hashCode and then confirms with equals, because distinct strings can
        // share a hash. A hash match whose equals check fails breaks out to the type-mismatch
        // error.
        switch (type.hashCode()) {
            case -1019779949:
                if (type.equals("offset")) {
                    // A template's value, when present, is passed as the parent so that absent
                    // fields can come from it; without a template the parent is null.
                    return new ValueHolder9(
                            ((OffsetTemplateSerializer) provider.offsetTemplateSerializer.getValue())
                                    .fromJson(context, range != null ? (IntegerTemplate) range.getValue() : null, data)
                    );
                }
                break;
            case 100571:
                if (type.equals("end")) {
                    // The end variant is built from a fresh EndTypeJson, and no further keys of
                    // data are read for it.
                    Factory10 serializer = (Factory10) provider.endTemplateSerializer.getValue();
                    EndTypeJson parent = (EndTypeJson) (range != null ? range.getValue() : null);
                    return new EndRange(
                            new EndTypeJson());
                }
                break;
            case 100346066:
                if (type.equals("index")) {
                    return new IndexRange(
                            ((Factory13) provider.indexTemplateSerializer.getValue())
                                    .fromJson(context, range != null ? (IntValueTemplate) range.getValue() : null, data)
                    );
                }
                break;
            case 109757538:
                if (type.equals("start")) {
                    StartSerializer serializer = (StartSerializer) provider.startTemplateSerializer.getValue();
                    NodeTarget parent = (NodeTarget) (range != null ? range.getValue() : null);
                    return new DelegatingNode(
                            new NodeTarget());
                }
                break;
        }

        // Reached for any type string not matched above, including one whose hash hit a case but
        // failed equals.
        throw ParsingExceptionKt.typeMismatch(data, "type", type);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serializeRange(context, (AbstractValueHolder) value);
    }

    /**
     * Checks run in the order offset, index, start, end, and any other subclass throws
     * NoWhenBranchMatchedException. For offset and index the output is whatever their serializers
     * write from the wrapped template. Start and end produce an object holding only the type key.
     */
    public final JSONObject serializeRange(ParsingContext context, AbstractValueHolder value) {
        if (value instanceof ValueHolder9) {
            return ((OffsetTemplateSerializer) provider.offsetTemplateSerializer.getValue()).toJson(context, ((ValueHolder9) value).item);
        } else if (value instanceof IndexRange) {
            return ((Factory13) provider.indexTemplateSerializer.getValue()).toJson(context, ((IndexRange) value).template);
        } else if (value instanceof DelegatingNode) {
            StartSerializer serializer = (StartSerializer) provider.startTemplateSerializer.getValue();
            JSONObject json = new JSONObject();
            JsonPropertyParser.write(context, json, "type", "start");
            return json;
        } else if (value instanceof EndRange) {
            Factory10 serializer = (Factory10) provider.endTemplateSerializer.getValue();
            JSONObject json = new JSONObject();
            JsonPropertyParser.write(context, json, "type", "end");
            return json;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
