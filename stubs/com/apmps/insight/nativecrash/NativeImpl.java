// Stand-in for the apmps insight crash SDK's native bridge (com.apmps.insight.nativecrash.NativeImpl),
// which is not served. Without the native library, the dumps copy what /proc shows of this process.
package com.apmps.insight.nativecrash;

import android.os.Process;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NativeImpl {
    /** Whether the process runs 64-bit. */
    public static boolean f() {
        return Process.is64Bit();
    }

    /** Writes the last {@code maxLines} lines of this process's log to {@code path}. */
    public static void a(String path, String maxLines, String flag) {
        try {
            java.lang.Process logcat = new ProcessBuilder("logcat", "-d", "-t", maxLines,
                    "--pid=" + Process.myPid()).redirectErrorStream(true).start();
            copy(logcat.getInputStream(), path);
        } catch (IOException ignored) {
            // no logcat on this host
        }
    }

    /** Writes the memory maps of this process to {@code path}. */
    public static void f(String path) {
        copyFile("/proc/self/maps", path);
    }

    /** Writes the open file descriptors of this process to {@code path}. */
    public static void e(String path) {
        File[] fds = new File("/proc/self/fd").listFiles();
        StringBuilder sb = new StringBuilder();
        if (fds != null) {
            for (File fd : fds) {
                String target;
                try {
                    target = fd.getCanonicalPath();
                } catch (IOException e) {
                    target = "?";
                }
                sb.append(fd.getName()).append(" -> ").append(target).append('\n');
            }
        }
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(sb.toString().getBytes());
        } catch (IOException ignored) {
            // dump left empty
        }
    }

    /** Writes the memory status of this process to {@code path}. */
    public static void d(String path) {
        copyFile("/proc/self/status", path);
    }

    /** Writes the threads of this process to {@code path}. */
    public static void g(String path) {
        StringBuilder sb = new StringBuilder();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            sb.append(thread.getId()).append(' ').append(thread.getName()).append(' ')
                    .append(thread.getState()).append('\n');
        }
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(sb.toString().getBytes());
        } catch (IOException ignored) {
            // dump left empty
        }
    }

    private static void copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from)) {
            copy(in, to);
        } catch (IOException ignored) {
            // nothing to copy on this host
        }
    }

    private static void copy(InputStream in, String to) throws IOException {
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
