/*
 * Chooses a body converter for a Java type, returning null when it declines so the caller can try
 * another factory. createAdapter serves kind 0 with response, void and unit types, kind 1 with
 * Optional wrappers, and any other kind with String and the primitive scalars.
 * createDefaultAdapter serves kind 0 with request bodies and kind 2 with the same scalar types
 * through one plain-text converter, while the remaining kinds defer to TypeAdapterFactory.
 */
package com.zaldavik.drama;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

// kind 0: built-in body types, 1: Optional wrapper, otherwise: strings and primitive scalars.
public final class TypeConverterFactory extends TypeAdapterFactory {
    public final int kind;

    public TypeConverterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final BodyConverter2<?, ?> createAdapter(Type type, Annotation[] annotations, AdapterHookSpec spec) {
        int i = this.kind;

        switch (i) {
            case 0:
                if (type == ResponseBody.class) {
                    // The RuntimeMarker3 annotation picks the raw converter; a ResponseBody
                    // without it gets the default one.
                    if (ReflectionUtils.hasAnnotation(annotations, RuntimeMarker3.class)) {
                        return DramaHelper.RAW_CONVERTER;
                    }
                    return Dns.DEFAULT_BODY;
                } else if (type == Void.class) {
                    return BodyConverter.CLOSING;
                } else {
                    if (ReflectionUtils.isUnitType(type)) {
                        return DuplicateLogStore.closeableConverter;
                    }
                    return null;
                }
            case 1:
                // Any type whose raw type is not Optional is declined with null.
                if (ReflectionUtils.getRawType2(type) != Optional.class) {
                    return null;
                }
                // The inner converter comes from spec for the first type argument; for Optional of
                // Integer, spec is asked for Integer's converter, which ViewDelegate wraps with
                // mode 11.
                return new ViewDelegate(spec.createConverter(ReflectionUtils.getTypeArgument(0, (ParameterizedType) type), annotations), 11);
            default:
                if (type == String.class) {
                    return BodyConverter.RAW;
                }
                // Each scalar maps its boxed and primitive forms to one converter, so int and
                // Integer both get TimeUtils.INTEGER_CONVERTER.
                if (type == Boolean.class || type == Boolean.TYPE) {
                    return AnalyticsTracker2.BOOLEAN_CONVERTER;
                }
                if (type == Byte.class || type == Byte.TYPE) {
                    return StringDecoder.stepZero;
                }
                if (type == Character.class || type == Character.TYPE) {
                    return AdNetworkHelper.CHAR_CONVERTER;
                }
                if (type == Double.class || type == Double.TYPE) {
                    return InterstitialAdLoader3.DEFAULT_MODE;
                }
                if (type == Float.class || type == Float.TYPE) {
                    return Dns.FLOAT_CONVERTER;
                }
                if (type == Integer.class || type == Integer.TYPE) {
                    return TimeUtils.INTEGER_CONVERTER;
                }
                if (type == Long.class || type == Long.TYPE) {
                    return DramaHelper.TYPE_FOUR_CONVERTER;
                }
                if (type == Short.class || type == Short.TYPE) {
                    return DuplicateLogStore.stringConverter;
                }
                // Any other type, arrays and user classes included, is declined.
                return null;
        }
    }

    @Override
    public BodyConverter2<?, ?> createDefaultAdapter(Type type) {
        int i = this.kind;

        switch (i) {
            case 0:
                // isAssignableFrom on the raw type also accepts subclasses of HttpRequestBody.
                if (HttpRequestBody.class.isAssignableFrom(ReflectionUtils.getRawType2(type))) {
                    return TimeUtils.REQUEST_BODY_CONVERTER;
                }
                return null;
            case 2:
                // Seventeen types match: String plus the eight primitive types in their boxed and
                // unboxed forms.
                if (type == String.class || type == Boolean.TYPE || type == Boolean.class || type == Byte.TYPE || type == Byte.class || type == Character.TYPE || type == Character.class || type == Double.TYPE || type == Double.class || type == Float.TYPE || type == Float.class || type == Integer.TYPE || type == Integer.class || type == Long.TYPE || type == Long.class || type == Short.TYPE || type == Short.class) {
                    return PlainTextBodyConverter.INSTANCE;
                }
                return null;
            default:
                // Kind 1 and any kind other than 0 or 2 fall back to the superclass default.
                return super.createDefaultAdapter(type);
        }
    }
}
