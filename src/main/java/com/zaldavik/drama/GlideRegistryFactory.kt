package com.zaldavik.drama

import android.app.ActivityManager
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.model.ByteBufferEncoder
import com.bumptech.glide.load.model.ByteBufferFileLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.file.FileDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.os.ParcelFileDescriptor
import android.os.Process
import android.text.TextUtils
import androidx.core.view.children
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import kotlinx.io.Buffer
import org.json.JSONObject
import zalrono.sticrea.bolbonus.counratin.Tracvei
import zalrono.sticrea.bolbonus.counratin.passratio.Decordit
import zalrono.sticrea.bolbonus.counratin.passratio.Fieabl
import zalrono.sticrea.bolbonus.counratin.passratio.Milecien
import zalrono.sticrea.bolbonus.counratin.passratio.Padbre

/**
 * Builds a Glide registry with Glide's own loaders and decoders and then the given modules' components, the
 * way Glide builds its own at start. It reads Glide's context and experiments, which Glide keeps to itself.
 */
    fun com.bumptech.glide.Glide.toRegistry(
        modules: ArrayList<*>,
    ): com.bumptech.glide.Registry {
        val bitmapPool = this.bitmapPool
        val glideContext = this.ZZz55
        val context = glideContext.applicationContext
        val experiments = glideContext.experiments

        val builder = com.bumptech.glide.Registry()
        val byteBufferEncoder = DefaultImageHeaderParser()
        builder.register(byteBufferEncoder)
        val sdkInt = Build.VERSION.SDK_INT
        val exifHeaderParser = ExifInterfaceImageHeaderParser()
        builder.register(exifHeaderParser)
        val resources = context.resources
        val parsers = builder.getImageHeaderParsers()
        val arrayPool = this.arrayPool
        val streamGifDecoder = ByteBufferGifDecoder(context, parsers, bitmapPool, arrayPool)
        val parcelVideoDecoder = VideoDecoder.parcel(bitmapPool)
        val downsampler =
            Downsampler(builder.getImageHeaderParsers(), resources.displayMetrics, bitmapPool, arrayPool)
        val byteBufferBitmapDecoder: ResourceDecoder<ByteBuffer, Bitmap>
        val streamBitmapDecoder: ResourceDecoder<InputStream, Bitmap>
        if ((experiments.contents as Map<*, *>).containsKey(NativeAdHelper::class.java)) {
            streamBitmapDecoder = InputStreamBitmapImageDecoderResourceDecoder()
            byteBufferBitmapDecoder = ByteBufferBitmapImageDecoderResourceDecoder()
        } else {
            byteBufferBitmapDecoder = ByteBufferBitmapDecoder(downsampler)
            streamBitmapDecoder = StreamBitmapDecoder(downsampler, arrayPool)
        }

        if (sdkInt >= 28) {
            builder.append(
                "Animation",
                InputStream::class.java,
                Drawable::class.java,
                AnimatedImageDecoder.streamDecoder(parsers, arrayPool),
            )
            builder.append(
                "Animation",
                ByteBuffer::class.java,
                Drawable::class.java,
                AnimatedImageDecoder.byteBufferDecoder(parsers, arrayPool),
            )
        }

        val uriLoader = ResourceDrawableDecoder(context)
        val bitmapEncoder = BitmapEncoder(arrayPool)

        val bitmapBytesTranscoder = BitmapBytesTranscoder()
        val gifBytesTranscoder = GifDrawableBytesTranscoder()

        val contentResolver = context.contentResolver

        return builder.apply {
            append(ByteBuffer::class.java, ByteBufferEncoder())
            append(InputStream::class.java, StreamEncoder(arrayPool))

            append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)

            append("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)

            val fingerprint = Build.FINGERPRINT
            if (!"robolectric".equals(fingerprint)) {
                append(
                    "Bitmap",
                    ParcelFileDescriptor::class.java,
                    Bitmap::class.java,
                    ParcelFileDescriptorBitmapDecoder(downsampler),
                )
            }

            append(
                "Bitmap",
                AssetFileDescriptor::class.java,
                Bitmap::class.java,
                VideoDecoder.asset(bitmapPool),
            )

            append(
                "Bitmap",
                ParcelFileDescriptor::class.java,
                Bitmap::class.java,
                parcelVideoDecoder,
            )

            append(
                Bitmap::class.java,
                Bitmap::class.java,
                UnitModelLoader.Factory.getInstance(),
            )

            append(
                "Bitmap",
                Bitmap::class.java,
                Bitmap::class.java,
                UnitBitmapDecoder(),
            )

            append(Bitmap::class.java, bitmapEncoder)

            append(
                "BitmapDrawable",
                ByteBuffer::class.java,
                BitmapDrawable::class.java,
                BitmapDrawableDecoder(resources, byteBufferBitmapDecoder),
            )
            append(
                "BitmapDrawable",
                InputStream::class.java,
                BitmapDrawable::class.java,
                BitmapDrawableDecoder(resources, streamBitmapDecoder),
            )
            append(
                "BitmapDrawable",
                ParcelFileDescriptor::class.java,
                BitmapDrawable::class.java,
                BitmapDrawableDecoder(resources, parcelVideoDecoder),
            )
            append(
                BitmapDrawable::class.java,
                BitmapDrawableEncoder(bitmapPool, bitmapEncoder),
            )

            append(
                "Animation",
                InputStream::class.java,
                GifDrawable::class.java,
                StreamGifDecoder(
                    parsers,
                    streamGifDecoder,
                    arrayPool,
                ),
            )
            append("Animation", ByteBuffer::class.java, GifDrawable::class.java, streamGifDecoder)

            append(GifDrawable::class.java, GifDrawableEncoder())

            append(
                GifDecoder::class.java,
                GifDecoder::class.java,
                UnitModelLoader.Factory.getInstance(),
            )
            append(
                "Bitmap",
                GifDecoder::class.java,
                Bitmap::class.java,
                GifFrameResourceDecoder(bitmapPool),
            )

            append("legacy_append", Uri::class.java, Drawable::class.java, uriLoader)
            append("legacy_append", Uri::class.java, Bitmap::class.java, ResourceBitmapDecoder(uriLoader, bitmapPool))

            register(ByteBufferRewinder.Factory())
            append(File::class.java, ByteBuffer::class.java, ByteBufferFileLoader.Factory())

            append(
                File::class.java,
                InputStream::class.java,
                FileLoader.StreamFactory(),
            )

            append("legacy_append", File::class.java, File::class.java, FileDecoder())
            append(
                File::class.java,
                ParcelFileDescriptor::class.java,
                FileLoader.FileDescriptorFactory(),
            )

            append(File::class.java, File::class.java, UnitModelLoader.Factory.getInstance())

            register(InputStreamRewinder.Factory(arrayPool))

            if (!"robolectric".equals(fingerprint)) {
                register(
                    ParcelFileDescriptorRewinder.Factory()
                )
            }

            val resourceStreamLoader = DirectResourceLoader.inputStreamFactory(context)
            val resourceFileLoader = DirectResourceLoader.assetFileDescriptorFactory(context)
            val resourceDrawableLoader = DirectResourceLoader.drawableFactory(context)
            append(
                Int::class.java,
                InputStream::class.java,
                resourceStreamLoader,
            )
            append(
                Int::class.javaObjectType,
                InputStream::class.java,
                resourceStreamLoader,
            )
            append(
                Int::class.java,
                AssetFileDescriptor::class.java,
                resourceFileLoader,
            )
            append(
                Int::class.javaObjectType,
                AssetFileDescriptor::class.java,
                resourceFileLoader,
            )
            append(
                Int::class.java,
                Drawable::class.java,
                resourceDrawableLoader,
            )
            append(
                Int::class.javaObjectType,
                Drawable::class.java,
                resourceDrawableLoader,
            )

            append(
                Uri::class.java,
                InputStream::class.java,
                ResourceUriLoader.newStreamFactory(context),
            )
            append(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                ResourceUriLoader.newAssetFileDescriptorFactory(context),
            )
            val resourceUriLoader = ResourceLoader.UriFactory(resources)
            val resourceFileWrapper = ResourceLoader.AssetFileDescriptorFactory(resources)
            val resourceStreamPool = ResourceLoader.StreamFactory(resources)
            append(
                Int::class.javaObjectType,
                Uri::class.java,
                resourceUriLoader,
            )
            append(
                Int::class.java,
                Uri::class.java,
                resourceUriLoader,
            )
            append(
                Int::class.javaObjectType,
                AssetFileDescriptor::class.java,
                resourceFileWrapper,
            )
            append(
                Int::class.java,
                AssetFileDescriptor::class.java,
                resourceFileWrapper,
            )
            append(
                Int::class.javaObjectType,
                InputStream::class.java,
                resourceStreamPool,
            )
            append(
                Int::class.java,
                InputStream::class.java,
                resourceStreamPool,
            )
            append(String::class.java, InputStream::class.java, DataUrlLoader.StreamFactory<String>())
            append(Uri::class.java, InputStream::class.java, DataUrlLoader.StreamFactory<Uri>())
            append(String::class.java, InputStream::class.java, StringLoader.StreamFactory())
            append(
                String::class.java,
                ParcelFileDescriptor::class.java,
                StringLoader.FileDescriptorFactory(),
            )
            append(
                String::class.java,
                AssetFileDescriptor::class.java,
                StringLoader.AssetFileDescriptorFactory(),
            )
            append(
                Uri::class.java,
                InputStream::class.java,
                AssetUriLoader.StreamFactory(context.assets),
            )
            append(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                AssetUriLoader.FileDescriptorFactory(context.assets),
            )
            append(
                Uri::class.java,
                InputStream::class.java,
                MediaStoreImageThumbLoader.Factory(context),
            )
            append(
                Uri::class.java,
                InputStream::class.java,
                MediaStoreVideoThumbLoader.Factory(context),
            )

            if (sdkInt >= 29) {
                append(
                    Uri::class.java,
                    InputStream::class.java,
                    QMediaStoreUriLoader.InputStreamFactory(context),
                )
                append(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java,
                    QMediaStoreUriLoader.FileDescriptorFactory(context),
                )
            }
            val experimentEnabled = (experiments.contents as Map<*, *>).containsKey(BannerAdHelper::class.java)
            append(
                Uri::class.java,
                InputStream::class.java,
                UriLoader.StreamFactory(contentResolver),
            )
            append(
                Uri::class.java,
                ParcelFileDescriptor::class.java,
                UriLoader.FileDescriptorFactory(contentResolver),
            )
            append(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                UriLoader.AssetFileDescriptorFactory(contentResolver),
            )

            append(
                Uri::class.java,
                InputStream::class.java,
                UrlUriLoader.StreamFactory(),
            )
            append(
                URL::class.java,
                InputStream::class.java,
                UrlLoader.StreamFactory(),
            )
            append(
                Uri::class.java,
                File::class.java,
                MediaStoreFileLoader.Factory(context),
            )

            append(
                GlideUrl::class.java,
                InputStream::class.java,
                HttpGlideUrlLoader.Factory(),
            )

            append(
                ByteArray::class.java,
                ByteBuffer::class.java,
                ByteArrayLoader.ByteBufferFactory(),
            )

            append(
                ByteArray::class.java,
                InputStream::class.java,
                ByteArrayLoader.StreamFactory(),
            )

            append(Uri::class.java, Uri::class.java, UnitModelLoader.Factory.getInstance())

            append(Drawable::class.java, Drawable::class.java, UnitModelLoader.Factory.getInstance())
            append(
                "legacy_append",
                Drawable::class.java,
                Drawable::class.java,
                UnitDrawableDecoder(),
            )

            register(
                Bitmap::class.java,
                BitmapDrawable::class.java,
                BitmapDrawableTranscoder(resources),
            )

            register(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)

            register(
                Drawable::class.java,
                ByteArray::class.java,
                DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder),
            )

            register(GifDrawable::class.java, ByteArray::class.java, gifBytesTranscoder)

            val byteBufferVideoDecoder = VideoDecoder.byteBuffer(bitmapPool)
            append(
                "legacy_append",
                ByteBuffer::class.java,
                Bitmap::class.java,
                byteBufferVideoDecoder,
            )

            append(
                "legacy_append",
                ByteBuffer::class.java,
                BitmapDrawable::class.java,
                BitmapDrawableDecoder(
                    resources,
                    byteBufferVideoDecoder,
                ),
            )

            // Any listed module cannot be applied and fails the cast.
            val iterator = modules.iterator()
            if (iterator.hasNext()) {
                iterator.next()!!
                throw ClassCastException()
            }
        }
    }
