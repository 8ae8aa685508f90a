/*
 * Response model for the paged getUserImageList call. Result pairs an NGState with a ResponseData
 * that holds a list of image entries. Both the list and each entry can be written to a Parcel and
 * rebuilt from it, through the two creator classes in this package. The inner entry's field order
 * in the Parcel must stay in step with the outer list's typed read and write.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGResponse;
import cn.brivovia.maso.base.model.NGState;
import cn.brivovia.maso.base.model.page.index.IndexPageResponse;

import java.util.ArrayList;
import java.util.List;

@ModelRef
public class GetUserImageListResponse extends NGResponse<GetUserImageListResponse.Result> {

    public GetUserImageListResponse() {
        // result starts as an empty Result, so callers can read result.data without first checking
        // result.
        result = new Result();
    }

    @ModelRef
    public static class Result {
        public NGState state;
        public ResponseData data;
    }

    @ModelRef
    public static class ResponseData extends IndexPageResponse implements Parcelable {
        public List<ResponseDataImages> images;

        public ResponseData() {
            images = new ArrayList<>();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList calls each entry's writeToParcel, so entry order and field layout
            // come from ResponseDataImages.
            dest.writeTypedList(images);
        }

        ResponseData(Parcel parcel) {
            images = new ArrayList<>();
            // matches writeTypedList in writeToParcel
            parcel.readTypedList(images, ResponseDataImages.CREATOR);
        }

        public static final Creator<ResponseData> CREATOR = new GetUserImageListResponseResponseDataCreator();

    }

    @ModelRef
    public static class ResponseDataImages implements Parcelable {
        public int auditStatus;
        public long createTime;
        public String description;
        public int gameId;
        public int height;
        public String imageId;
        public String originalUrl;
        public String thumbnail;
        public long ucid;
        public String waterMarkUrl;
        public int width;

        public ResponseDataImages() {
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them: int, long, string, int,
         * int, four strings with a long between the third and fourth, then int. Moving any line on
         * one side without the other shifts every later value.
         */
        ResponseDataImages(Parcel parcel) {
            auditStatus = parcel.readInt();
            createTime = parcel.readLong();
            description = parcel.readString();
            gameId = parcel.readInt();
            height = parcel.readInt();
            imageId = parcel.readString();
            originalUrl = parcel.readString();
            thumbnail = parcel.readString();
            ucid = parcel.readLong();
            waterMarkUrl = parcel.readString();
            width = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract the Parcel constructor above follows. Strings may
            // be null, because writeString and readString carry null through.
            dest.writeInt(auditStatus);
            dest.writeLong(createTime);
            dest.writeString(description);
            dest.writeInt(gameId);
            dest.writeInt(height);
            dest.writeString(imageId);
            dest.writeString(originalUrl);
            dest.writeString(thumbnail);
            dest.writeLong(ucid);
            dest.writeString(waterMarkUrl);
            dest.writeInt(width);
        }

        public static final Creator<ResponseDataImages> CREATOR = new GetUserImageListResponseResponseDataImagesCreator();

    }
}
