/*
 * A screenshot record that implements Parcelable so it can travel in a Bundle. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and copyOf reuses
 * that round trip to duplicate an image. The uploader's detail travels as a Serializable.
 */
package com.ct.rantu.business.modules.game.picture.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ct.rantu.business.modules.user.pojo.UserDetail;

/**
 * A player's game screenshot, with its uploader.
 */
public class GameImage implements Parcelable {
    public String imageId;
    public int gameId;
    public String url;
    public String waterMarkUrl;
    public String description;
    public long createTime;
    public int likeCount;
    /** The signed-in user's like state: 1 liked. */
    public int userOption;
    public int width;
    public int height;
    /** 1 verifying, 2 verified. */
    public int auditStatus;
    public UserDetail userDetail;

    public GameImage() {
    }

    /**
     * Must read in the same order as writeToParcel; adding or moving a field in only one of them
     * makes every later field read the wrong data.
     */
    protected GameImage(Parcel in) {
        imageId = in.readString();
        gameId = in.readInt();
        url = in.readString();
        waterMarkUrl = in.readString();
        description = in.readString();
        createTime = in.readLong();
        likeCount = in.readInt();
        userOption = in.readInt();
        width = in.readInt();
        height = in.readInt();
        auditStatus = in.readInt();
        // Gives a new deserialised UserDetail, or null when null was written.
        userDetail = (UserDetail) in.readSerializable();
    }

    /** A shallow copy: the copy shares the uploader's detail. */
    public static GameImage copyOf(GameImage image) {
        // A pooled parcel is written, rewound and read back, which copies every primitive and
        // string field.
        Parcel parcel = Parcel.obtain();
        try {
            image.writeToParcel(parcel, 0);
            // Without rewinding, reading would start after the data just written.
            parcel.setDataPosition(0);
            GameImage copy = new GameImage(parcel);
            // Replaces the deserialised detail with the original reference, so a change to the
            // uploader through either image shows in both, while the copy's other fields stay
            // independent.
            copy.userDetail = image.userDetail;
            return copy;
        } finally {
            // Recycled in finally, so the parcel goes back to the pool even when writing or
            // reading throws.
            parcel.recycle();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageId);
        dest.writeInt(gameId);
        dest.writeString(url);
        dest.writeString(waterMarkUrl);
        dest.writeString(description);
        dest.writeLong(createTime);
        dest.writeInt(likeCount);
        dest.writeInt(userOption);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(auditStatus);
        dest.writeSerializable(userDetail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR; Android uses it to rebuild images and arrays
     * from a parcel.
     */
    public static final Creator<GameImage> CREATOR = new Creator<GameImage>() {
        @Override
        public GameImage createFromParcel(Parcel in) {
            return new GameImage(in);
        }

        @Override
        public GameImage[] newArray(int size) {
            return new GameImage[size];
        }
    };
}
