/*
 * Describes an HTTP call-side message that is also a coroutine scope. It exposes the request
 * method, the URL, the attributes and the coroutine context its work runs in.
 */
package com.zaldavik.drama;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public interface AdResponse2 extends HttpMessage, CoroutineScope {
   HttpMethod getMethod();

   @Override
   CoroutineContext getCoroutineContext();

   HttpUrl getUrl();

   Attributes getAttributes();

   /** [getAttributes] under the name the call's checks use. */
   default Attributes attributes() {
      return getAttributes();
   }
}
