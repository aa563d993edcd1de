package com.zaldavik.drama;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/** Request headers of an image load: name to value(s). */
public interface Headers {
    String get(String name);

    /** Map entries, a name to its value or its list of values. */
    Set entries();

    boolean isEmpty();

    void forEach(Function2 action);

    /** A builder that starts with these headers. */
    default HeaderBuilder copyToBuilder() {
        HeaderBuilder builder = new HeaderBuilder(1);
        for (Object o : entries()) {
            Map.Entry entry = (Map.Entry) o;
            String name = String.valueOf(entry.getKey());
            if (entry.getValue() instanceof Iterable) {
                for (Object value : (Iterable) entry.getValue()) builder.add(name, String.valueOf(value));
            } else {
                builder.add(name, String.valueOf(entry.getValue()));
            }
        }
        return builder;
    }
}
