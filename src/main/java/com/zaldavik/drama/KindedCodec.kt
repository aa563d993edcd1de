package com.zaldavik.drama

/** Creates a new instance of the type selected by [kind]. */
class KindedCodec(
    holder: ParserComponent,
    val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> {
            EntryParser()
        }
        1 -> {
            EntrySerializer()
        }
        2 -> {
            Factory8(5)
        }
        3 -> {
            TemplateProvider()
        }
        4 -> {
            CacheProvider()
        }
        5 -> {
            Factory8(6)
        }
        6 -> {
            NetworkProvider()
        }
        7 -> {
            StorageProvider()
        }
        8 -> {
            Factory8(7)
        }
        9 -> {
            ParserProvider()
        }
        10 -> {
            AnimationTemplateParser()
        }
        11 -> {
            AnimationTemplateResolver()
        }
        12 -> {
            MirrorJsonParser()
        }
        13 -> {
            RtlMirrorSerializer()
        }
        14 -> {
            UserProvider()
        }
        15 -> {
            DivSerializer()
        }
        16 -> {
            FixedSizeParser()
        }
        17 -> {
            FilterProvider()
        }
        18 -> {
            ReportProvider()
        }
        19 -> {
            ModelProvider()
        }
        20 -> {
            Factory8(8)
        }
        21 -> {
            ResourceProvider2()
        }
        22 -> {
            FixedValueSerializer()
        }
        23 -> {
            ScheduleProvider()
        }
        24 -> {
            FormatProvider()
        }
        25 -> {
            DirectionJsonParser()
        }
        26 -> {
            Factory8(9)
        }
        27 -> {
            MappingProvider()
        }
        28 -> {
            ConverterProvider()
        }
        else -> Factory8(10)
    }
}
