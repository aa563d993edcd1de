/*
 * Validates one parsed value or list using a rule chosen by kind, which is fixed at construction.
 * The single-value isValid casts its input to Long, Double or String depending on kind, so a value
 * of the wrong type throws ClassCastException instead of returning false. Most kinds require a
 * non-negative Long. Kind 4 requires a string pattern, kind 8 a positive Double, and kinds 18 and
 * 28 a Double between 0 and 1. The list overload requires at least one element.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class BufferPool2 implements ValueValidator, ListValidator {

    public final int kind;

    public BufferPool2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValid(Object value) {
        switch (kind) {
            case 0:
                return (Long) value >= 0L;
            case 1:
                return (Long) value >= 0L;
            case 2:
                return (Long) value >= 0L;
            case 3:
                return (Long) value >= 0L;
            case 4:
                // Accepts a non-empty string that neither starts nor ends with a slash. "a/b"
                // passes and "/a" and "a/" fail. "" also fails because .+ needs at least one
                // character.
                return ParsingValidatorsKt.doesMatch((String) value, "^(?!/)(.+)(?<!/)$");
            case 5:
                return (Long) value >= 0L;
            case 6:
                return (Long) value >= 0L;
            case 8:
                // The test is strictly greater, so 0.0 is rejected here, while the Long kinds
                // accept 0.
                return (Double) value > 0.0;
            case 9:
                return (Long) value >= 0L;
            case 10:
                return (Long) value >= 0L;
            case 11:
                return (Long) value >= 0L;
            case 12:
                return (Long) value >= 0L;
            case 14:
                return (Long) value >= 0L;
            case 16:
                return (Long) value >= 0L;
            case 17:
                return (Long) value >= 0L;
            case 18: {
                double doubleValue = (Double) value;
                // Both bounds are inclusive: 0.0 and 1.0 pass, and 1.01 fails.
                return doubleValue >= 0.0 && doubleValue <= 1.0d;
            }
            case 19:
                return (Long) value >= 0L;
            case 20:
                return (Long) value >= 0L;
            case 21:
                return (Long) value >= 0L;
            case 22:
                return (Long) value >= 0L;
            case 24:
                return (Long) value >= 0L;
            case 25:
                return (Long) value >= 0L;
            case 26:
                return (Long) value >= 0L;
            case 27:
                return (Long) value >= 0L;
            case 28: {
                double doubleValue = (Double) value;
                return doubleValue >= 0.0 && doubleValue <= 1.0d;
            }
            // Kinds 7, 13, 15 and 23, plus any number outside 0–28, land here and are cast to
            // Long.
            default:
                return (Long) value >= 0L;
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (kind) {
            case 7:
                return value.size() >= 1;
            case 13:
                return value.size() >= 1;
            case 15:
                return value.size() >= 1;
            default:
                return value.size() >= 1;
        }
    }
}
