/*
 * Packs several unrelated callbacks into one Function1: the kind field, fixed at construction,
 * picks a branch in invoke, and the three Object slots first, second and third hold that branch's
 * captured values, cast back to the types the branch expects. Branches turn an HttpURLConnection
 * into an HttpResponse, read DramaSummary rows from a prepared SQLite statement (one row or every
 * row), forward ad results to reporting and reload logic, and reset a video player view before it
 * requests a play URL or sends a command. The ad-state branch can chain to another
 * TransactionLambda held in third. Every Throwable raised inside invoke is rethrown unchecked, so
 * checked exceptions can leave Function1.invoke.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.view.View;
import android.widget.ImageView;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.io.JvmCoreKt;

// Shared Function1 whose behaviour is selected by kind.
public final class TransactionLambda implements Function1<Object, Object> {
    /**
     * Branch selector read by invoke; values 0 to 7 each have their own case, and any other value
     * falls through to the default ad-event branch.
     */
    public final int kind;

    /**
     * First captured value; its type depends on kind, for example the call CoroutineContext for
     * kind 1, the SourceLoader for kind 2 and the bind-argument list for kind 5.
     */
    public final Object first;

    /**
     * Second captured value; for kinds 4 and 5 it is the SQL text handed to prepare, and for kind
     * 1 the RequestConfig2 whose attributes are checked before the response is built.
     */
    public final Object second;

    /**
     * Third captured value; for kind 1 the request GmtDate, for kinds 4 and 5 the AppDatabase
     * whose writeLock converts the list column, and for kind 2 an optional next TransactionLambda.
     */
    public final Object third;

    /**
     * Stores the slots in argument order; the caller must pass values whose types match the casts
     * in the branch that i selects, or invoke fails with ClassCastException.
     */
    public TransactionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Same as the four-slot constructor but with the String placed in the second slot, which fits
     * the query kinds where second holds SQL text.
     */
    public TransactionLambda(Object obj, String s, int i, Object obj2) {
        this.kind = i;
        this.second = s;
        this.first = obj;
        this.third = obj2;
    }

    /**
     * Fixes kind to 1, the HTTP response branch, keeping the call context in first, the request in
     * second and the request time in third.
     */
    public TransactionLambda(CoroutineContext context, RequestConfig2 request, HttpEngine engine, GmtDate requestTime) {
        this.kind = 1;
        this.first = context;
        this.second = request;
        this.third = requestTime;
    }

    @Override
    public final Object invoke(Object obj) {
        // A cast that does not match the slots or obj throws ClassCastException; that and every
        // other Throwable in the switch reach the catch below and are rethrown unchanged.
        try {
            switch ( this.kind ) {
                case 0:
                    // Passes the captured values and the incoming Throwable straight to the static
                    // call and returns whatever it returns.
                    return com.inmobi.media.Aa.a((com.inmobi.media.Aa) this.first, (String) this.second, (Job) this.third, (Throwable) obj);
                case 1: {
                    HttpURLConnection connection = (HttpURLConnection) obj;
                    // getResponseCode can throw IOException; it is not handled here and leaves
                    // invoke through rethrowUnchecked.
                    int code = connection.getResponseCode();
                    String msg = connection.getResponseMessage();
                    HttpStatus status;
                    // A reason phrase sent by the server wins; otherwise the status comes from the
                    // byCode table, and a code not found there gets the phrase Unknown Status
                    // Code.
                    if (msg != null) {
                        status = new HttpStatus(code, msg);
                    } else {
                        HttpStatus known = (HttpStatus) HttpStatus.byCode.get(code);
                        status = known == null ? new HttpStatus(code, "Unknown Status Code") : known;
                    }

                    // 304 Not Modified and 204 No Content carry no body under the HTTP standard,
                    // so no stream is opened for them.
                    List<Integer> emptyBodyCodes = CollectionsKt.listOf(304, 204);
                    boolean emptyBody = emptyBodyCodes.contains(code);
                    CoroutineContext callContext = (CoroutineContext) this.first;
                    ByteReadChannel body;
                    if (emptyBody) {
                        body = EmptyByteReadChannel.INSTANCE;
                    } else {
                        // stream stays null when neither the input stream nor the error stream
                        // exists, and the body then falls back to the empty channel.
                        BufferedInputStream stream = null;
                        try {
                            // HttpURLConnection throws IOException from getInputStream for error
                            // statuses such as 404, which moves control to the catch block.
                            InputStream inputStream = connection.getInputStream();
                            if (inputStream != null) {
                                if (inputStream instanceof BufferedInputStream) {
                                    stream = (BufferedInputStream) inputStream;
                                } else {
                                    // An unbuffered stream is wrapped with an 8192-byte buffer,
                                    // while a stream that is already buffered is reused as it is
                                    // to avoid buffering twice.
                                    stream = new BufferedInputStream(inputStream, 8192);
                                }
                            }
                        } catch (IOException e) {
                            // Error responses deliver their body through the error stream.
                            InputStream errorStream = connection.getErrorStream();
                            if (errorStream != null) {
                                if (errorStream instanceof BufferedInputStream) {
                                    stream = (BufferedInputStream) errorStream;
                                } else {
                                    stream = new BufferedInputStream(errorStream, 8192);
                                }
                            }
                        }
                        if (stream != null) {
                            int streamMode = StreamSettings.mode;
                            // The body reads the stream as a kotlinx-io Source and is tied to the
                            // same call context that the response receives.
                            body = new StreamBody(JvmCoreKt.asSource(stream), callContext);
                        } else {
                            body = EmptyByteReadChannel.INSTANCE;
                        }
                    }

                    // HttpURLConnection reports the status line under a null key; here that key
                    // becomes the empty string, which the blank-key filter below then drops.
                    Map<String, List<String>> rawHeaders = connection.getHeaderFields();
                    Map<String, List<String>> headerMap = new LinkedHashMap<>(MapsKt.mapCapacity(rawHeaders.size()));
                    for (Map.Entry<String, List<String>> entry : rawHeaders.entrySet()) {
                        String key = entry.getKey();
                        // Names are lowercased with the default locale, so Content-Type becomes
                        // content-type; two raw names differing only in case map to one key and
                        // the later entry replaces the earlier.
                        headerMap.put(key == null ? "" : key.toLowerCase(Locale.getDefault()), entry.getValue());
                    }

                    // Second pass keeps only entries whose key is not blank, which removes the
                    // status-line entry and any whitespace-only name.
                    Map<String, List<String>> finalHeaders = new LinkedHashMap<>();
                    for (Map.Entry<String, List<String>> entry : headerMap.entrySet() ) {
                        if ( !StringsKt.isBlank((CharSequence) entry.getKey()) ) {
                            finalHeaders.put(entry.getKey(), entry.getValue());
                        }
                    }

                    // Entries keep the order the connection returned them in, because both maps
                    // are LinkedHashMaps.
                    HttpHeaders headers = new HttpHeaders(finalHeaders);
                    // A request carrying a value under EngineAttributes.KEY makes this branch
                    // throw ClassCastException instead of returning a response.
                    if (((RequestConfig2) this.second).attributes.getOrNull(EngineAttributes.KEY) != null) {
                        throw new ClassCastException();
                    }

                    // The response combines the status, the request time captured in third, the
                    // filtered headers, the body channel and the call context.
                    return new HttpResponse(status, (GmtDate) this.third, headers, body, callContext);
                }
                case 3: {
                    // obj is the native ad unit; it and the captured values are handed to the
                    // static call, whose result is returned.
                    InMobiNative adUnit = (InMobiNative) obj;
                    return com.inmobi.media.Jc.a((com.inmobi.media.Jc) this.first, (com.inmobi.media.de) this.second, (AdMetaInfo) this.third, adUnit);
                }
                case 4: {
                    // Single-row lookup: first holds the bind value, second the SQL and third the
                    // database, while obj is the connection the query runs on.
                    String queryArgument = (String) this.first;
                    AppDatabase db = (AppDatabase) this.third;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    StringDecoder.xorDecode(new byte[]{}, QueryKeys.key);
                    // The statement is prepared before the try, so a failing prepare has nothing
                    // to close, and every later failure still closes it in finally.
                    SQLiteStatement statement = connection.prepare((String) this.second);
                    Object record;
                    try {
                        // SQLite parameters are 1-based, so the only placeholder is bound at index
                        // 1.
                        statement.bindText(1, queryArgument);
                        // Column indexes are resolved by name before the first step; a name
                        // missing from the result set makes getColumnIndexOrThrow throw, so the
                        // SQL must select every name looked up here.
                        int col0 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col1 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col26 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col27 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col28 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        int col29 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
                        // Only the first row is read; any further rows are ignored, and an empty
                        // result leaves record null.
                        boolean hasRow = statement.step();

                        record = null;
                        if (hasRow) {
                            String text0 = statement.getText(col0);
                            long number1 = statement.getLong(col1);
                            String text2 = statement.getText(col2);
                            String text3 = statement.getText(col3);
                            // Booleans are stored as integers and any non-zero value reads as
                            // true, so 2 gives true and 0 gives false.
                            boolean flag4 = (int) statement.getLong(col4) != 0;
                            long number5 = statement.getLong(col5);
                            // Narrowing to int keeps only the low 32 bits, so a stored 4294967297
                            // reads as 1.
                            int number6 = (int) statement.getLong(col6);
                            int number7 = (int) statement.getLong(col7);
                            long number8 = statement.getLong(col8);
                            int number9 = (int) statement.getLong(col9);
                            int number10 = (int) statement.getLong(col10);
                            String text11 = statement.getText(col11);
                            boolean flag12 = (int) statement.getLong(col12) != 0;
                            int number13 = (int) statement.getLong(col13);
                            boolean flag14 = (int) statement.getLong(col14) != 0;
                            String text15 = statement.getText(col15);
                            String text16 = statement.getText(col16);
                            String text17 = statement.getText(col17);
                            int number18 = (int) statement.getLong(col18);
                            // Column 19 is the only column checked for SQL NULL; a NULL reaches
                            // toList as null rather than being read as text.
                            String encodedList = null;
                            if (!statement.isNull(col19)) {
                                encodedList = statement.getText(col19);
                            }

                            // The writeLock converter of the database turns the stored text into a
                            // list, and a null result aborts the read with IllegalStateException.
                            List decodedList = db.writeLock.toList(encodedList);
                            if (decodedList == null) {
                                throw new IllegalStateException(StringDecoder.xorDecode(new byte[]{}, QueryKeys.key).toString());
                            }

                            int number20 = (int) statement.getLong(col20);
                            String text21 = statement.getText(col21);
                            String text22 = statement.getText(col22);
                            String text23 = statement.getText(col23);
                            String text24 = statement.getText(col24);
                            int number25 = (int) statement.getLong(col25);
                            int number26 = (int) statement.getLong(col26);
                            int number27 = (int) statement.getLong(col27);
                            int number28 = (int) statement.getLong(col28);
                            int number29 = (int) statement.getLong(col29);
                            // Argument order must follow the column order above, and kinds 4 and 5
                            // build DramaSummary with the same mapping, so a change to one needs
                            // the same change in the other.
                            record = new DramaSummary(text0, number1, text2, text3, flag4, number5, number6, number7, number8, number9, number10, text11, flag12, number13, flag14, text15, text16, text17, number18,
                                    decodedList, number20, text21, text22, text23, text24, number25, number26, number27, number28, number29);
                        }
                    } finally {
                        // Closing in finally releases the statement even when a column lookup, the
                        // list conversion or a read throws.
                        statement.close();
                    }
                    return record;
                }
                case 5:
                    // Multi-row variant of kind 4, kept in its own method; obj is again the
                    // connection.
                    return queryRecords(obj);
                case 7: {
                    // The banner load result is reported with the token and ratio from the
                    // captured VideoInfo first, and only then passed to the callback in third.
                    AdLoadResult loadResult = (AdLoadResult) obj;
                    AdType format = AdType.BANNER;
                    VideoInfo videoInfo = (VideoInfo) this.first;
                    AnalyticsReporter.reportResult((String) this.second, loadResult, format, videoInfo.token, videoInfo.ratio);
                    ((MultiBranchFunction) this.third).invoke(loadResult);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Handles an ad state change for a loader: reports it, once per load where a
                    // key guards it, passes it down the chain, and may start reload or polling
                    // coroutines.
                    ActivityAdState result = (ActivityAdState) obj;
                    SourceLoader loader = (SourceLoader) this.first;
                    AdType none = AdType.NONE;
                    AdHolder adController = (AdHolder) this.second;

                    AdType loaderType = loader.type;
                    // A loader whose type is NONE skips reporting entirely but still reaches the
                    // chaining and scheduling steps below.
                    if ( loaderType != none ) {
                        String placement = adController.getPlacement();
                        int campaignId = adController.getSourceType().code;
                        int adType = loaderType.kind;

                        // The load key joins placement and load time, so placement home with load
                        // time 1700 gives home_1700, and a new load of the same placement produces
                        // new keys.
                        String loadKey = placement + "_" + adController.getLoadTime();
                        // Both keys are built from a prefix from StringDecoder plus the load key;
                        // primaryKey guards ordinals 0 and 3 and secondaryKey guards ordinals 1, 2
                        // and 7.
                        String primaryKey = StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key) + loadKey;
                        String secondaryKey = StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key) + loadKey;

                        // Each key is reported only once per load.
                        switch (result.ordinal()) {
                            case 0:
                            case 3:
                                // add returns false when the key is already in activeKeys, so a
                                // repeated state for the same load is not authorised a second
                                // time.
                                if (loader.activeKeys.add(primaryKey)) {
                                    Authorizer.authorize(placement, campaignId, adType, result);
                                }
                                break;
                            case 1:
                            case 2:
                            case 7:
                                if (loader.activeKeys.add(secondaryKey)) {
                                    Authorizer.authorize(placement, campaignId, adType, result);
                                }
                                break;
                            case 5:
                            case 6:
                                // Ordinals 5 and 6 are authorised on every call without any key
                                // check, while ordinal 4 and ordinals above 7 are not reported at
                                // all.
                                Authorizer.authorize(placement, campaignId, adType, result);
                                break;
                            default:
                                break;
                        }
                    }

                    // The chained lambda runs after reporting and receives the same state; a null
                    // third ends the chain here.
                    TransactionLambda next = (TransactionLambda) this.third;
                    if (next != null) {
                        next.invoke(result);
                    }

                    // markConsumed is evaluated last, so with short-circuiting it runs only for
                    // remote loaders in one of the three listed states, and its result decides
                    // whether the block runs.
                    if (loader.isRemote() && (result == ActivityAdState.LOADED
                            || result == ActivityAdState.SHOWN
                            || result == ActivityAdState.CLOSED)
                            && loader.markConsumed(adController)) {
                        AdSourceType adSourceType = AdSourceType.DEFAULT;
                        // Values of a stripped log message; they are computed but not used.
                        StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key);
                        adController.getPlacement();
                        StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key);
                        Objects.toString(result);
                        StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key);
                        Objects.toString(loaderType);
                        StringDecoder.xorDecode(new byte[]{}, AdLogKeys.key);
                        Objects.toString(((AbstractMap) loader.failures).keySet());

                        adSourceType.getClass();
                        // Only CLOSED launches a reload, on TaskScheduler.scope with the default
                        // start, and invoke does not wait for it.
                        if (result == ActivityAdState.CLOSED) {
                            BuildersKt.launch(TaskScheduler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadLambda(loader, null));
                        }
                    }

                    // Polling starts independently of the reload step whenever the loader accepts
                    // the state, so a single CLOSED state can launch both coroutines.
                    if (loader.accepts(result)) {
                        BuildersKt.launch(TaskScheduler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PollingCoroutine(loader, result, null));
                    }

                    return Unit.INSTANCE;
                }
                case 6: {
                    // The ad container and skip button are hidden and loading is shown before
                    // either of the next two steps runs.
                    int holderState = VideoPlayerView.sharedState;
                    VideoPlayerView holder = (VideoPlayerView) this.first;
                    holder.adContainer.setVisibility(View.GONE);
                    holder.showLoading();
                    ImageView skipButton = holder.skipButton;
                    // skipButton can be null, so it is hidden only when present.
                    if (skipButton != null) {
                        skipButton.setVisibility(View.GONE);
                    }

                    ExpirableResource resource = (ExpirableResource) this.second;
                    // A play URL is requested only for an invalid resource that is neither cached
                    // nor loaded; setting cached before the request stops a later call from
                    // requesting the same resource again.
                    if ( !resource.isValid() && !resource.cached && !resource.loaded) {
                        resource.cached = true;
                        holder.visibilityChecker.requestPlayUrl(resource);
                    } else {
                        // Every other resource sends DefaultWebState to the controller held in
                        // third.
                        DefaultWebState webState = DefaultWebState.INSTANCE;
                        ((DramaPlayerController2) this.third).handleCommand(webState);
                    }

                    return Unit.INSTANCE;
                }
                default: {
                    // Any kind without its own case lands here and forwards the ad result, the
                    // captured values and a new AppSettings(7) to dispatchAdEvent, with null for
                    // two further arguments.
                    ActivityAdState adResult = (ActivityAdState) obj;
                    AppSettings settings = new AppSettings(7);
                    AppUtils2.dispatchAdEvent((AdConfig2) this.first, (NativeAdConfig2) this.second, adResult, (TrackedAdController) this.third, null, null, settings);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns normally; the throw keyword only lets Java see that
            // this path ends.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Runs the SQL in second with each element of the list in first bound as text, in order, and
     * collects every returned row as a DramaSummary using the same column mapping as kind 4.
     */
    private Object queryRecords(Object var) throws Exception {
        ArrayList args = (ArrayList) this.first;
        AppDatabase db = (AppDatabase) this.third;
        SQLiteConnection connection = (SQLiteConnection) var;

        StringDecoder.xorDecode(new byte[]{}, QueryKeys.key);

        SQLiteStatement statement = connection.prepare((String) this.second);
        ArrayList<DramaSummary> destination;

        try {
            int size = args.size();
            // bindIndex starts at 1 and moves with i, so element i is bound to placeholder i + 1;
            // an empty list binds nothing.
            int bindIndex = 1;
            for (int i = 0; i < size; i++) {
                // Each element is cast to String, so a non-String element throws
                // ClassCastException, and finally still closes the statement.
                statement.bindText(bindIndex, (String) args.get(i));
                bindIndex++;
            }

            int col0 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col1 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col26 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col27 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col28 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));
            int col29 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[]{}, QueryKeys.key));

            // The list is created only after every column name resolves; an empty result set
            // returns this empty list, not null.
            destination = new ArrayList<>();

            // step returns false after the last row, which ends the loop.
            while (statement.step()) {
                String text0 = statement.getText(col0);
                long number1 = statement.getLong(col1);
                String text2 = statement.getText(col2);
                String text3 = statement.getText(col3);
                boolean flag4 = (int) statement.getLong(col4) != 0;
                long number5 = statement.getLong(col5);
                int number6 = (int) statement.getLong(col6);
                int number7 = (int) statement.getLong(col7);
                long number8 = statement.getLong(col8);
                int number9 = (int) statement.getLong(col9);
                int number10 = (int) statement.getLong(col10);
                String text11 = statement.getText(col11);
                boolean flag12 = (int) statement.getLong(col12) != 0;
                int number13 = (int) statement.getLong(col13);
                boolean flag14 = (int) statement.getLong(col14) != 0;
                String text15 = statement.getText(col15);
                String text16 = statement.getText(col16);
                String text17 = statement.getText(col17);
                int number18 = (int) statement.getLong(col18);
                // A NULL in column 19 reaches toList as null instead of as text, matching the
                // single-row branch.
                String encodedList = statement.isNull(col19) ? null : statement.getText(col19);

                // A null list for any row aborts the whole query, and rows already read are lost
                // along with the exception.
                List decodedList = db.writeLock.toList(encodedList);
                if (decodedList == null) {
                    throw new IllegalStateException(StringDecoder.xorDecode(new byte[]{}, QueryKeys.key).toString());
                }

                int number20 = (int) statement.getLong(col20);
                String text21 = statement.getText(col21);
                String text22 = statement.getText(col22);
                String text23 = statement.getText(col23);
                String text24 = statement.getText(col24);
                int number25 = (int) statement.getLong(col25);
                int number26 = (int) statement.getLong(col26);
                int number27 = (int) statement.getLong(col27);
                int number28 = (int) statement.getLong(col28);
                int number29 = (int) statement.getLong(col29);

                // Rows are appended in the order the statement yields them, so the returned list
                // keeps the query's ordering.
                destination.add(new DramaSummary(text0, number1, text2, text3, flag4, number5, number6, number7, number8, number9, number10, text11, flag12, number13, flag14, text15, text16, text17, number18,
                        decodedList, number20, text21, text22, text23, text24, number25, number26, number27, number28, number29));
            }
        } finally {
            // Finally closes the statement whether the loop ends normally or a bind, lookup or
            // conversion throws.
            statement.close();
        }

        // Holds one DramaSummary per row, never null once this point is reached.
        return destination;
    }
    // Rethrows checked exceptions from invoke without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased at run time, so a checked exception leaves a method that
        // declares none, and the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
