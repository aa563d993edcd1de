// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** The SDK's element of its coroutine scope's context, holding the scope's key. */
public class ContextElement extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<ContextElement> KEY = new CoroutineContext.Key<ContextElement>() {
    };

    public final ScopeKey key;

    public ContextElement(ScopeKey key) {
        super(KEY);
        this.key = key;
    }
}
