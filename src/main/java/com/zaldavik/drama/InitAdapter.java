/*
 * Bridges two kinds of initialisation callback to one Boolean callback. When Audience Network
 * reports success, the shared AdPreloader.initialized flag is set, AdPreloader.ready is completed
 * so that waiters resume, and TRUE is passed. On failure only FALSE is passed. A Play services
 * task success is handed, together with the callback, to AndroidAppSetIdDataSource.z2zz.
 */
package com.zaldavik.drama;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.OnSuccessListener;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.JobSupport;

public final class InitAdapter implements OnSuccessListener<Object>, AudienceNetworkAds.InitListener {

    public final Function1 callback;

    public InitAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Function1 function1 = this.callback;
        if (initResult.isSuccess()) {
            AdPreloader.initialized = true;
            CompletableDeferred completableDeferred = AdPreloader.ready;
            // The completion check stops a repeated success from completing the shared deferred a
            // second time.
            if (!((JobSupport) completableDeferred).isCompleted()) {
                completableDeferred.complete(Unit.INSTANCE);
            }
            ErrorReporter2 errorReporter2 = ErrorReporter2.INSTANCE;
            byte[] bArr = ByteConstantsG.sourceBytes;
            byte[] bArr2 = {};
            StringDecoder.xorDecode(bArr2, bArr);
            errorReporter2.getClass();
            // The callback runs only after the shared flag and deferred are updated.
            function1.invoke(Boolean.TRUE);
            return;
        }
        ErrorReporter2 errorReporter22 = ErrorReporter2.INSTANCE;
        byte[] bArr3 = ByteConstantsG.sourceBytes;
        byte[] bArr4 = {};
        StringDecoder.xorDecode(bArr4, bArr3);
        initResult.getMessage();
        errorReporter22.getClass();
        // On failure initialized and ready are left unchanged, so a later success can still
        // complete ready.
        function1.invoke(Boolean.FALSE);
    }

    @Override
    public void onSuccess(Object obj) {
        AndroidAppSetIdDataSource.z2zz(obj, this.callback);
    }
}
