package com.zaldavik.drama;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class DataCollectionProvider implements Provider {

    public final FirebaseApp app;
    public final Context context;

    public DataCollectionProvider(FirebaseApp firebaseApp, Context context) {
        this.app = firebaseApp;
        this.context = context;
    }

    @Override
    public final Object get() {
        String defaultAppName = FirebaseApp.DEFAULT_APP_NAME;
        FirebaseApp firebaseApp = this.app;
        String persistenceKey = firebaseApp.getPersistenceKey();
        Publisher publisher = (Publisher) firebaseApp.get(Publisher.class);
        return new DataCollectionConfigStorage(this.context, persistenceKey, publisher);
    }
}
