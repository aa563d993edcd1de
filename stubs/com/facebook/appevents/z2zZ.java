// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.appevents;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONArray;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class z2zZ implements com.zaldavik.drama.BitmapPool2 {
    public final int kind;
    public final boolean flag;
    public Object zz5z2;
    public Object Z2Z;

    public z2zZ() {
        this(0, false);
    }

    public z2zZ(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Transcodes nothing: hands the resource back. */
    public Object Z2Z5(Object resource, Object options) {
        return resource;
    }

    /** Reads a whole file as UTF-8 text. */
    public static String Z522Z(String path) throws IOException {
        return z2Zz5(new File(path));
    }

    /** Reads a whole file as UTF-8 text. */
    public static String z2Zz5(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Writes the text to the file, replacing it. */
    public static void Z55Z2(File file, String text) throws IOException {
        Z22(file, text, false);
    }

    /** Writes the text to the file, appending when asked. */
    public static void Z22(File file, String text, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Writes the array to the file, one entry a line. */
    public static void ZZZ2Z(File file, JSONArray array) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            text.append(array.optString(i)).append('\n');
        }
        Z22(file, text.toString(), false);
    }

    /** Reads the file's lines from the offset on, one array entry a line. */
    public static JSONArray z2Zz2(File file, long offset) throws IOException {
        JSONArray array = new JSONArray();
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(offset);
            String line;
            while ((line = in.readLine()) != null) {
                array.put(new String(line.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return array;
    }

    /** A directory that exists and holds at least one file. */
    public static boolean ZZZ55(File dir) {
        String[] names = dir.list();
        return dir.isDirectory() && names != null && names.length > 0;
    }

    /** The extra parameters it holds: none. */
    public Object Z55ZZ() {
        return null;
    }

    /** As the image loader's weak bitmap cache (ImageCacheFactory's kind 6): the stand-in keeps nothing. */
    @Override
    public void put(com.zaldavik.drama.ExtrasKey key, android.graphics.Bitmap bitmap, java.util.Map extras, int size) {
    }

    /** Writes the JSON object's text to the file, replacing it. */
    public static void Z55Z2(File file, org.json.JSONObject json) throws IOException {
        Z55Z2(file, json.toString());
    }
}
