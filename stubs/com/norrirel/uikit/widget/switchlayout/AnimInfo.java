// Stand-in for the UI kit's transition info: the image a page opens from, its url, its top-left
// point in window coordinates and its size in pixels, and the scale from it to the full picture
// (0 when the page works it out). It goes into a Bundle as a Parcelable, or
// inside a Serializable map.
package com.norrirel.uikit.widget.switchlayout;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AnimInfo implements Parcelable, Serializable {
    public String imgUrl;
    public transient Point location;
    public int width;
    public int height;
    public float widthScale;
    public float heightScale;

    public AnimInfo() {
    }

    protected AnimInfo(Parcel in) {
        imgUrl = in.readString();
        location = in.readParcelable(Point.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
        widthScale = in.readFloat();
        heightScale = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeParcelable(location, flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(widthScale);
        dest.writeFloat(heightScale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeBoolean(location != null);
        if (location != null) {
            out.writeInt(location.x);
            out.writeInt(location.y);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        if (in.readBoolean()) {
            location = new Point(in.readInt(), in.readInt());
        }
    }

    public static final Creator<AnimInfo> CREATOR = new Creator<AnimInfo>() {
        @Override
        public AnimInfo createFromParcel(Parcel in) {
            return new AnimInfo(in);
        }

        @Override
        public AnimInfo[] newArray(int size) {
            return new AnimInfo[size];
        }
    };
}
