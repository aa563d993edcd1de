/*
 * Builds body converters for a given Type from a Gson instance's TypeAdapter. The default path
 * wraps the adapter in GsonBodyConverter, and the annotated path wraps the same Gson and adapter
 * in BannerAdHandler.
 */
package com.zaldavik.drama;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverters extends TypeAdapterFactory {
    public final Gson gson;

    public GsonConverters(Gson gson) {
        this.gson = gson;
    }

    @Override // com.zaldavik.drama.TypeAdapterFactory
    public final BodyConverter2 createDefaultAdapter(Type type) {
        // TypeToken.get keeps generic parameters, so a List of a given element type gets that
        // element's adapter rather than a raw-list one.
        TypeToken token = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(token);
        return new GsonBodyConverter(gson, adapter);
    }

    @Override // com.zaldavik.drama.TypeAdapterFactory
    public final BodyConverter2 createAdapter(Type type, Annotation[] annotations, AdapterHookSpec retrofit) {
        TypeToken token = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(token);
        // Only the type chooses the adapter here, because annotations and retrofit are not read.
        return new BannerAdHandler(5, gson, adapter);
    }
}
