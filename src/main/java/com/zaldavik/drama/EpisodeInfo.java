package com.zaldavik.drama;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One episode of a premium drama as the server lists it: its number (read as id, episodeIndex,
 * episodeNumber and sequence), the video ids and model, the play info and URLs, the subtitle and
 * when the play info expires. A bare episode holds just its number.
 */
public final class EpisodeInfo implements Parcelable {
    public int id;
    public int episodeIndex;
    public int episodeNumber;
    public int sequence;
    public boolean isEnabled;
    public String vid;
    public String videoId;
    public String videoModelJson;
    public String playInfo;
    public String playUrl;
    public String subtitleUrl;
    public String title;
    public long expiresAt;
    public String requestId;

    /** A bare episode with the given number. */
    public EpisodeInfo(int number) {
        setNumber(number);
    }

    /** An episode read from the server's item; the field names are hidden values. */
    public EpisodeInfo(JSONObject json, String requestId) {
        byte[] key = ResponseKeys.key;
        setNumber(json.optInt(StringDecoder.decode(new byte[]{}, key)));
        this.isEnabled = json.optInt(StringDecoder.decode(new byte[]{}, key)) == 1;
        this.vid = json.optString(StringDecoder.decode(new byte[]{}, key));
        this.videoId = json.optString(StringDecoder.decode(new byte[]{}, key));
        this.videoModelJson = json.optString(StringDecoder.decode(new byte[]{}, key));
        this.playInfo = json.optString(StringDecoder.decode(new byte[]{}, key));
        this.playUrl = json.optString(StringDecoder.decode(new byte[]{}, key));
        this.subtitleUrl = json.optString(StringDecoder.decode(new byte[]{}, key));
        this.title = json.optString(StringDecoder.decode(new byte[]{}, key));
        this.expiresAt = json.optLong(StringDecoder.decode(new byte[]{}, key));
        this.requestId = requestId;
    }

    private EpisodeInfo(Parcel in) {
        setNumber(in.readInt());
        this.isEnabled = in.readByte() != 0;
        this.vid = in.readString();
        this.videoId = in.readString();
        this.videoModelJson = in.readString();
        this.playInfo = in.readString();
        this.playUrl = in.readString();
        this.subtitleUrl = in.readString();
        this.title = in.readString();
        this.expiresAt = in.readLong();
        this.requestId = in.readString();
    }

    private void setNumber(int number) {
        this.id = number;
        this.episodeIndex = number;
        this.episodeNumber = number;
        this.sequence = number;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(episodeNumber);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(vid);
        dest.writeString(videoId);
        dest.writeString(videoModelJson);
        dest.writeString(playInfo);
        dest.writeString(playUrl);
        dest.writeString(subtitleUrl);
        dest.writeString(title);
        dest.writeLong(expiresAt);
        dest.writeString(requestId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EpisodeInfo> CREATOR = new Creator<EpisodeInfo>() {
        @Override
        public EpisodeInfo createFromParcel(Parcel in) {
            return new EpisodeInfo(in);
        }

        @Override
        public EpisodeInfo[] newArray(int size) {
            return new EpisodeInfo[size];
        }
    };

    /** The list of video infos the episode's model was read from (ParseJsonSuspendLambda), as JSON. */
    public void setListData(String json) {
        this.videoModelJson = json;
    }

    /** The category the episode's list came under, when the response names one. */
    public Long categoryId;

    /** The cursor of the list's next page; null or empty when there is none. */
    public String next;
}
