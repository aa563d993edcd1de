// Stand-in for the BytePlus ShortPlay SDK (com.bytedance.sdk.shortplay.api.ShortPlay), which no
// registry serves: a short drama with its categories and episodes, parcelable like the SDK's.
package com.bytedance.sdk.shortplay.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShortPlay implements Parcelable {
    public long id;
    public String title;
    public int total;
    public int progressState;
    public String desc;
    public String coverImage;
    public String language;
    public boolean isCollected;
    public long collectedCount;
    public ArrayList<ShortPlayCategory> categories = new ArrayList<>();
    /** The drama's tags: labelled like its categories (id and name). */
    public ArrayList<ShortPlayCategory> tags = new ArrayList<>();
    public List<EpisodeData> episodes = new ArrayList<>();

    public ShortPlay() {}

    public ShortPlay(long id, String title, int total, int progressState, String desc, String coverImage, String language) {
        this.id = id;
        this.title = title;
        this.total = total;
        this.progressState = progressState;
        this.desc = desc;
        this.coverImage = coverImage;
        this.language = language;
    }

    protected ShortPlay(Parcel in) {
        id = in.readLong();
        title = in.readString();
        total = in.readInt();
        progressState = in.readInt();
        desc = in.readString();
        coverImage = in.readString();
        language = in.readString();
        isCollected = in.readByte() != 0;
        collectedCount = in.readLong();
        categories = in.createTypedArrayList(ShortPlayCategory.CREATOR);
        tags = in.createTypedArrayList(ShortPlayCategory.CREATOR);
        episodes = in.createTypedArrayList(EpisodeData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeInt(total);
        dest.writeInt(progressState);
        dest.writeString(desc);
        dest.writeString(coverImage);
        dest.writeString(language);
        dest.writeByte((byte) (isCollected ? 1 : 0));
        dest.writeLong(collectedCount);
        dest.writeTypedList(categories);
        dest.writeTypedList(tags);
        dest.writeTypedList(episodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortPlay> CREATOR = new Creator<ShortPlay>() {
        @Override
        public ShortPlay createFromParcel(Parcel in) { return new ShortPlay(in); }

        @Override
        public ShortPlay[] newArray(int size) { return new ShortPlay[size]; }
    };

    public static class ShortPlayCategory implements Parcelable {
        public long id;
        public String name;

        public ShortPlayCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ShortPlayCategory> CREATOR = new Creator<ShortPlayCategory>() {
            @Override
            public ShortPlayCategory createFromParcel(Parcel in) { return new ShortPlayCategory(in.readLong(), in.readString()); }

            @Override
            public ShortPlayCategory[] newArray(int size) { return new ShortPlayCategory[size]; }
        };
    }
}
