/*
 * Singleton config built on BaseConfig with a name from StringDecoder, holding one private
 * delegated property backed by a NamedCallback whose PlaybackAction returns its input unchanged
 * and has an empty list.
 */
package com.zaldavik.drama

object DefaultConfig : BaseConfig(StringDecoder.decode(byteArrayOf(), ConfigKeyHolder.key)) {

    private val defaultConfig by
        NamedCallback(
            StringDecoder.decode(byteArrayOf(), ConfigKeyHolder.key),
            PlaybackAction(
                { it },
                emptyList()
            )
        )
}
