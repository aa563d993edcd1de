/*
 * Supplies the kotlinx KSerializer for PayloadModel by returning the shared PayloadModelSerializer
 * instance.
 */
package com.zaldavik.drama;

import kotlinx.serialization.KSerializer;

public final class PayloadModelSerializers {
   public final KSerializer<PayloadModel> serializer() {
      return PayloadModelSerializer.INSTANCE;
   }
}
