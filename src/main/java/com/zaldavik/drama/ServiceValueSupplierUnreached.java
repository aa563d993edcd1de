// Moved unchanged from ServiceValueSupplier.invoke(): kinds 3-5, 7, 12-14, 18, 19, which nothing in the app builds (only kinds 9 and 11 are built); they read renamed kotlinx-serialization internals, Compose stability markers and style values the tree has nowhere.
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.collections.SetsKt;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;

import zalrono.sticrea.bolbonus.counratin.passratio.Malcorp;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Knobtir;

final class ServiceValueSupplierUnreached {
    public int kind;

    public final Object invoke() {
        switch (kind) {
            case 3: {
                return JsonNullSerializer.z2Z5z;
            }
            case 4: {
                return JsonObjectSerializer.z2Z5z;
            }
            case 5: {
                return JsonArraySerializer.z2Z5z;
            }
            case 7: {
                int stability = Knobtir.stability;
                return Unit.INSTANCE;
            }
            case 12: {
                return SetsKt.setOf(ItemStyles.titleStyle.value, ItemStyles.bodyStyle.value, ItemStyles.captionStyle.value, ItemStyles.buttonStyle.value, ItemStyles.defaultStyle.value, ItemStyles.gridStyle.value);
            }
            case 13: {
                return SetsKt.setOf(ItemStyles.titleStyle.value, ItemStyles.bodyStyle.value, ItemStyles.captionStyle.value, ItemStyles.buttonStyle.value, ItemStyles.tableStyle.value, ItemStyles.imageStyle.value, ItemStyles.videoStyle.value, ItemStyles.sliderStyle.value, ItemStyles.defaultStyle.value, ItemStyles.gridStyle.value);
            }
            case 14: {
                return SetsKt.setOf(ItemStyles.radioStyle.value, ItemStyles.progressStyle.value, ItemStyles.pagerStyle.value, ItemStyles.tabStyle.value, ItemStyles.dialogStyle.value, ItemStyles.toastStyle.value);
            }
            case 18: {
                int stability = Malcorp.stability;
                return Unit.INSTANCE;
            }
            case 19: {
                int stability = Malcorp.stability;
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
