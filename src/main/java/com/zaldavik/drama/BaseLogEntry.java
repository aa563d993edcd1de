/*
 * Builds log strings from four fixed parts, prefixed by a session string from resolveSession. wrap
 * inserts a caller's value between the header and body using the shared delimiter, while
 * buildMessage joins the parts with no value. resolveSession reads a JSON payload under the
 * database instance's lock and adds TAG and the stored value only when signed is set and that
 * value is non-empty.
 */
package com.zaldavik.drama;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public abstract class BaseLogEntry {
  public static final String TAG;
  public static final String DELIMITER;
  public final String header;
  public final String body;
  public final String footer;
  public final String suffix;
  /**
   * Set to true by the constructor; when it is false, resolveSession returns only the fallback
   * prefix.
   */
  public boolean signed;

  public BaseLogEntry(String logHeader,String logBody,String logFooter,
                      String logEnd) {
    this.header=logHeader;this.body=logBody;
    this.footer=logFooter;this.suffix=logEnd;signed=true;
  }

  public final String wrap(String value) {
    StringBuilder builder=StringBuilders.create(resolveSession());
    BuilderUtils.appendPair(header,"","",builder);
    String delimiter=DELIMITER;
    builder.append(delimiter);
    CommonUtils.appendDecrypted("","",value,builder);
    builder.append(StringFog.decrypt("",""));
    builder.append(body);
    CommonUtils.appendDecrypted("","",delimiter,builder);
    builder.append(StringFog.decrypt("",""));
    BuilderUtils.appendPair(footer,"","",builder);
    return builder.append(suffix).toString();
  }

  public final String resolveSession() {
    String fallback=StringFog.decrypt("","");
    AppStateDatabase instance=DatabaseProvider.getNativeIdInstance();
    JSONObject values;
    // Only reading the payload is locked; optString runs after the lock is released and returns an
    // empty string for a missing key, which selects the fallback.
    synchronized(instance){
      values=(JSONObject)instance.payload;
    }
    String configValue=values.optString(instance.keyName);
    return signed&&!TextUtils.isEmpty(configValue)
            ?TextStyler.appendAndBuild("","",StringBuilders.create(fallback).append(TAG).append(configValue)):fallback;
  }

  static {TAG=StringFog.decrypt("","");DELIMITER=StringFog.decrypt("","");}

  public String buildMessage() {
    StringBuilder builder=StringBuilders.create(resolveSession());
    BuilderUtils.appendPair(header,"","",builder);
    BuilderUtils.appendPair(body,"","",builder);
    BuilderUtils.appendPair(DELIMITER,"","",builder);
    BuilderUtils.appendPair(footer,"","",builder);
    return builder.append(suffix).toString();
  }
}
