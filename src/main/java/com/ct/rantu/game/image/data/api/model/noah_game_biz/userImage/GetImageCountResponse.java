/*
 * Response model for the getImageCount call. The constructor fills result with an empty Result,
 * which holds an NGState and a ResponseData. ResponseData carries one int count and round-trips
 * through a Parcel as a single int.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGResponse;
import cn.brivovia.maso.base.model.NGState;

@ModelRef
public class GetImageCountResponse extends NGResponse<GetImageCountResponse.Result> {

    public GetImageCountResponse() {
        // result is set eagerly, so code reading result.state or result.data gets null fields
        // rather than a null result.
        result = new Result();
    }

    @ModelRef
    public static class Result {
        public NGState state;
        public ResponseData data;
    }

    @ModelRef
    public static class ResponseData implements Parcelable {
        public int userImageCount;

        /**
         * userImageCount stays 0 until it is set.
         */
        public ResponseData() {
        }

        /**
         * Reads the single int that writeToParcel writes, so both methods must change together.
         */
        ResponseData(Parcel parcel) {
            userImageCount = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userImageCount);
        }

        public static final Creator<ResponseData> CREATOR = new GetImageCountResponseResponseDataCreator();

    }
}
