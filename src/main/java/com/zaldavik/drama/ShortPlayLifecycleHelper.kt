package com.zaldavik.drama

/**
 * The preload callback of the premium card's player ([ShortPlayHostFragment.lifecycleHelper], handed to
 * PremiumShortPlayDetailFragment.preLoadVideo by DetailFragmentLoader2): the card only warms the first episode up,
 * so a finished or failed preload changes nothing; the player reports its own errors when it plays.
 */
class ShortPlayLifecycleHelper : ResultCallback8 {
    override fun onSuccess() {
    }

    override fun onError(error: ErrorResult) {
        Logger2.logger.tag(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    }
}
