/*
 * A zero-argument factory that maps a numeric provider index to a serializer or resolver component
 * bound to the owning ParserComponent. Each invoke builds a fresh instance.
 */
package com.zaldavik.drama

// Creates the component that belongs to the given provider index.
internal class ProviderLambda(
    private val owner: ParserComponent,
    private val providerId: Int,
) : Function0<Any> {
    /**
     * The return type is Any, so callers must cast the result to the type expected for that index.
     */
    override fun invoke(): Any {
        // Indices 0 to 28 each map to a fixed class. Any other value, including a negative one,
        // falls through to DefaultComponentSerializer instead of failing.
        return when (providerId) {
            0 -> ComponentSerializer0(owner)
            1 -> TemplateSerializer3(owner)
            2 -> ComponentSerializer2(owner)
            3 -> ArrayInsertValueSerializer(owner)
            4 -> ComponentSerializer4(owner)
            5 -> VariableTemplateResolver(owner)
            6 -> ArraySetValueSerializer(owner)
            7 -> ComponentSerializer7(owner)
            8 -> ComponentSerializer8(owner)
            9 -> ValueSerializer2(owner)
            10 -> TextOrUrlSerializer(owner)
            11 -> TemplateResolverImpl3(owner)
            12 -> ComponentSerializer12(owner)
            13 -> CopyToClipboardSerializer(owner)
            14 -> ComponentSerializer14(owner)
            15 -> ComponentSerializer15(owner)
            16 -> ComponentSerializer16(owner)
            17 -> ComponentSerializer17(owner)
            18 -> ComponentSerializer18(owner)
            19 -> ComponentSerializer19(owner)
            20 -> ComponentSerializer20(owner)
            21 -> ComponentSerializer21(owner)
            22 -> TemplateSerializer5(owner)
            // Indices 23 and 26 share ModeComponentSerializer and differ only in the mode
            // argument, 0 or 1.
            23 -> ModeComponentSerializer(owner, 0)
            24 -> ComponentSerializer24(owner)
            25 -> ComponentSerializer25(owner)
            26 -> ModeComponentSerializer(owner, 1)
            27 -> ComponentSerializer27(owner)
            28 -> RangeSerializer(owner)
            else -> DefaultComponentSerializer(owner)
        }
    }
}
