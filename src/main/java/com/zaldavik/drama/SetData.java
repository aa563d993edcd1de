package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** A set of appearance transitions ("set", the one DelegateWrapper wraps): its items, each an appearance transition template; read and written by SetSerializer. */
public final class SetData implements EntityTemplate {
    public final Field items;

    public SetData(Field items) {
        this.items = items;
    }
}
