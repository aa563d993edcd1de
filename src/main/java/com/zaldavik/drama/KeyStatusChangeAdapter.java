/*
 * Adapts the platform MediaDrm key-status callback to ExoPlayer's listener. Each platform
 * KeyStatus is copied into an ExoMediaDrm.KeyStatus with the same status code and key id, and the
 * listener receives the FrameworkMediaDrm wrapper instead of the raw MediaDrm.
 */
package com.zaldavik.drama;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KeyStatusChangeAdapter implements MediaDrm.OnKeyStatusChangeListener {
  public final ExoMediaDrm.OnKeyStatusChangeListener listener;
  public final FrameworkMediaDrm frameworkDrm;

  @Override
  public void onKeyStatusChange(MediaDrm self,byte[] sessionId,List keyInfos,boolean warn){


   // getClass here only forces a null check on frameworkDrm before the list is built.
   frameworkDrm.getClass();List l=new ArrayList();
    Iterator iter=keyInfos.iterator();
    while(iter.hasNext()){
      Object o=iter.next();int statusCode=((MediaDrm.KeyStatus)o).getStatusCode();
      byte[]b=((MediaDrm.KeyStatus)o).getKeyId();
      l.add(new ExoMediaDrm.KeyStatus(statusCode,b));}

    // The order of keyInfos is kept, and the warn flag is passed through unchanged.
    listener.onKeyStatusChange(frameworkDrm,sessionId,
            l,warn);
  }

  public KeyStatusChangeAdapter(FrameworkMediaDrm frameworkDrm,
                                ExoMediaDrm.OnKeyStatusChangeListener listener) {
    this.frameworkDrm=frameworkDrm;
    this.listener=listener;
  }
}
