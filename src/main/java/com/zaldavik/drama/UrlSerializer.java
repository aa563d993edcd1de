/*
 * Serializes HttpUrl values as plain strings for kotlinx.serialization under the primitive
 * descriptor name "io.ktor.http.Url", with one shared instance. Encoding writes urlString, and
 * decoding turns the string back into a URL through BaseAction.parseUrl.
 */
package com.zaldavik.drama;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UrlSerializer implements KSerializer {
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("io.ktor.http.Url", PrimitiveKind.STRING.INSTANCE);
    public static final UrlSerializer instance = new UrlSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any value that is not an HttpUrl throws ClassCastException here.
        HttpUrl url = (HttpUrl) value;
        encoder.encodeString(url.urlString);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return BaseAction.parseUrl(decoder.decodeString());
    }
}
