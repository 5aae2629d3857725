// Stand-in for the short-play SDK's ShortPlay (com.bytedance.sdk.shortplay.api; not served): one drama
// as the app reads it, passed between screens as a Parcelable, and its ShortPlayCategory.
package com.bytedance.sdk.shortplay.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortPlay implements Parcelable {
    public final long id;
    public final String title;
    public final int total;
    public final int progressState;
    public final String desc;
    public final String coverImage;
    public final String language;

    public ShortPlay(long id, String title, int total, int progressState, String desc, String coverImage,
            String language) {
        this.id = id;
        this.title = title;
        this.total = total;
        this.progressState = progressState;
        this.desc = desc;
        this.coverImage = coverImage;
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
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
    }

    public static final Creator<ShortPlay> CREATOR = new Creator<ShortPlay>() {
        @Override
        public ShortPlay createFromParcel(Parcel in) {
            return new ShortPlay(in.readLong(), in.readString(), in.readInt(), in.readInt(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public ShortPlay[] newArray(int size) {
            return new ShortPlay[size];
        }
    };

    @Override
    public String toString() {
        return "ShortPlay{id=" + id + ", title=" + title + ", total=" + total + "}";
    }

    /** A category the feeds filter by. */
    public static class ShortPlayCategory {
        public final long id;
        public final String name;

        public ShortPlayCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
