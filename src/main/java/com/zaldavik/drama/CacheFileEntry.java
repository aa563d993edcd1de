/*
 * Holds a cached file, its listener and its name. The File constructor copies the name and presets
 * lastModified and sizeBytes to -1.
 */
package com.zaldavik.drama;

import java.io.File;

public final class CacheFileEntry {
   public File file;
   public Alignment3 listener;
   public long lastModified;
   public long sizeBytes;
   public String fileName;

   public CacheFileEntry() {
   }

   public CacheFileEntry(File file, Alignment3 listener) {
      this.lastModified = -1L;
      this.sizeBytes = -1L;
      this.file = file;
      this.listener = listener;
      this.fileName = file.getName();
   }

}
