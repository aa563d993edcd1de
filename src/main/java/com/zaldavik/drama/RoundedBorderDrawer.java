/*
 * Parses a decimal float from part of a string and, separately, draws a rectangle with rounded
 * corners. parseFloat reads an optional sign, digits with at most one point and an optional
 * exponent, and returns NaN for text it cannot represent. It leaves position just past the last
 * character it consumed. draw reuses that same position field as both corner radii, so the radius
 * is whatever was last stored in it.
 */
package com.zaldavik.drama;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class RoundedBorderDrawer implements BorderDrawer {
    public int position;

    /**
     * Exact float powers 10^0 to 10^38, indexed by exponent.
     */
    public static final float[] POSITIVE_POWERS_OF_TEN = {1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1E06F, 1E07F, 1E08F, 1E09F,
            1E10F, 1E11F, 1E12F, 1E13F, 1E14F, 1E15F, 1E16F, 1E17F, 1E18F, 1E19F, 1E20F, 1E21F, 1E22F, 1E23F, 1E24F,
            1E25F, 1E26F, 1E27F, 1E28F, 1E29F, 1E30F, 1E31F, 1E32F, 1E33F, 1E34F, 1E35F, 1E36F, 1E37F, 1E38F};

    /**
     * Powers 10^0 down to 10^-38, indexed by the negated exponent.
     */
    public static final float[] NEGATIVE_POWERS_OF_TEN = {1.0F, 0.1F, 0.01F, 0.001F, 0.0001F, 1e-05F, 1e-06F, 1e-07F, 1e-08F, 1e-09F,
            1e-10F, 1e-11F, 1e-12F, 1e-13F, 1e-14F, 1e-15F, 1e-16F, 1e-17F, 1e-18F, 1e-19F, 1e-20F, 1e-21F, 1e-22F,
            1e-23F, 1e-24F, 1e-25F, 1e-26F, 1e-27F, 1e-28F, 1e-29F, 1e-30F, 1e-31F, 1e-32F, 1e-33F, 1e-34F, 1e-35F,
            1e-36F, 1e-37F, 1e-38F};

    public final float parseFloat(int start, int end, String s) {
        this.position = start;
        // An empty range yields NaN with position left at start.
        if (start >= end) {
            return Float.NaN;
        }
        char charAt = s.charAt(start);
        boolean z = false;
        boolean z2 = false;
        if (charAt != '+') {
            if (charAt == '-') {
                z = true;
                this.position++;
            }
        } else {
            this.position++;
        }
        int i = this.position;
        // j collects significant digits; i2 is the point's offset from the first digit; i3 counts
        // zeros before any nonzero digit; i4 counts digits in j; i5 holds zeros not yet folded
        // into j and later becomes the power of ten.
        long j = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        while (true) {
            int i6 = this.position;
            if (i6 >= end) {
                break;
            }
            char charAt2 = s.charAt(i6);
            // Zeros are deferred: before the first nonzero digit they only count in i3, and
            // afterwards in i5 until a nonzero digit folds them into j. So "1200" leaves j = 12
            // and i5 = 2.
            if (charAt2 == '0') {
                if (i4 == 0) {
                    i3++;
                } else {
                    i5++;
                }
            } else if ('1' <= charAt2 ? charAt2 < ':' : false) {
                i4 += i5;
                while (i5 > 0) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so checking before each multiply
                    // keeps j * 10 within a long; the j < 0 test below catches the added digit.
                    if (j > 922337203685477580L) {
                        return Float.NaN;
                    }
                    j *= 10;
                    i5--;
                }
                if (j > 922337203685477580L) {
                    return Float.NaN;
                }
                j = (j * 10) + charAt2 - 48;
                i4++;
                if (j < 0) {
                    return Float.NaN;
                }
            } else if (charAt2 != '.' || z2) {
                break;
            } else {
                z2 = true;
                i2 = this.position - i;
            }
            this.position++;
        }
        if (z2 && this.position == i2 + 1) {
            return Float.NaN;
        }
        // With no nonzero digit, "000" or "0.0" parse as zero by setting i4 to 1; text with no
        // digit at all gives NaN.
        if (i4 == 0) {
            if (i3 == 0) {
                return Float.NaN;
            }
            i4 = 1;
        }
        if (z2) {
            // With a point, i5 becomes the characters before the point minus leading zeros minus
            // digits in j. For "12.5", i5 = 2 - 0 - 3 = -1, and 125 × 10^-1 = 12.5.
            i5 = (i2 - i3) - i4;
        }
        int i7 = this.position;
        if (i7 < end) {
            char charAt3 = s.charAt(i7);
            // An 'e' followed by neither sign nor digit is stepped back over, so it is left
            // unconsumed. A bare trailing 'e', or a sign with no digits after it, gives NaN.
            if (charAt3 == 'E' || charAt3 == 'e') {
                int i8 = this.position + 1;
                this.position = i8;
                if (i8 == end) {
                    return Float.NaN;
                }
                char charAt4 = s.charAt(i8);
                boolean z3 = false;
                boolean z4 = false;
                if (charAt4 != '+') {
                    if (charAt4 != '-') {
                        switch (charAt4) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                break;
                            default:
                                this.position--;
                                z3 = true;
                                break;
                        }
                    } else {
                        z4 = true;
                        this.position++;
                    }
                } else {
                    this.position++;
                }
                if (!z3) {
                    int i9 = this.position;
                    int i10 = 0;
                    while (true) {
                        int i11 = this.position;
                        if (i11 >= end) {
                            break;
                        }
                        char charAt5 = s.charAt(i11);
                        if ('0' <= charAt5 ? charAt5 < ':' : false) {
                            if (i10 > 922337203685477580L) {
                                return Float.NaN;
                            }
                            i10 = (charAt5 + (i10 * 10)) - 48;
                            this.position++;
                        } else {
                            break;
                        }
                    }
                    if (this.position == i9) {
                        return Float.NaN;
                    }
                    // The exponent shifts i5: "1.5e3" starts with i5 = -1 and ends with 2, so 15 ×
                    // 100.
                    i5 = z4 ? i5 - i10 : i5 + i10;
                }
            }
        }
        // i4 + i5 is the decimal position of the leading digit, which must fall between -44 and 39
        // to fit a float. For "1e39", i4 = 1 and i5 = 39, so the total of 40 gives NaN.
        int i12 = i4 + i5;
        if (i12 > 39 || i12 < -44) {
            return Float.NaN;
        }
        float f = (float) j;
        if (j != 0) {
            // Zero keeps its value whatever the exponent. Because i4 is at least 1 and i4 + i5 is
            // at most 39, i5 never exceeds 38, the last table index.
            if (i5 > 0) {
                f *= POSITIVE_POWERS_OF_TEN[i5];
            } else if (i5 < 0) {
                // The table stops at 10^-38. For i5 = -42, the value is first multiplied by 1e-20
                // in double, then by NEGATIVE_POWERS_OF_TEN[22].
                if (i5 < -38) {
                    f = (float) (f * 1e-20);
                    i5 += 20;
                }
                f *= NEGATIVE_POWERS_OF_TEN[-i5];
            }
        }
        return z ? -f : f;
    }

    @Override
    public final void draw(Canvas canvas, RectF rectF, Paint paint) {
        int i = this.position;
        // position serves as both the x and y corner radius, in canvas units.
        canvas.drawRoundRect(rectF, i, i, paint);
    }
}
