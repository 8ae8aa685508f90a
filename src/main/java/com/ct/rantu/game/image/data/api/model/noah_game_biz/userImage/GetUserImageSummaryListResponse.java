/*
 * Response model for the paged getUserImageSummaryList call. ResponseData holds a list of per-game
 * summary entries, and each entry in turn holds its own list of image entries. That makes two
 * levels of typed lists in the Parcel. When ResponseData is written, each summary writes its
 * scalars and then its nested images through writeTypedList. Reading walks the same tree in the
 * same order, using the three creator classes in this package.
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
public class GetUserImageSummaryListResponse extends NGResponse<GetUserImageSummaryListResponse.Result> {

    public GetUserImageSummaryListResponse() {
        // result is created here, so result.data and result.state start as null rather than result
        // being null.
        result = new Result();
    }

    @ModelRef
    public static class Result {
        public NGState state;
        public ResponseData data;
    }

    @ModelRef
    public static class ResponseData extends IndexPageResponse implements Parcelable {
        /**
         * Only this list is put into the Parcel by writeToParcel and restored by the Parcel
         * constructor below.
         */
        public List<ResponseDataUserimagesummarylist> userImageSummaryList;

        public ResponseData() {
            userImageSummaryList = new ArrayList<>();
        }

        ResponseData(Parcel parcel) {
            userImageSummaryList = new ArrayList<>();
            // matches writeTypedList in writeToParcel
            parcel.readTypedList(userImageSummaryList, ResponseDataUserimagesummarylist.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(userImageSummaryList);
        }

        public static final Creator<ResponseData> CREATOR = new GetUserImageSummaryListResponseResponseDataCreator();

    }

    @ModelRef
    public static class ResponseDataUserimagesummarylist implements Parcelable {
        public long earliestCreateTime;
        public int gameId;
        public String gameName;
        public int imageCount;
        public List<ResponseDataUserimagesummarylistImages> images;
        public long latestCreateTime;

        public ResponseDataUserimagesummarylist() {
            // images starts empty, so a summary built without data still writes an empty typed
            // list instead of null.
            images = new ArrayList<>();
        }

        /**
         * The read order mirrors writeToParcel: earliestCreateTime, gameId, gameName, imageCount,
         * the nested image list, then latestCreateTime. latestCreateTime comes after the list, so
         * the list has to be read completely before it.
         */
        ResponseDataUserimagesummarylist(Parcel parcel) {
            earliestCreateTime = parcel.readLong();
            gameId = parcel.readInt();
            gameName = parcel.readString();
            imageCount = parcel.readInt();
            images = new ArrayList<>();
            // matches writeTypedList in writeToParcel
            parcel.readTypedList(images, ResponseDataUserimagesummarylistImages.CREATOR);
            // This read only lines up if the nested list before it consumed exactly the entries
            // that writeTypedList wrote.
            latestCreateTime = parcel.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any change to this sequence needs the same change in the Parcel constructor, or
            // every field after the change reads the wrong bytes.
            dest.writeLong(earliestCreateTime);
            dest.writeInt(gameId);
            dest.writeString(gameName);
            dest.writeInt(imageCount);
            dest.writeTypedList(images);
            dest.writeLong(latestCreateTime);
        }

        public static final Creator<ResponseDataUserimagesummarylist> CREATOR = new GetUserImageSummaryListResponseResponseDataUserimagesummarylistCreator();

    }

    @ModelRef
    public static class ResponseDataUserimagesummarylistImages implements Parcelable {
        public int auditStatus;
        public long createTime;
        public String description;
        public int gameId;
        public int height;
        public String imageId;
        public String originalUrl;
        public long ucid;
        public String waterMarkUrl;
        public int width;

        public ResponseDataUserimagesummarylistImages() {
        }

        /**
         * Reads in the same order as writeToParcel below: int, long, string, int, int, string,
         * string, long, string, int.
         */
        ResponseDataUserimagesummarylistImages(Parcel parcel) {
            auditStatus = parcel.readInt();
            createTime = parcel.readLong();
            description = parcel.readString();
            gameId = parcel.readInt();
            height = parcel.readInt();
            imageId = parcel.readString();
            originalUrl = parcel.readString();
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
            dest.writeInt(auditStatus);
            dest.writeLong(createTime);
            dest.writeString(description);
            dest.writeInt(gameId);
            dest.writeInt(height);
            dest.writeString(imageId);
            dest.writeString(originalUrl);
            dest.writeLong(ucid);
            dest.writeString(waterMarkUrl);
            dest.writeInt(width);
        }

        public static final Creator<ResponseDataUserimagesummarylistImages> CREATOR = new GetUserImageSummaryListResponseResponseDataUserimagesummarylistImagesCreator();

    }
}
