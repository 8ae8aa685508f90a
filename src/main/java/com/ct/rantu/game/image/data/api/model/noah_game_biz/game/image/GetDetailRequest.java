/*
 * Builds the request for the image detail call, which carries a game id and an image id. The
 * initializer creates an empty Data for callers to fill in place. Data is Parcelable: it writes
 * gameId as a nullable value and imageId as a string and reads them back in that order. toString
 * joins the endpoint path and version with both fields.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGRequest;

@ModelRef
public class GetDetailRequest extends NGRequest<GetDetailRequest.Data> {

    {
        // Gives each request its own empty payload, so toString never meets a null data right
        // after construction.
        data = new Data();
    }

    @ModelRef
    public static class Data implements Parcelable{

        public Data(){ }
        /**
         * 游戏id
         */
        public Integer gameId;

        /**
         * 图片ID
         */
        public String imageId;
        @Override
        public String toString() {
            // Fields are joined with no separator: gameId 12 and imageId ab give 12ab.
            return gameId
                    + imageId;
        }


// ----------------------------------------parcel用的方法------------------------------------

        Data(Parcel in) {
            // Must read in write order: gameId as a value, then imageId as a string.
            gameId = (Integer) in.readValue(Integer.class.getClassLoader());
            // readString returns null when a null imageId was written.
            imageId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(gameId);
            dest.writeString(imageId);
        }


        public static final Creator<Data> CREATOR = new GetDetailDataCreator();
// -------------------------------------------------------------------------------------------
    }

    @Override
    public String toString() {
        // Prefixes the fixed endpoint path and version to the payload text.
        return "/api/noah_game_biz.game.image.getDetail?ver=1.0.0"
                + data.toString();
    }
}
