/*
 * Binds Android Resources into two roles. As a loader factory it builds a
 * ResourceModelLoaderFactory over the empty loader. As a transcoder it wraps a value source in a
 * ResourceValueSource.
 */
package com.zaldavik.drama;

import android.content.res.Resources;

public final class ResourcesFactoryAdapter implements ClassConverter, Converter2 {
   public final Resources resources;

   public ResourcesFactoryAdapter(Resources resources) {
      this.resources = resources;
   }

   @Override
   public Loader3 build(LoaderRegistry registry) {
      Loader3 loader = LoaderRegistry.EMPTY_LOADER;
      Resources resources = this.resources;
      return new ResourceModelLoaderFactory(resources, loader);
   }

   @Override
   public ValueSource transcode(ValueSource valueSource, EncodeOptions options) {
      // A null source passes through as null instead of being wrapped.
      return valueSource == null ? null : new ResourceValueSource(this.resources, valueSource);
   }
}
