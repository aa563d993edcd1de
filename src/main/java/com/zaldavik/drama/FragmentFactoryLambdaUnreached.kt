// FragmentFactoryLambda moved here unchanged from FragmentFactoryLambda.kt, out of the build: a generated provider table of ParserComponent (ParserComponent builds its parsers itself); nothing builds it (nothing references it).
package com.zaldavik.drama

class FragmentFactoryLambda(private val owner: ParserComponent, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> FirstComponent(owner)
        1 -> SecondComponent(owner)
        2 -> ThirdComponent(owner)
        3 -> FourthComponent(owner)
        4 -> FifthComponent(owner)
        5 -> SixthComponent(owner)
        6 -> SeventhComponent(owner)
        7 -> EighthComponent(owner)
        8 -> NinthComponent(owner)
        9 -> TenthComponent(owner)
        10 -> EleventhComponent(owner)
        11 -> TwelfthComponent(owner)
        12 -> ThirteenthComponent(owner)
        13 -> FourteenthComponent(owner)
        14 -> IndexedComponent(owner, 2)
        15 -> FifteenthComponent(owner)
        16 -> SixteenthComponent(owner)
        17 -> SeventeenthComponent(owner)
        18 -> EighteenthComponent(owner)
        19 -> NineteenthComponent(owner)
        20 -> TwentiethComponent(owner)
        21 -> TwentyFirstComponent(owner)
        22 -> TwentySecondComponent(owner)
        23 -> IndexedComponent(owner, 3)
        24 -> TwentyThirdComponent(owner)
        25 -> TwentyFourthComponent(owner)
        26 -> TwentyFifthComponent(owner)
        27 -> TwentySixthComponent(owner)
        28 -> TwentySeventhComponent(owner)
        else -> TwentyEighthComponent(owner)
    }
}
