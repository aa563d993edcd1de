package com.zaldavik.drama;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

/**
 * Moved here unchanged from DuplicateLogStore, out of the build: no file calls these. recordDuplicate takes a
 * VideoModel2 and persistAttributes reads the preference descriptors DescriptorHolder, StringPref and BooleanFlag,
 * classes the tree has nowhere.
 */
public abstract class DuplicateLogStoreUnreached {
    public void recordDuplicate(SQLiteDatabase db, VideoModel2 model) {
        if (!hasDuplicate(db, (String)model.path)) {
            try {
                {
                    if (db != null) {
                        {
                            ContentValues values = new ContentValues();
                            values.put("path", (String)model.path);
                            values.put("insert_time", Long.valueOf(model.insertTime));
                            db.insert("duplicatelog", null, values);
                        }
                    }
                }
            }
            catch (Throwable ignore) {
                Context context = AppContextHolder.context;
            }
            try {
                {
                    // drops the entries ranked past the 500 newest
                    db.execSQL("delete from duplicatelog where _id in (select _id from duplicatelog order by insert_time desc limit 1000 offset 500)");
                }
            }
            catch (Exception ignore) {
                Context context = AppContextHolder.context;
            }
        }
    }
    public static final void persistAttributes(Map data) {
        if (data != null) {
            {
                ReferrerFailures instance = ReferrerFailures.instance;
                EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes);
                EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes);
                JsonUtils.GSON.toJson(data);
                instance.getClass();
                String type = data.getOrDefault(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), "").toString();
                String videoId = data.getOrDefault(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), "").toString();
                String dramaId = data.getOrDefault(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), "").toString();
                String adsetId = data.getOrDefault(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), "").toString();
                String campaignId = data.getOrDefault(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), "").toString();
                Pair t = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes));
                Pair t2 = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), (Object)videoId);
                if (!StringsKt.isBlank((CharSequence)dramaId)) {
                    adsetId = dramaId;
                }
                Pair t3 = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), (Object)adsetId);
                Pair t4 = TuplesKt.to(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), (Object)campaignId);
                Pair[] params = { t, t2, t3, t4 };
                AppRuntimeUtils.trackEventWithParams(EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes), Arrays.copyOf(params, params.length));
                BaseConfig inst = DescriptorHolder.INSTANCE;
                inst.getClass();
                StringPref typePref = DescriptorHolder.typePref;
                inst.editor().putString((String) typePref.key, type);
                StringPref valuePref = DescriptorHolder.valuePref;
                inst.editor().putString((String) valuePref.key, campaignId);
                if (kotlin.text.StringHelpersKt.zZ222((CharSequence)type, (CharSequence)EncodedStrings.xorDecode(new byte[] {}, ReferrerKeys.bytes))) {
                    BooleanFlag itemsProperty = DescriptorHolder.itemsProperty;
                    boolean b = itemsProperty.readBoolean(inst);
                    if (!b) {
                        itemsProperty.writeTrue(inst);
                        AppRuntimeUtils.trackEvent(ConstantsHolder.stringConstantTwo);
                    }
                }
            }
        }
    }
}
