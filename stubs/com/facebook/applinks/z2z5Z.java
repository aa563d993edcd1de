// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.applinks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import org.json.JSONArray;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class z2z5Z implements Runnable {
    public final int kind;
    public Object zz5z2;
    public Object Z2Z_2;
    public Object ZZz55;

    public z2z5Z() {
        this(0);
    }

    public z2z5Z(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    public void onShortPlayUnlocked() {
    }

    /** The lines of both files, in order. */
    public static JSONArray zZ5Z2(File first, File second) {
        JSONArray array = new JSONArray();
        for (File file : new File[] {first, second}) {
            try (BufferedReader in = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = in.readLine()) != null) {
                    array.put(line);
                }
            } catch (IOException ignored) {
                // a missing file adds nothing
            }
        }
        return array;
    }
}
