package com.zaldavik.drama;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import lib.app.core.config.KeyProvider;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Behaviour depends on which constructor was used. The no-argument form ignores results, and the
 * DramaApi form parses them.
 */
public final class DramaInfoCallback extends AsyncCallback {
    public final int mode;
    
    public DramaInfoCallback() {
    	mode = 0;
    }
    
    /**
     * The api argument is not stored; it only selects mode 1.
     */
    public DramaInfoCallback(DramaApi api) {
    	mode = 1;
    }

    @Override
    public final void onSuccess(Object obj) {
    	switch (mode) {
		    case 0: {
		    break;
		    }
		 }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Runs the reset for both modes, including the mode that ignores successes.
        DramaJsonHelper.resetStoredValue();
    }
}
