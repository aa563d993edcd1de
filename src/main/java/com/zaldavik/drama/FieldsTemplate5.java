/*
 * Holds a name field and a value field and turns them into JSON by passing itself, with the shared
 * built-in parsing context, to ArrayRemoveValueJsonParser.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldsTemplate5 implements JSONSerializable, JsonTemplate {
  
    public final Field nameField;
    public final Field valueField;
  

  /**
   * Stores both fields as given, without null checks.
   */
  public FieldsTemplate5(final Field nameField,final Field valueField) {

        this.nameField = nameField;
        this.valueField = valueField;
      }


  @Override
  public final JSONObject writeToJSON() {
    // Resolves the lazily created parser before serializing.
    BuiltInParserKt.getBuiltInParserComponent().ZZZ5z.getValue();
    ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
    // The serializer alone decides the shape of the output.
    return ArrayRemoveValueJsonParser.serializeArrayRemoveValue(context, this);
  }
}
