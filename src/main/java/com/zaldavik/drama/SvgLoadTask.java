/*
 * An AsyncTask that parses an SVG stream off the main thread and hands the result to an
 * SVGImageView. doInBackground parses only the first stream and closes it whether parsing succeeds
 * or fails. onPostExecute then stores the result, which is null on a parse failure, in the view
 * and calls its z2zz method.
 */
package com.zaldavik.drama;

import android.os.AsyncTask;

import com.caverock.androidsvg.SVGImageView;

import java.io.IOException;
import java.io.InputStream;

public final class SvgLoadTask extends AsyncTask {
    public final SVGImageView view;

    public SvgLoadTask(SVGImageView sVGImageView) {
        this.view = sVGImageView;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        InputStream[] inputStreamArr = (InputStream[]) params;
        try {
            SvgRenderer fz2 = new SvgParser().parse(inputStreamArr[0]);
            return fz2;
        } catch (ParseException e10) {
            // The message is read and discarded, so a parse failure shows up only as a null
            // result.
            e10.getMessage();
            return null;
        } finally {
            try {
                inputStreamArr[0].close();
            } catch (IOException unused2) {
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        SvgRenderer fz2 = (SvgRenderer) result;
        SVGImageView sVGImageView = this.view;
        // A null result still replaces whatever renderer the view held before.
        sVGImageView.zz5z2 = fz2;
        sVGImageView.z2zz();
    }
}
