/*
 * Backs several helper roles with one data object whose type depends on the constructor: a Bundle,
 * a CaseInsensitiveMap, a callback deque, a request builder or a list of class names. The multimap
 * methods treat data as a Map from names to value lists, offerToPool treats it as a deque, and
 * build treats it as a FileResolver. Each method therefore works only on an instance built for its
 * role, and on any other instance it fails with ClassCastException.
 */
package com.zaldavik.drama;

import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

public abstract class HeaderMultiMap implements MutableMultiMap, Converter2 {

    public final Object data;

    public HeaderMultiMap(Object obj) {
        this.data = obj;
    }

    public HeaderMultiMap(int i) {
        switch (i) {
            case 3:
                this.data = new Bundle();
                return;
            case 4:
                this.data = new CaseInsensitiveMap();
                return;
            // Any code other than 3 or 4 gives the deque that offerToPool fills.
            default:
                char[] chars = HashCodeUtils.CHAR_TABLE;
                Object pool = new ArrayDeque(20);
                this.data = pool;
                return;
        }
    }

    public HeaderMultiMap(String str, int i) {
        switch (i) {
            case 5:
                RequestBuilder2 requestBuilder2 = new RequestBuilder2();
                this.data = requestBuilder2;
                if (str == null) {
                    // A null url is rejected before any builder setup.
                    throw new IllegalArgumentException("url can not be null.");
                }
                requestBuilder2.setUrl(str);
                requestBuilder2.setTag(Object.class, null);
                new ArrayList(20);
                return;
            default:
                Pattern.compile(StringDecoder.decode(new byte[0], Utf8Constants.keyBytes));
                this.data = CollectionsKt.listOf(new String[]{BaseHolder.class.getName(), HeaderMultiMap.class.getName()});
                new ConcurrentSkipListMap(Comparator.reverseOrder());
                new ThreadLocal();
                return;
        }
    }

    public boolean accepts(MarkerInterface3 markerInterface3) { return false; }

    // keeps at most 20 pooled callbacks
    public void offerToPool(ActionCallback actionCallback) {
        ArrayDeque<ActionCallback> arrayDeque = (ArrayDeque) this.data;
        if (arrayDeque.size() < 20) {
            // Once 20 callbacks are held, further ones are silently dropped.
            arrayDeque.offer(actionCallback);
        }
    }

    public void validateName(String str) {
    }

    @Override
    public Set entries() {
        return Collections.unmodifiableSet(((Map) this.data).entrySet());
    }

    @Override
    public Set names() {
        // Returns the map's own key view, not a read-only one as entries does.
        return ((Map) this.data).keySet();
    }

    @Override
    public void appendAll(String str, Iterable iterable) {
        // The key's list is created first, so the key exists even when the iterable is empty.
        // Every value is validated before any is added, so a rejected value leaves the list
        // unchanged.
        List list = ensureListForKey(str);
        for (String str2 : (Iterable<String>) iterable) {
            validateValue(str2);
        }
        CollectionsKt.addAll((Collection) list, iterable);
    }

    @Override
    public List getAll(String str) {
        return (List) ((Map) this.data).get(str);
    }

    public void clear() {
        ((Map) this.data).clear();
    }

    public List ensureListForKey(String str) {
        Map map = (Map) this.data;
        List list = (List) map.get(str);
        // validateName runs only when a key is first added; later appends to that key skip it.
        if (list == null) {
            list = new ArrayList();
            validateName(str);
            map.put(str, list);
        }
        return list;
    }

    public void validateValue(String str) {
    }

    public String get(String str) {
        List list = getAll(str);
        if (list != null) {
            // Gives the first value, or null for an absent key or an empty list.
            return (String) CollectionsKt.firstOrNull(list);
        }
        return null;
    }

    public void append(String str, String str2) {
        validateValue(str2);
        ensureListForKey(str).add(str2);
    }

    @Override
    public Loader3 build(LoaderRegistry registry) {
        return new MultiTypeModelLoader((FileResolver) this.data, 2);
    }

    public void registerCallback(CallbackRegistrar registrar) {
        registrar.register(new IndexedCallback(this, 21));
    }
}
