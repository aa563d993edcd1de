/*
 * One Loader3 with four behaviours set by the constructor. Kind 0 opens android_asset file URIs
 * through an AssetLoader. Kind 1 turns a resource id into a ResourceFetcher that honours a theme
 * from the options. Kind 2 turns an id into an android.resource URI for a delegate loader, and
 * kind 3 parses this package's android.resource URIs back into ids for a delegate. context and
 * model hold different types per kind, so each branch casts them as its constructor stored them.
 * Kinds 2 and 3 return null from load when no URI or id can be derived.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.util.List;
import java.util.Objects;

public final class ResourceModelLoaderFactory implements Loader3 {
    public final int kind;
    public final Object context;
    public final Object model;

    /**
     * Keeps the application context rather than the one passed in, so no Activity is held for the
     * loader's lifetime.
     */
    public ResourceModelLoaderFactory(Context context, ResourceOpener modelLoader) {
        this.kind = 1;
        this.model = modelLoader;
        this.context = context.getApplicationContext();
    }

    public ResourceModelLoaderFactory(Context context, Loader3 modelLoader) {
        this.kind = 3;
        this.model = modelLoader;
        this.context = context.getApplicationContext();
    }

    /**
     * The field roles are swapped here: model holds the Resources and context holds the delegate
     * loader.
     */
    public ResourceModelLoaderFactory(Resources resources, Loader3 modelLoader) {
        this.kind = 2;
        this.model = resources;
        this.context = modelLoader;
    }

    public ResourceModelLoaderFactory(AssetManager assetManager, AssetLoader assetLoader) {
        this.kind = 0;
        this.context = assetManager;
        this.model = assetLoader;
    }

    @Override
    public final boolean canHandle(Object obj) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
            case 1:
                // Kinds 1 and 2 accept any model without checking it.
                return true;
            case 2:
                return true;
            default:
                // Kind 3 accepts android.resource URIs whose authority equals this app's package
                // name.
                return "android.resource".equals(((Uri) obj).getScheme()) && ((Context) this.context).getPackageName().equals(((Uri) obj).getAuthority());
        }
    }

    @Override
    public final LoadRequest load(Object obj, int width, int height, EncodeOptions options) {
        LoadRequest loadRequest;
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                String substring = uri.toString().substring(22);
                return new LoadRequest(new ObjectCacheKey(uri), ((AssetLoader) this.model).loadAsset((AssetManager) this.context, substring));
            case 1:
                Integer num = (Integer) obj;
                // A theme in the options decides which Resources are used; without one, the stored
                // context's resources are used.
                Resources.Theme theme = (Resources.Theme) options.get(ThemeOptions.THEME);
                Resources themedResources = theme != null ? theme.getResources() : ((Context) this.context).getResources();
                return new LoadRequest(new ObjectCacheKey(num), new ResourceFetcher(theme, themedResources, (ResourceOpener) this.model, num));
            case 2:
                Integer num2 = (Integer) obj;
                Resources resources = (Resources) this.model;
                Uri uri2 = null;
                try {
                    Uri uri3 = Uri.parse("android.resource://" + resources.getResourcePackageName(num2) + '/' + num2);
                    uri2 = uri3;
                } catch (Resources.NotFoundException e) {
                    // For an unknown id, getResourcePackageName throws, uri2 stays null, and load
                    // returns null instead of throwing.
                    Log.isLoggable("ResourceLoader", 5);
                }
                if (uri2 != null) {
                    loadRequest = ((Loader3) this.context).load(uri2, width, height, options);
                } else {
                    loadRequest = null;
                }
                return loadRequest;
            default:
                Uri uri4 = (Uri) obj;
                List<String> pathSegments = uri4.getPathSegments();
                LoadRequest loadRequest2 = null;
                if (pathSegments.size() == 1) {
                    try {
                        int parseInt = Integer.parseInt((String) uri4.getPathSegments().get(0));
                        // Id 0 is never a valid resource, so nothing is loaded.
                        if (parseInt == 0) {
                            if (Log.isLoggable("ResourceUriLoader", 5)) {
                                uri4.toString();
                            }
                        } else {
                            loadRequest2 = ((Loader3) this.model).load(Integer.valueOf(parseInt), width, height, options);
                        }
                    } catch (NumberFormatException e) {
                        if (Log.isLoggable("ResourceUriLoader", 5)) {
                            Objects.toString(uri4);
                        }
                    }
                } else {
                    if (pathSegments.size() == 2) {
                        List<String> pathSegments2 = uri4.getPathSegments();
                        String authority = pathSegments2.get(0);
                        String lastPathSegment = pathSegments2.get(1);
                        Context context = (Context) this.context;
                        int identifier = context.getResources().getIdentifier(lastPathSegment, authority, context.getPackageName());
                        if (identifier == 0) {
                            if (Log.isLoggable("ResourceUriLoader", 5)) {
                                uri4.toString();
                            }
                        } else {
                            loadRequest2 = ((Loader3) this.model).load(Integer.valueOf(identifier), width, height, options);
                        }
                    } else if (Log.isLoggable("ResourceUriLoader", 5)) {
                        uri4.toString();
                    }
                }
                return loadRequest2;
        }
    }
}
