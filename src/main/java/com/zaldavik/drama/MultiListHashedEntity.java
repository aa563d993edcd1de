/*
 * Div entity holding an expression and three optional item lists, with a memoized hash and JSON
 * output through a shared writer. hash() adds the class hash, each list's element hashes and the
 * expression's hash, then caches the total.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class MultiListHashedEntity implements JSONSerializable, Hashable {
    public final Expression expression;
    public final List firstItems;
    /**
     * Null until the first hash() call, which then returns it unchanged. List changes made after
     * that call are not reflected unless this is set back to null.
     */
    public Integer cachedHash;
    public final List secondItems;
    public final List thirdItems;

    public MultiListHashedEntity(Expression expression, List firstItems, List secondItems, List thirdItems) {
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.thirdItems = thirdItems;
        this.expression = expression;
    }

    @Override
    public final int hash() {
        Integer value = this.cachedHash;
        if (value != null) {
            return value.intValue();
        }

        int hash2 = Reflection.getOrCreateKotlinClass(MultiListHashedEntity.class).hashCode();
        List list2 = this.firstItems;
        int sum2 = 0;
        if (list2 != null) {
            // Elements must be ChildSpec or the cast throws ClassCastException. The sum ignores
            // order, so [a, b] and [b, a] hash alike. A null list adds nothing, just like an empty
            // one.
            Iterator it = list2.iterator();
            int sum = 0;
            while (it.hasNext()) sum += ((ChildSpec) it.next()).hash();
            hash2 += sum;
        }

        List list3 = this.secondItems;
        if (list3 != null) {
            Iterator it2 = list3.iterator();
            int sum = 0;
            while (it2.hasNext()) sum += ((SlideTemplate) it2.next()).hash();
            hash2 += sum;
        }

        List list4 = this.thirdItems;
        if (list4 != null) {
            Iterator it3 = list4.iterator();
            while (it3.hasNext()) sum2 += ((FunctionTemplate) it3.next()).hash();
            hash2 += sum2;
        }

        // Int addition wraps on overflow. For example, a class hash of 10, element hashes 5 and 7
        // and an expression hash of 3 give 25. A null expression throws NullPointerException.
        int result = hash2 + this.expression.hashCode();
        this.cachedHash = result;
        return result;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Delegates to the MultiListEntityWriter held by the parser component's z555z field,
        // passing the built-in parsing context.
        return ((MultiListEntityWriter) BuiltInParserKt.getBuiltInParserComponent().z555z.getValue()).write(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
