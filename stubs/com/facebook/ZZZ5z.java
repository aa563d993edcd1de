// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import android.os.AsyncTask;
import java.util.ArrayList;
import java.util.List;

/** Runs a batch of Graph requests off the main thread. */
public class ZZZ5z extends AsyncTask<Void, Void, List<Z2z>> {
    private final ZZz5Z batch;

    public ZZZ5z(ZZz5Z batch) {
        this.batch = batch;
    }

    @Override
    protected List<Z2z> doInBackground(Void... params) {
        List<Z2z> responses = new ArrayList<>();
        for (zz5z5 request : batch) {
            responses.add(request.z2z5Z());
        }
        return responses;
    }
}
