package com.zaldavik.drama

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.toByteArray
import java.nio.ByteBuffer
import java.nio.charset.CharsetDecoder
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/** The application's context for code that has none of its own, and the check of item lists (at least one item). */
open class AppContext {
    companion object {
        @JvmStatic
        val context: Context
            get() = Coiatio.appContext

        @JvmStatic
        fun appContext(): Context = Coiatio.appContext

        @JvmField
        val bufferPool: BufferPool2 = BufferPool2(7)

        /** The drama image composable ([DramaImageContent.dramaImage]); [ContentLambda] restarts it. */
        @JvmStatic
        fun DramaImage(
            request: ImageRequest, params: ImageParams, modifier: androidx.compose.ui.Modifier, transform: EnumConverter,
            alignment: androidx.compose.ui.BiasAlignment, contentScale: androidx.compose.ui.layout.ContentScale,
            filterQuality: Int, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
        ) = DramaImageContent.dramaImage(request, params, modifier, transform, alignment, contentScale, filterQuality, composer, changed, defaults)

        /**
         * The player's copy ([ShortPlay2]) of a content-SDK drama record: the same fields in the same (parcel)
         * order, its episodes as the player's episode entries.
         */
        @JvmStatic
        fun toPlayerState(record: ParcelableRecord2): ShortPlay2 = ShortPlay2(
            record.timestamp,
            record.title ?: "",
            record.width,
            record.version,
            record.url ?: "",
            record.description ?: "",
            record.label ?: "",
            record.items.mapTo(ArrayList()) { item ->
                val episode = item as EpisodeInfo
                ShortPlayInfo(
                    episode.episodeNumber,
                    episode.title,
                    expireTime = episode.expiresAt,
                    playInfoListJson = episode.playInfo,
                    subtitleUrl = episode.subtitleUrl,
                )
            },
            record.count,
            record.enabled,
            record.priority,
            record.updatedAt,
        )

        /** The text of what [channel] still holds, decoded with [decoder] (UTF-8 if none); [DecodeContinuation] resumes it. */
        @JvmStatic
        suspend fun decodeChunk(channel: ByteReadChannel?, decoder: CharsetDecoder?): String {
            val charsetDecoder = decoder ?: Charsets.UTF_8.newDecoder()
            val bytes = channel!!.toByteArray()
            return charsetDecoder.decode(ByteBuffer.wrap(bytes)).toString()
        }

        /**
         * The composable ContentImage in compiled form (no compose compiler runs here): [content]'s image in a
         * restart group that [ContentImageLambda] recomposes.
         */
        @JvmStatic
        fun ContentImage(modifier: Modifier, content: ImageContent, alignment: BiasAlignment, contentScale: ContentScale,
                         composer: Composer?, changed: Int) {
            val group = composer!!.startRestartGroup(0x436f6e74)
            ComposeImage.draw(content.painter, modifier, alignment, contentScale, group)
            group.endRestartGroup()?.updateScope(ContentImageLambda(modifier, content, alignment, contentScale, changed))
        }
    }
}
