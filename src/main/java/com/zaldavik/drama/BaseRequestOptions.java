/*
 * Holds image-load settings as a fluent builder in which each setter writes a field and records in
 * the flags bitmask that it was set explicitly. Because of those bits, apply can later merge only
 * the explicitly set fields from another instance. When autoCloneEnabled is true, a setter works
 * on a clone and returns it. Since clone clears both autoCloneEnabled and locked, the redirected
 * call runs once on the copy. Transformations are kept per resource class and extra options in an
 * EncodeOptions map. equals and hashCode cover the configured values but not flags, locked,
 * autoCloneEnabled, signatureRequired or transformationEnabled.
 */
package com.zaldavik.drama;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.collection.SimpleArrayMap;

public abstract class BaseRequestOptions implements Cloneable {

    /**
     * When true, every setter applies its change to a fresh clone and returns that, leaving this
     * instance as it was.
     */
    public boolean autoCloneEnabled;
    public Resources.Theme theme;
    /**
     * Tested by checkLocked after each setter's writes. clone resets it to false.
     */
    public boolean locked;
    /**
     * Bits of explicit settings: 4 disk cache, 8 priority, 16 error reset, 32 error id, 64
     * placeholder drawable, 128 placeholder id, 256 memory cache, 512 override size, 1024
     * signature, 2048 transformations, 4096 resource class, 8192 fallback drawable, 16384 fallback
     * reset, 32768 theme, 65536 set with transformations, 131072 transformation required, 1048576
     * signature required.
     */
    public int flags;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;
    public LoadPriority priority = LoadPriority.NORMAL;
    public Drawable placeholderDrawable;
    public int placeholderId;
    public Drawable fallbackDrawable;
    public boolean memoryCacheEnabled = true;
    /**
     * Both stay -1 until override stores a size.
     */
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public CharsetConstants signature = EmptySignature.INSTANCE;
    public int errorId;
    public boolean transformationRequired;
    public EncodeOptions options = new EncodeOptions();
    public CachedMap transformations = new CachedMap<>();
    public Class resourceClass = Object.class;
    public boolean signatureRequired;
    /**
     * Cleared by putTransformation, and copied by apply only together with the transformations
     * under flag 2048.
     */
    public boolean transformationEnabled = true;

    /**
     * Example: isFlagSet(192, 64) is true because 192 = 128 + 64, while isFlagSet(128, 64) is
     * false.
     */
    public static boolean isFlagSet(int i, int i2) {
        return (i & i2) != 0;
    }

    /**
     * Uses the resource id and drops any drawable placeholder, setting bit 128 and clearing 64 so
     * the two placeholder kinds stay exclusive. Example: flags 64 become (64 | 128) & ~64 = 128.
     */
    public final BaseRequestOptions placeholderResource() {
        if (this.autoCloneEnabled) {
            return clone().placeholderResource();
        }
        this.placeholderId = R.drawable.availweig;
        int i = this.flags | 128;
        this.placeholderDrawable = null;
        this.flags = i & (-65);
        checkLocked();
        return this;
    }

    /**
     * Mirror of placeholderResource: sets bit 64, clears 128 and zeroes placeholderId.
     */
    public final BaseRequestOptions placeholder(Drawable drawable) {
        if (this.autoCloneEnabled) {
            return clone().placeholder(drawable);
        }
        this.placeholderDrawable = drawable;
        int i = this.flags | 64;
        this.placeholderId = 0;
        this.flags = i & (-129);
        checkLocked();
        return this;
    }

    public final BaseRequestOptions override(int i, int i2) {
        if (this.autoCloneEnabled) {
            return clone().override(i, i2);
        }
        // Stored without range checks. Bit 512 makes apply copy width and height together.
        this.overrideWidth = i;
        this.overrideHeight = i2;
        this.flags |= 512;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions fallback(Drawable drawable) {
        if (this.autoCloneEnabled) {
            return clone().fallback(drawable);
        }
        this.fallbackDrawable = drawable;
        // Sets 8192 and clears 16384, so apply from this instance copies the drawable instead of
        // nulling the target's fallback.
        this.flags = (this.flags | 8192) & (-16385);
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setTheme(Resources.Theme theme) {
        if (this.autoCloneEnabled) {
            return clone().setTheme(theme);
        }
        // The theme is kept both in the field and as the THEME option. A null theme clears bit
        // 32768 and removes the option, so the two never disagree after this call.
        this.theme = theme;
        if (theme != null) {
            this.flags |= 32768;
            return setOption(ThemeOptions.THEME, theme);
        }
        this.flags &= -32769;
        return clearOption(ThemeOptions.THEME);
    }

    public final BaseRequestOptions clearOption(OptionKey optionKey) {
        if (this.autoCloneEnabled) {
            return clone().clearOption(optionKey);
        }
        // Removing a key that is absent leaves the map unchanged.
        this.options.values.remove(optionKey);
        checkLocked();
        return this;
    }

    /**
     * Bit 1048576 is what lets apply carry the signatureRequired value over to another instance.
     */
    public final BaseRequestOptions requireSignature() {
        if (this.autoCloneEnabled) {
            return clone().requireSignature();
        }
        this.signatureRequired = true;
        this.flags |= 1048576;
        checkLocked();
        return this;
    }

    /**
     * Bit 8 makes apply copy the priority.
     */
    public final BaseRequestOptions lowPriority() {
        if (this.autoCloneEnabled) {
            return clone().lowPriority();
        }
        this.priority = LoadPriority.LOW;
        this.flags |= 8;
        checkLocked();
        return this;
    }

    /**
     * Bit 256 makes apply copy memoryCacheEnabled, which is false here.
     */
    public final BaseRequestOptions skipMemoryCache() {
        if (this.autoCloneEnabled) {
            return clone().skipMemoryCache();
        }
        this.memoryCacheEnabled = false;
        this.flags |= 256;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setOption(OptionKey optionKey, Object obj) {
        if (this.autoCloneEnabled) {
            return clone().setOption(optionKey, obj);
        }
        ListUnwrapper.requireNonNull(optionKey);
        ListUnwrapper.requireNonNull(obj);
        // Putting a key that is already present replaces its value.
        this.options.values.put(optionKey, obj);
        checkLocked();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BaseRequestOptions) {
            return isEqualTo((BaseRequestOptions) obj);
        }
        return false;
    }

    /**
     * Folds the fields that isEqualTo compares, plus a few fixed values, into one int, seeded from
     * 17 and a constant 1.0f, so equal instances get equal hashes.
     */
    @Override
    public int hashCode() {
        int seed = HashCodeUtils.hashFloat(1.0f, 17);
        int hashCode = this.errorId;
        return HashCodeUtils.hashObject(HashCodeUtils.hashObject(HashCodeUtils.hashObject(HashCodeUtils.hashObject(HashCodeUtils.hashObject(HashCodeUtils.hashObject(HashCodeUtils.hashObject(HashCodeUtils.hashInt(0, HashCodeUtils.hashInt(0, HashCodeUtils.hashInt(1, HashCodeUtils.hashInt(this.transformationRequired ? 1 : 0, HashCodeUtils.hashInt(this.overrideWidth, HashCodeUtils.hashInt(this.overrideHeight, HashCodeUtils.hashInt(this.memoryCacheEnabled ? 1 : 0, HashCodeUtils.hashObject(HashCodeUtils.hashInt(0, HashCodeUtils.hashObject(HashCodeUtils.hashInt(this.placeholderId, HashCodeUtils.hashObject(HashCodeUtils.hashInt(hashCode, seed), null)), this.placeholderDrawable)), this.fallbackDrawable)))))))), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), this.theme);
    }

    public final BaseRequestOptions centerCrop() {
        DownsampleStrategy strategy = DownsampleStrategy.DEFAULT;
        // Delegates to transformWithDownsample, which sets the CENTER_CROP downsample option and
        // adds the crop as a required transformation.
        return transformWithDownsample(new CenterCropTransform());
    }

    public final boolean isEqualTo(BaseRequestOptions baseRequestOptions) {
        // getClass() makes a null argument fail with NullPointerException. equals never passes
        // null, because its instanceof test rejects it first.
        baseRequestOptions.getClass();
        if (Float.compare(1.0f, 1.0f) == 0 && this.errorId == baseRequestOptions.errorId) {
            char[] cArr = HashCodeUtils.charTable;
            if (this.placeholderId == baseRequestOptions.placeholderId && HashCodeUtils.objectsEqual(this.placeholderDrawable, baseRequestOptions.placeholderDrawable) && HashCodeUtils.objectsEqual(this.fallbackDrawable, baseRequestOptions.fallbackDrawable) && this.memoryCacheEnabled == baseRequestOptions.memoryCacheEnabled && this.overrideHeight == baseRequestOptions.overrideHeight && this.overrideWidth == baseRequestOptions.overrideWidth && this.transformationRequired == baseRequestOptions.transformationRequired && this.diskCacheStrategy.equals(baseRequestOptions.diskCacheStrategy) && this.priority == baseRequestOptions.priority && this.options.equals(baseRequestOptions.options) && this.transformations.equals(baseRequestOptions.transformations) && this.resourceClass.equals(baseRequestOptions.resourceClass) && this.signature.equals(baseRequestOptions.signature) && HashCodeUtils.objectsEqual(this.theme, baseRequestOptions.theme)) {
                return true;
            }
        }
        return false;
    }

    public final BaseRequestOptions errorResource() {
        if (this.autoCloneEnabled) {
            return clone().errorResource();
        }
        // Sets bit 32 and clears 16, so apply copies this error id rather than resetting the
        // target's to 0.
        this.errorId = R.drawable.availweig;
        this.flags = (this.flags | 32) & (-17);
        checkLocked();
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            // super.clone copies every field by reference. The options and transformations
            // containers are therefore replaced with new ones filled from this instance, so
            // setters on the copy do not reach the original's maps. Drawables, the theme and other
            // referenced objects stay shared.
            BaseRequestOptions result = (BaseRequestOptions) super.clone();
            EncodeOptions copiedOptions = result.options = new EncodeOptions();
            copiedOptions.values.putAll((SimpleArrayMap) this.options.values);
            (result.transformations = new CachedMap<>()).putAll(this.transformations);
            // The copy starts unlocked and without auto-clone, which also ends the one-step
            // recursion in every setter.
            result.locked = false;
            result.autoCloneEnabled = false;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final BaseRequestOptions signature(CharsetConstants key) {
        if (this.autoCloneEnabled) {
            return clone().signature(key);
        }
        this.signature = key;
        this.flags |= 1024;
        checkLocked();
        return this;
    }

    /**
     * Each setter calls this after its writes, so a setter on a locked instance throws only after
     * assigning its fields.
     */
    public final void checkLocked() {
        if (this.locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * Copies from the argument only the fields whose bits it has set, then ORs in all of its flags
     * and merges its options, with its entries winning on equal keys. Exclusive pairs (16/32,
     * 64/128, 8192/16384) also clear the opposite bit here. Example: this has flags 128 and the
     * argument has 64 with a drawable, so the drawable is copied, placeholderId becomes 0, bit 128
     * is cleared and the OR leaves 64.
     */
    public BaseRequestOptions apply(BaseRequestOptions baseRequestOptions) {
        if (this.autoCloneEnabled) {
            return clone().apply(baseRequestOptions);
        }
        if (isFlagSet(baseRequestOptions.flags, 1048576)) {
            this.signatureRequired = baseRequestOptions.signatureRequired;
        }
        if (isFlagSet(baseRequestOptions.flags, 4)) {
            this.diskCacheStrategy = baseRequestOptions.diskCacheStrategy;
        }
        if (isFlagSet(baseRequestOptions.flags, 8)) {
            this.priority = baseRequestOptions.priority;
        }
        if (isFlagSet(baseRequestOptions.flags, 16)) {
            this.errorId = 0;
            this.flags &= -33;
        }
        if (isFlagSet(baseRequestOptions.flags, 32)) {
            this.errorId = baseRequestOptions.errorId;
            this.flags &= -17;
        }
        if (isFlagSet(baseRequestOptions.flags, 64)) {
            this.placeholderDrawable = baseRequestOptions.placeholderDrawable;
            this.placeholderId = 0;
            this.flags &= -129;
        }
        if (isFlagSet(baseRequestOptions.flags, 128)) {
            this.placeholderId = baseRequestOptions.placeholderId;
            this.placeholderDrawable = null;
            this.flags &= -65;
        }
        if (isFlagSet(baseRequestOptions.flags, 256)) {
            this.memoryCacheEnabled = baseRequestOptions.memoryCacheEnabled;
        }
        if (isFlagSet(baseRequestOptions.flags, 512)) {
            this.overrideWidth = baseRequestOptions.overrideWidth;
            this.overrideHeight = baseRequestOptions.overrideHeight;
        }
        if (isFlagSet(baseRequestOptions.flags, 1024)) {
            this.signature = baseRequestOptions.signature;
        }
        if (isFlagSet(baseRequestOptions.flags, 4096)) {
            this.resourceClass = baseRequestOptions.resourceClass;
        }
        if (isFlagSet(baseRequestOptions.flags, 8192)) {
            this.fallbackDrawable = baseRequestOptions.fallbackDrawable;
            this.flags &= -16385;
        }
        if (isFlagSet(baseRequestOptions.flags, 16384)) {
            this.fallbackDrawable = null;
            this.flags &= -8193;
        }
        if (isFlagSet(baseRequestOptions.flags, 32768)) {
            this.theme = baseRequestOptions.theme;
        }
        if (isFlagSet(baseRequestOptions.flags, 131072)) {
            this.transformationRequired = baseRequestOptions.transformationRequired;
        }
        if (isFlagSet(baseRequestOptions.flags, 2048)) {
            // Merged through putAll rather than replaced, so this instance keeps entries for
            // classes the argument did not set.
            this.transformations.putAll(baseRequestOptions.transformations);
            this.transformationEnabled = baseRequestOptions.transformationEnabled;
        }
        // The OR runs after the field copies, so bits set only here survive and every bit the
        // argument set is now set here.
        this.flags |= baseRequestOptions.flags;
        EncodeOptions encodeOptions = this.options;
        EncodeOptions encodeOptions2 = baseRequestOptions.options;
        encodeOptions.values.putAll((SimpleArrayMap) encodeOptions2.values);
        checkLocked();
        return this;
    }

    /**
     * Several transformations are combined into one MultiTransformation and a single one is added
     * as is. Both paths register it as required, and an empty call changes nothing.
     */
    public final BaseRequestOptions transform(Transformer2... transformations) {
        if (transformations.length > 1) {
            return addTransformation(new MultiTransformation(transformations), true);
        }
        if (transformations.length == 1) {
            return addTransformation(transformations[0], true);
        }
        checkLocked();
        return this;
    }

    /**
     * With auto-clone off, the downsample option and the transformation are both applied to this
     * instance. With it on, the whole call is repeated on a clone.
     */
    public final BaseRequestOptions transformWithDownsample(CenterCropTransform centerCropTransform) {
        DownsampleStrategy strategy = DownsampleStrategy.CENTER_CROP;
        if (this.autoCloneEnabled) {
            return clone().transformWithDownsample(centerCropTransform);
        }
        setOption(DownsampleStrategy.OPTION, strategy);
        return addTransformation(centerCropTransform, true);
    }

    public final BaseRequestOptions addTransformation(Transformer2 transformation, boolean z) {
        if (this.autoCloneEnabled) {
            return clone().addTransformation(transformation, z);
        }
        // Registers one transformation for four resource classes: directly for Bitmap, through one
        // shared DrawableBitmapTransformation for Drawable and BitmapDrawable, and through a
        // BitmapTransformWrapper for GifResourceWrapper.
        DrawableBitmapTransformation drawableBitmapTransformation = new DrawableBitmapTransformation(transformation, z);
        putTransformation(Bitmap.class, transformation, z);
        putTransformation(Drawable.class, drawableBitmapTransformation, z);
        putTransformation(BitmapDrawable.class, drawableBitmapTransformation, z);
        putTransformation(GifResourceWrapper.class, new BitmapTransformWrapper(transformation), z);
        checkLocked();
        return this;
    }

    public final BaseRequestOptions putTransformation(Class cls, Transformer2 transformation, boolean z) {
        if (this.autoCloneEnabled) {
            return clone().putTransformation(cls, transformation, z);
        }
        ListUnwrapper.requireNonNull(transformation);
        this.transformations.put(cls, transformation);
        // Both branches build on the flags read before the first write. Without z the result is
        // flags | 2048 | 65536, and with z it also gains 131072. A false z leaves
        // transformationRequired as an earlier call set it.
        int i = this.flags;
        this.flags = 67584 | i;
        this.transformationEnabled = false;
        if (z) {
            this.flags = i | 198656;
            this.transformationRequired = true;
        }
        checkLocked();
        return this;
    }

    public final BaseRequestOptions resourceClass(Class cls) {
        if (this.autoCloneEnabled) {
            return clone().resourceClass(cls);
        }
        // Bit 4096 makes apply copy the class, which defaults to Object.class.
        this.resourceClass = cls;
        this.flags |= 4096;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        if (this.autoCloneEnabled) {
            return clone().diskCacheStrategy(strategy);
        }
        // Bit 4 makes apply copy the strategy.
        this.diskCacheStrategy = strategy;
        this.flags |= 4;
        checkLocked();
        return this;
    }

    /**
     * Like transformWithDownsample but with a strategy chosen by the caller. The transformation is
     * added as not required, so bit 131072 and transformationRequired keep their current values.
     */
    public final BaseRequestOptions optionalTransform(DownsampleStrategy strategy, BitmapTransformation bitmapTransformation) {
        if (this.autoCloneEnabled) {
            return clone().optionalTransform(strategy, bitmapTransformation);
        }
        setOption(DownsampleStrategy.OPTION, strategy);
        return addTransformation(bitmapTransformation, false);
    }
}
