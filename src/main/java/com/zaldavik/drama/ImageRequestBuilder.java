/*
 * Collects the settings for an image request, either copied from an existing ImageRequest or set
 * to defaults, and turns them into a new ImageRequest in build. Fields left null or zero are
 * resolved there, in a fixed order of preference: the builder's own value, then a fallback field,
 * then the ImageConfig, the target's view, the context's lifecycle owner, or a fixed default. The
 * builder fields are read afresh on each build call.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ImageRequestBuilder {
    /**
     * Supplies build with the bitmap config, transformer, cache policies and the four dispatchers,
     * and with the enabled flag when inexactAllowed is null.
     */
    public ImageConfig config;
    public final Context context;
    public final HeaderBuilder keyFactory;
    public Lifecycle lifecycle;
    public final Map extras;
    public final List transformations;
    public final boolean allowHardware;
    public final boolean allowReuse;
    public Object tag;
    /**
     * Zero means unset, and build then takes the parallelism from config instead.
     */
    public int sizeOverride;
    public final MultiTypeWrapper headers;
    /**
     * Used only when scale is 0; when both are 0, build derives the value from the view's scale
     * type.
     */
    public int fallbackScale;
    public int scale;
    public ActivityResultHost target;
    /**
     * Consulted in build only when sizeResolver is null.
     */
    public ResultProvider fallbackSizeResolver;
    public ResultProvider sizeResolver;
    /**
     * Null means the enabled flag is taken from config.
     */
    public Boolean inexactAllowed;

    /**
     * Copies the request's data, target, transformations, flags and decoder parameters; tags go
     * into a new mutable map and headers start from a builder made from the request's headers.
     */
    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.config = request.getInterceptor();
        this.tag = request.getData();
        this.target = request.getTarget();
        ScreenKey options = request.getMemoryCache();
        this.sizeOverride = options.getLevel();
        this.transformations = request.getTransformations();
        this.keyFactory = request.getHeaders().newBuilder();
        this.extras = MapsKt.toMutableMap(request.getOptions().getTags());
        this.allowHardware = request.getAllowHardware();
        this.inexactAllowed = options.getEnabled();
        this.allowReuse = request.getUseCrossfade();
        Parameters parameters = request.getDecoderParams();
        this.headers = new MultiTypeWrapper(parameters);
        this.sizeResolver = options.getPayload();
        this.scale = options.getFlags();
        // Lifecycle and fallbacks only carry over when the context is the same
        if (request.getContext() == context) {
            this.lifecycle = request.getLifecycle();
            this.fallbackSizeResolver = request.getListener();
            this.fallbackScale = request.getMemorySize();
        } else {
            this.lifecycle = null;
            this.fallbackSizeResolver = null;
            this.fallbackScale = 0;
        }
    }

    /**
     * Starts from ImageConfigDefaults.DEFAULT with no data, target, headers or tags, an empty
     * transformation list, and both the hardware and reuse flags on.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.config = ImageConfigDefaults.DEFAULT;
        this.tag = null;
        this.target = null;
        this.sizeOverride = 0;
        this.transformations = CollectionsKt.emptyList();
        this.keyFactory = null;
        this.extras = null;
        this.allowHardware = true;
        this.inexactAllowed = null;
        this.allowReuse = true;
        this.headers = null;
        this.sizeResolver = null;
        this.scale = 0;
        this.lifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = 0;
    }

    public final ImageRequest build() {
        Object obj = this.tag;
        // A null tag becomes Dns.NULL_DATA, so the request always carries non-null data.
        Object obj2 = obj == null ? Dns.NULL_DATA : obj;
        ActivityResultHost activityResultHost = this.target;
        ImageConfig imageConfig = this.config;
        Bitmap.Config config2 = imageConfig.getBitmapConfig();
        int i5 = this.sizeOverride;
        // For example, sizeOverride 0 takes the config's parallelism, while 3 passes 3 through.
        int parallelism = i5 == 0 ? imageConfig.getParallelism() : i5;
        TransformationFactory transformationFactory2 = imageConfig.getTransformer();
        HeaderBuilder headerBuilder = this.keyFactory;
        HeaderSet build;
        if (headerBuilder != null) {
            build = headerBuilder.build();
        } else {
            build = null;
        }
        // A missing builder and a null build result both fall back to CoilUtils.emptyHeaders.
        if (build == null) {
            build = CoilUtils.emptyHeaders;
        } else {
            Bitmap.Config[] configArr = CoilUtils.validConfigs;
        }
        Map map = this.extras;
        Tags tags;
        if (map != null) {
            // Tags wrap PermissionUtils.unmodifiableMapCopy of extras; with no extras the shared
            // EMPTY tags are used.
            tags = new Tags(PermissionUtils.unmodifiableMapCopy(map));
        } else {
            tags = null;
        }
        Tags tags2 = tags == null ? Tags.Companion.getEMPTY() : tags;
        Boolean bool = this.inexactAllowed;
        boolean z = bool != null ? bool.booleanValue() : this.config.getEnabled();
        ImageConfig imageConfig2 = this.config;
        int i6 = imageConfig2.getMemoryCachePolicy();
        int i7 = imageConfig2.getDiskCachePolicy();
        int i8 = imageConfig2.getNetworkCachePolicy();
        MainCoroutineDispatcher mainCoroutineDispatcher2 = imageConfig2.getMainDispatcher();
        CoroutineDispatcher coroutineDispatcher4 = imageConfig2.getIoDispatcher();
        CoroutineDispatcher coroutineDispatcher5 = imageConfig2.getDecodeDispatcher();
        CoroutineDispatcher coroutineDispatcher6 = imageConfig2.getNetworkDispatcher();
        // An explicit lifecycle wins; otherwise the search starts from the target view's context
        // when the target is an AnimatedDrawableTarget, and from the builder's context in every
        // other case.
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle == null) {
            ActivityResultHost activityResultHost2 = this.target;
            Context context;
            if (activityResultHost2 instanceof AnimatedDrawableTarget) {
                context = ((AnimatedDrawableTarget) activityResultHost2).getView().getContext();
            } else {
                context = this.context;
            }
            // Unwrap context wrappers until a lifecycle owner is found
            while (true) {
                if (context instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) context).getLifecycle();
                    break;
                } else if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    lifecycle = null;
                    break;
                }
            }
            // If the chain ends at a plain Context with no owner, GlobalLifecycle.INSTANCE is
            // used, so the request never gets a null lifecycle.
            if (lifecycle == null) {
                lifecycle = GlobalLifecycle.INSTANCE;
            }
        }
        // The order is sizeResolver, then fallbackSizeResolver, then one chosen from the target: a
        // SingletonMarker for a view with CENTER or MATRIX scale type, a ViewSizeResolver on any
        // other view, and a ScreenMetricsFactory on the context when there is no view target.
        ResultProvider resultProvider = this.sizeResolver;
        if (resultProvider == null) {
            resultProvider = this.fallbackSizeResolver;
            if (resultProvider == null) {
                ActivityResultHost activityResultHost3 = this.target;
                if (activityResultHost3 instanceof AnimatedDrawableTarget) {
                    View view = ((AnimatedDrawableTarget) activityResultHost3).getView();
                    // The target view is cast to ImageView here, so a view of another type throws
                    // ClassCastException.
                    ImageView.ScaleType scaleType = view != null ? ((ImageView) view).getScaleType() : null;
                    if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                        Size2 size2 = Size2.Companion.getZERO();
                        resultProvider = new SingletonMarker();
                    } else {
                        resultProvider = new ViewSizeResolver(view);
                    }
                } else {
                    resultProvider = new ScreenMetricsFactory(this.context);
                }
            }
        }
        // The order is scale, then fallbackScale, then a value derived from the view of
        // sizeResolver when it is a ViewSizeResolver, otherwise from the target's view.
        int i4 = this.scale;
        if (i4 == 0) {
            i4 = this.fallbackScale;
            if (i4 == 0) {
                ResultProvider resultProvider3 = this.sizeResolver;
                View view2;
                if (resultProvider3 instanceof ViewSizeResolver) {
                    view2 = ((ViewSizeResolver) resultProvider3).getView();
                } else {
                    view2 = null;
                }
                if (view2 == null) {
                    ActivityResultHost activityResultHost4 = this.target;
                    if (activityResultHost4 instanceof AnimatedDrawableTarget) {
                        view2 = ((AnimatedDrawableTarget) activityResultHost4).getView();
                    } else {
                        view2 = null;
                    }
                }
                if (view2 instanceof ImageView) {
                    Bitmap.Config[] configArr2 = CoilUtils.validConfigs;
                    ImageView.ScaleType scaleType2 = ((ImageView) view2).getScaleType();
                    int scaleCase;
                    if (scaleType2 == null) {
                        scaleCase = -1;
                    } else {
                        scaleCase = ScaleTypeMapping.$SwitchMap$android$widget$ImageView$ScaleType[scaleType2.ordinal()];
                    }
                    // Scale types that map to cases 1 through 4 give 2, and any other type,
                    // including a null scale type mapped to -1, gives 1; a missing view or one
                    // that is not an ImageView also gives 2.
                    if (scaleCase != 1 && scaleCase != 2 && scaleCase != 3 && scaleCase != 4) {
                        i4 = 1;
                    } else {
                        i4 = 2;
                    }
                } else {
                    i4 = 2;
                }
            }
        }
        MultiTypeWrapper multiTypeWrapper = this.headers;
        // Decoder parameters are rebuilt from the headers wrapper's delegate map, and with no
        // wrapper Parameters.EMPTY is used.
        Parameters parameters = multiTypeWrapper != null ? new Parameters(PermissionUtils.unmodifiableMapCopy((Map) multiTypeWrapper.delegate)) : null;
        if (parameters == null) {
            parameters = Parameters.EMPTY;
        }
        // ScreenKey records the builder's own sizeResolver, scale, sizeOverride and inexactAllowed
        // as set, nulls and zeros included, not the resolved values passed beside it.
        ScreenKey requestOptions = new ScreenKey(this.sizeResolver, this.scale, this.sizeOverride, this.inexactAllowed);
        ImageConfig imageConfig3 = this.config;
        List list = this.transformations;
        boolean z2 = this.allowHardware;
        boolean z3 = this.allowReuse;
        Context context2 = this.context;
        // The literal false fills a flag that has no builder field, so every built request carries
        // false there.
        return new ImageRequest(context2, obj2, activityResultHost, config2, parallelism, list, transformationFactory2, build, tags2, z2, z, false,
                z3, i6, i7, i8, mainCoroutineDispatcher2, coroutineDispatcher4, coroutineDispatcher5, coroutineDispatcher6, lifecycle,
                resultProvider, i4, parameters, requestOptions, imageConfig3);
    }
}
