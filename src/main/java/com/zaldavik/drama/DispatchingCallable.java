/*
 * Runs one of several unrelated jobs chosen by an int kind, casting the single payload to the type
 * that kind expects. The jobs include returning the payload as is, resetting a Firebase
 * installation, decoding a bitmap from bytes or from a file or HTTP URI, and wrapping WebView
 * boundary interfaces; the remaining kinds cast the payload and delegate to a method of that type.
 * Any Throwable, checked or not, leaves call() unwrapped through sneakyThrow.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.WindowManager;

import androidx.media3.session.SimpleBitmapLoader;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.io.ByteStreams;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

import yads.fr2;

public final class DispatchingCallable implements Callable {
    public final int kind;
    public final Object payload;

    /**
     * Payload comes first and kind second; a payload of the wrong type for its kind ends in
     * ClassCastException from call().
     */
    public DispatchingCallable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 0: {
                    Thread.currentThread().getName();
                    throw null;
                }
                case 1:
                    return this.payload;
                case 2: {
                    Object fidLock = FirebaseInstallations.zZ22Z;
                    FirebaseInstallations firebaseInstallations = (FirebaseInstallations) this.payload;
                    // Z2Z2 is cleared while holding the installation object's monitor, so this
                    // write is ordered with other code that locks the same instance.
                    synchronized (firebaseInstallations) {
                        firebaseInstallations.Z2Z2 = null;
                    }
                    PersistedInstallationEntry registeredInstallationEntry = firebaseInstallations.z2z5Z();
                    // The server-side delete runs only for a registered entry, sending the
                    // project's API key and project ID with the entry's FID and refresh token;
                    // other entries skip straight to the local reset.
                    if (registeredInstallationEntry.isRegistered()) {
                        String apiKey = firebaseInstallations.z2zz.getOptions().getApiKey();
                        String firebaseInstallationId = registeredInstallationEntry.getFirebaseInstallationId();
                        String projectId = firebaseInstallations.z2zz.getOptions().getProjectId();
                        String refreshToken = registeredInstallationEntry.getRefreshToken();
                        firebaseInstallations.z2Z5z.deleteFirebaseInstallation(apiKey, firebaseInstallationId, projectId,
                                refreshToken);
                    }
                    // Whether or not the delete ran, the entry's withNoGeneratedFid() form is
                    // handed to zZ5Z2, and the job returns null.
                    firebaseInstallations.zZ5Z2(registeredInstallationEntry.withNoGeneratedFid());
                    return null;
                }
                case 3:
                    return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.payload);
                case 4: {
                    Supplier bitmapLoaderSupplier = SimpleBitmapLoader.z2Z5z;
                    byte[] bytes = (byte[]) this.payload;
                    // decodeByteArray returns null for bytes it cannot decode; checkArgument turns
                    // that into an IllegalArgumentException with the message shown.
                    Bitmap decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    Preconditions.checkArgument(decodedBitmap != null, "Could not decode image data");
                    return decodedBitmap;
                }
                case 5: {
                    Supplier bitmapLoaderSupplier = SimpleBitmapLoader.z2Z5z;
                    Uri uri = (Uri) this.payload;
                    Bitmap bitmap;
                    // Only the file scheme is read from disk; every other scheme goes through
                    // java.net.URL.
                    if ("file".equals(uri.getScheme())) {
                        String path = uri.getPath();
                        // A file URI with no path and a file that BitmapFactory cannot decode both
                        // raise the same IllegalArgumentException.
                        if (path == null) {
                            throw new IllegalArgumentException("Could not read image from file");
                        }
                        bitmap = BitmapFactory.decodeFile(path);
                        if (bitmap == null) {
                            throw new IllegalArgumentException("Could not read image from file");
                        }
                    } else {
                        URLConnection openConnection = new URL(uri.toString()).openConnection();
                        // Only an HttpURLConnection, which HTTPS connections also are, is
                        // accepted; any other connection type raises UnsupportedOperationException
                        // naming the scheme.
                        if (!(openConnection instanceof HttpURLConnection)) {
                            throw new UnsupportedOperationException("Unsupported scheme: " + uri.getScheme());
                        }
                        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                        httpURLConnection.connect();
                        int responseCode = httpURLConnection.getResponseCode();
                        // Only status 200 counts as success; a 404, for example, raises an
                        // IOException whose message joins the code with the text shown.
                        if (responseCode != 200) {
                            throw new IOException(Utils2.concatIntAndString(responseCode, "Invalid response status code: "));
                        }
                        // The whole body is buffered into memory before decoding, and
                        // try-with-resources closes the stream even when decoding fails.
                        try (InputStream inputStream = httpURLConnection.getInputStream()) {
                            byte[] byteArray = ByteStreams.toByteArray(inputStream);
                            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                            Preconditions.checkArgument(bitmap != null, "Could not decode image data");
                        }
                    }
                    return bitmap;
                }
                case 6:
                    return io.appmetrica.analytics.impl.U.e((io.appmetrica.analytics.impl.U) this.payload);
                case 7: {
                    WebViewRenderProcessImpl webViewRenderProcessImpl = new WebViewRenderProcessImpl();
                    webViewRenderProcessImpl.z2zz = (WebViewRendererBoundaryInterface) this.payload;
                    return webViewRenderProcessImpl;
                }
                case 8:
                    return com.vungle.ads.internal.session.b.a((com.vungle.ads.internal.session.b) this.payload);
                case 9:
                    return fr2.a((WindowManager) this.payload);
                case 10:
                    return com.opera.ads.k.h.h_2.b((com.opera.ads.k.h.h_2) this.payload);
                default:
                    return ((io.appmetrica.analytics.impl.y0) this.payload).p();
            }
        } catch (Throwable throwable) {
            // sneakyThrow throws itself, so this throw statement is never reached; checked
            // exceptions such as the IOException from kind 5 reach the caller as they are, not
            // wrapped in RuntimeException.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them on call()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
