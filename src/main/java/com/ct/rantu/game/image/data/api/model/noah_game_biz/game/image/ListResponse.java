/*
 * Models the reply to the image list call. Result holds a state and a ResponseData page, which
 * adds a game id and a list of image entries to the paging fields inherited from
 * IndexPageResponse. Both data types are Parcelable. Each writes its fields in one fixed order
 * that its Parcel constructor reads back. The image list goes through writeTypedList and is
 * rebuilt through ListImagesCreator.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGResponse;
import cn.brivovia.maso.base.model.NGState;
import cn.brivovia.maso.base.model.page.index.IndexPageResponse;

import java.util.ArrayList;
import java.util.List;

@ModelRef
public class ListResponse extends NGResponse<ListResponse.Result> {

    {
        // Each response starts with an empty Result whose data and state stay null until filled.
        result = new Result();
    }

    @ModelRef
    public static class ResponseDataImages implements Parcelable {

        public ResponseDataImages(){ }
        /**
         * 图片高度
         */
        public int height;

        /**
         * 图片ID
         */
        public String imageId;

        /**
         * 图片url
         */
        public String originalUrl;

        /**
         * ucid
         */
        public long ucid;

        /**
         * 水印图片地址
         */
        public String waterMarkUrl;

        /**
         * 图片宽度
         */
        public int width;

// ----------------------------------------parcel用的方法------------------------------------

        ResponseDataImages(Parcel in) {
            // Must follow writeToParcel's order exactly; reading width where height was written
            // would silently swap the image dimensions.
            height = in.readInt();
            imageId = in.readString();
            originalUrl = in.readString();
            ucid = in.readLong();
            waterMarkUrl = in.readString();
            width = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(height);
            dest.writeString(imageId);
            dest.writeString(originalUrl);
            dest.writeLong(ucid);
            dest.writeString(waterMarkUrl);
            dest.writeInt(width);
        }


        /**
         * readTypedList in ResponseData uses this to rebuild each image entry.
         */
        public static final Creator<ResponseDataImages> CREATOR = new ListImagesCreator();
// -------------------------------------------------------------------------------------------
    }

    @ModelRef
    public static class ResponseData extends IndexPageResponse implements Parcelable {

        public ResponseData(){ }
        /**
         * 游戏id
         */
        public int gameId;

        /**
         * Starts empty and is filled in place by readTypedList in the Parcel constructor.
         */
        public List<ResponseDataImages> images = new ArrayList<>();

// ----------------------------------------parcel用的方法------------------------------------

        ResponseData(Parcel in) {
            // gameId comes first, then the list, in the order writeToParcel writes them.
            gameId = in.readInt();
            in.readTypedList(images, ResponseDataImages.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(gameId);
            dest.writeTypedList(images);
        }

        /**
         * Lets the Parcelable framework rebuild a ResponseData through ListResponseDataCreator.
         */
        public static final Creator<ResponseData> CREATOR = new ListResponseDataCreator();
// -------------------------------------------------------------------------------------------
    }

    @ModelRef
    public static class Result{
        /**
         * Null until filled, because the initializer creates Result but not its data.
         */
        public ResponseData data;
        public NGState state;
    }
}
