/*
 * Declares one operation that loads a DataFetcher2 from an AssetManager and a file path.
 */
package com.zaldavik.drama;

import android.content.res.AssetManager;

public interface AssetLoader {

    DataFetcher2 loadAsset(AssetManager assetManager, String filePath);
}
