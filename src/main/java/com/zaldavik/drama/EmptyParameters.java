package com.zaldavik.drama;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The parameters of a query with none ({@link RemoteFetcher2#parseQuery} of an empty text). */
public final class EmptyParameters implements ParameterValues {
    public static final EmptyParameters INSTANCE = new EmptyParameters();

    private EmptyParameters() {
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Set<Map.Entry<String, List<String>>> entries() {
        return Collections.emptySet();
    }

    @Override
    public String get(String key) {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void forEach(Function2<? super String, ? super List<String>, Unit> function) {
    }
}
