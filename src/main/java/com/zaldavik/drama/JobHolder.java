/*
 * Holds the mutable state of one HTTP request being assembled: URL builder, method, headers, body,
 * a job and typed attributes. A new instance starts as a GET with an empty body and a fresh
 * parentless SupervisorJob. copyFrom pulls every part from another holder. setCookies keeps the
 * body-type attribute in step with a TypeInfo and removes that attribute on null.
 */
package com.zaldavik.drama;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Request builder state: URL, method, headers, body, job and attributes.
 */
public final class JobHolder implements HeadersProvider {
    public final UrlBuilder urlBuilder = new UrlBuilder();
    public HttpMethod method;
    public final HeaderMap headers;
    public Object payload;
    public Job job;
    public final Attributes attributes;

    public JobHolder() {
        this.method = HttpMethod.GET;
        this.headers = new HeaderMap(4);
        this.payload = EmptyPayload.EMPTY;
        // With a null parent the job has no parent, so a failing child does not cancel this job or
        // its other children.
        this.job = SupervisorKt.SupervisorJob(null);
        this.attributes = new Attributes();
    }

    @Override
    public HeaderMap getHeaders() {
        return this.headers;
    }

    /** The URL being built, under the name the plugins read it by. */
    public final UrlBuilder getSettings() {
        return this.urlBuilder;
    }

    /**
     * Stores vq under ConfigKey.INSTANCE inside the map kept at configsKey. The supplier's map is
     * created only on first use, so repeated calls share one map and a later value replaces an
     * earlier one.
     */
    public final void putAttribute(ConfigValue vq) {
        ConfigKey key = ConfigKey.INSTANCE;
        AttributeKey configsKey = ConfigAttributeKeys.configsKey;
        SystemInfoSupplier supplier = new SystemInfoSupplier(19);
        ((Map) this.attributes.computeIfAbsent(configsKey, supplier)).put(key, vq);
    }

    public final void copyFrom(JobHolder q) {
        this.method = q.method;
        this.payload = q.payload;
        // If q has no body type this removes this holder's own entry, which the attribute loop
        // below would otherwise leave in place.
        setCookies((TypeInfo) q.attributes.get(BodyTypeAttributeKeys.bodyTypeAttributeKey));
        UrlBuilder urlBuilder = this.urlBuilder;
        UrlBuilderUtils.copyFrom(urlBuilder, q.urlBuilder);
        // Reassigned in place after the copy
        urlBuilder.setEncodedPathSegments(urlBuilder.getEncodedPathSegments());
        RemoteFetcher2.putAllEntries(this.headers, q.headers);
        Attributes other = q.attributes;
        // Iterates a copied list of q's keys rather than its live key set while this.attributes is
        // written.
        List keys = CollectionsKt.toList(other.entries().keySet());
        for (Object PluginInstance : (Iterable) keys) {
            AttributeKey key = (AttributeKey) PluginInstance;
            Object fetchEmbeddedJson = other.read(key);
            this.attributes.put(key, fetchEmbeddedJson);
        }
    }

    public final void setCookies(TypeInfo DefaultDataEngineEditorVideo1Provider) {
        if (DefaultDataEngineEditorVideo1Provider != null) {
            this.attributes.put(BodyTypeAttributeKeys.bodyTypeAttributeKey, DefaultDataEngineEditorVideo1Provider);
        } else {
            AttributeKey override = BodyTypeAttributeKeys.bodyTypeAttributeKey;
            this.attributes.entries().remove(override);
        }
    }

}
