/*
 * Serializes an HttpUrl through Externalizable by writing a SerializationMarker and then the URL
 * string as bytes. readExternal reads both back and parses the string with BaseAction.parse.
 * readResolve then hands back the parsed URL in place of this wrapper.
 */
package com.zaldavik.drama;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import kotlin.text.StringsKt;

public final class ExternalizedPayload implements Externalizable {
   public SerializationMarker type;
   public HttpUrl value;
   private static final long serialVersionUID = 0L;

   /**
    * Java serialization calls this after readExternal, so callers that deserialize receive the
    * HttpUrl rather than the wrapper.
    */
   private final Object readResolve() {
      return this.value;
   }

   @Override
   public final void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
      // Reads must follow the order that writeExternal uses: the marker object first, then the
      // byte array.
      SerializationMarker marker = this.type = (SerializationMarker) input.readObject();
      byte[] bytes = (byte[]) input.readObject();
      marker.getClass();
      this.value = BaseAction.parse(StringsKt.decodeToString(bytes));
   }

   @Override
   public final void writeExternal(ObjectOutput output) throws IOException {
      output.writeObject(this.type);
      SerializationMarker marker = this.type;
      HttpUrl url = this.value;
      marker.getClass();
      output.writeObject(StringsKt.encodeToByteArray(url.urlString));
   }
}
