/*
 * Handles the response to a drama details request. In mode 1, a success string that passes the
 * shared response check is unwrapped, and its encrypted list and videoInfo fields are decrypted
 * with stored keys B and C. The result becomes one DramaInfo shared by a list of Episodes. The
 * list is handed on only when the payload's package matches the running app's, and any parse or
 * decrypt failure is dropped silently. Failure in either mode resets a stored value through
 * DramaJsonHelper.
 */
package com.zaldavik.drama;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import lib.app.core.config.KeyProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DramaInfoCallback extends AsyncCallback {
    /**
     * 0 comes from the no-argument constructor, where onSuccess does nothing; 1 comes from the
     * DramaApi constructor, which enables parsing.
     */
    public final int mode;
    
    public DramaInfoCallback() {
    	mode = 0;
    }
    
    public DramaInfoCallback(DramaApi api) {
    	mode = 1;
    }

    @Override
    public final void onSuccess(Object obj) {
    	switch (mode) {
    		case 1: {
		        String str = (String) obj;
		        if (DramaJsonHelper.isSuccessResponse(str)) {
		            try {
		                JSONObject jSONObject2 = new JSONObject(str).getJSONObject("data");
		                String string = jSONObject2.getString("list");
		                String string2 = jSONObject2.getString("videoInfo");
		                String c = KeyProvider.getInstance().getKey("B");
		                String c2 = KeyProvider.getInstance().getKey("C");
		                // Both fields use the same key pair; a bad key or payload throws inside
		                // the try and is swallowed by the empty catch.
		                string = ActivityEvent2.decrypt(string, c, c2);
		                JSONArray jSONArray = new JSONArray(string);
		                DramaInfo dramaInfo = new DramaInfo();
		                string2 = ActivityEvent2.decrypt(string2, c, c2);
		                JSONObject jSONObject3 = new JSONObject(string2);
		                // Missing fields fall back to 0 or an empty string rather than failing.
		                dramaInfo.setVid(jSONObject3.optInt("vid", 0));
		                dramaInfo.setLanguage(jSONObject3.optString("language", ""));
		                dramaInfo.setName(jSONObject3.optString("name", ""));
		                dramaInfo.setDescription(jSONObject3.optString("description", ""));
		                dramaInfo.setDramaCount(jSONObject3.optInt("dramaCount", 0));
		                dramaInfo.setIsDubbing(jSONObject3.optInt("isDubbing", 0));
		                dramaInfo.setDramaNum(jSONObject3.optInt("dramaNum", 0));
		                dramaInfo.setCover(jSONObject3.optString("cover", ""));
		                dramaInfo.setCoverHor(jSONObject3.optString("coverHor", ""));
		                ArrayList arrayList = new ArrayList();
		                for (int i = 0; i < jSONArray.length(); i++) {
		                    JSONObject jSONObject4 = jSONArray.getJSONObject(i);
		                    Episodes episodes = new Episodes();
		                    episodes.setDramaNum(jSONObject4.optInt("dramaNum", 0));
		                    episodes.setVid(jSONObject4.optInt("vid", 0));
		                    episodes.setPlayerSign(jSONObject4.optString("playerSign", ""));
		                    episodes.setExpireTime(jSONObject4.optLong("expireTime", 0));
		                    // The clock is read once per episode, so stamps in one list can differ
		                    // slightly; every episode references the one shared DramaInfo.
		                    episodes.setSaveTime(System.currentTimeMillis());
		                    episodes.setFileId(jSONObject4.optString("fileId", ""));
		                    episodes.setLanguage(jSONObject4.optString("language", ""));
		                    episodes.setDramaInfo(dramaInfo);
		                    arrayList.add(episodes);
		                }
		                // Spaces are stripped and case is folded on both sides, so a payload
		                // package "Com.Example App" matches "com.exampleapp"; with no
		                // ContextHolder2 instance or a mismatch, nothing is stored or passed on.
		                String lowerCase = jSONObject3.optString("package", "").replace(" ", "").toLowerCase();
		                if (ContextHolder2.instance == null || !lowerCase.equals(ContextHolder2.getInstance().packageName.replace(" ", "").toLowerCase())) {
		                    return;
		                }
		                long currentTimeMillis = System.currentTimeMillis();
		                // Records the time of this accepted response under key b before the list
		                // is handed on.
		                PreferencesStore.getInstance().preferences.edit().putLong("b", currentTimeMillis).apply();
		                // Each accepted response creates a new single-thread executor to run a
		                // TransitionRunnable built from the list and 1.
		                Executors.newSingleThreadExecutor().execute(new TransitionRunnable(arrayList, 1));
		            } catch (Exception unused) {
		            }
		        }
		        break;
		    }
		    case 0: {
		    break;
		    }
		 }
    }

    @Override
    public final void onFailure(Exception exception) {
        DramaJsonHelper.resetStoredValue();
    }
}
