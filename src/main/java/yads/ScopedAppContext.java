/*
 * Bundles the application context, a config, a settings store and a coroutine scope whose context
 * element is keyed from the config's context.
 */
package yads;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ScopedAppContext {
    public final CoroutineScope scope;
    public final AppConfig2 config;
    public final Context appContext;
    public final SettingsStore settingsStore;

    public ScopedAppContext(final Context context, final AppConfig2 delegate) {
        // Read only to make sure ContextDefaults is initialized
        final ContextDefaultsCompanion defaults = ContextDefaults.companion;
        this.config = delegate;
        // Keeps the application context, so neither this object nor the settings store holds a
        // short-lived context such as an activity.
        this.appContext = context.getApplicationContext();
        final ScopeKey key = ScopeFactory.create(delegate.context, delegate.context);
        final ContextElement element = new ContextElement(key);
        // SupervisorJob stops one failing child coroutine from cancelling its siblings; work runs
        // on the Default dispatcher.
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()).plus(element));
        this.scope = scope;
        this.settingsStore = new SettingsStore(this.appContext, delegate);
    }
}
