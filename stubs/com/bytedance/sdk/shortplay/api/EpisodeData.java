// Stand-in for the BytePlus ShortPlay SDK (com.bytedance.sdk.shortplay.api.EpisodeData), which no
// registry serves: one episode (1-based index, title, play URL, length in seconds).
package com.bytedance.sdk.shortplay.api;

import android.os.Parcel;
import android.os.Parcelable;

public class EpisodeData implements Parcelable {
    public int index;
    public String title;
    public String playUrl;
    public int duration;

    public EpisodeData(int index, String title, String playUrl, int duration) {
        this.index = index;
        this.title = title;
        this.playUrl = playUrl;
        this.duration = duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(title);
        dest.writeString(playUrl);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EpisodeData> CREATOR = new Creator<EpisodeData>() {
        @Override
        public EpisodeData createFromParcel(Parcel in) {
            return new EpisodeData(in.readInt(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public EpisodeData[] newArray(int size) { return new EpisodeData[size]; }
    };
}
