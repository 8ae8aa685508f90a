/*
 * Builds the request for the image like call with a game id, an image id and a like type. The
 * initializer creates the Data payload, so callers set its fields directly. Data is Parcelable:
 * gameId and likeType travel as nullable values and imageId as a string, and the Parcel
 * constructor reads them back in the same order. toString joins the endpoint path with the three
 * fields.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGRequest;

@ModelRef
public class LikeRequest extends NGRequest <LikeRequest.Data> {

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

        /**
         * 喜欢类型
         */
        public Integer likeType;

        @Override
        public String toString() {
            // Fields are joined with no separator: gameId 3, imageId x9 and likeType 1 give 3x91,
            // and an unset field adds the text null.
            return gameId
                    + imageId
                    + likeType;
        }
// ----------------------------------------parcel用的方法------------------------------------

        Data(Parcel in) {
            // Read order matches writeToParcel: gameId as a value, imageId as a string, likeType as
            // a value, so an unset field stays null.
            gameId = (Integer) in.readValue(Integer.class.getClassLoader());
            imageId = in.readString();
            likeType = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(gameId);
            dest.writeString(imageId);
            // likeType uses writeValue rather than writeInt because it is an Integer that may be
            // null.
            dest.writeValue(likeType);
        }


        public static final Creator<Data> CREATOR = new LikeDataCreator();
// -------------------------------------------------------------------------------------------
    }

    @Override
    public String toString() {
        // Prefixes the fixed endpoint path and version to the payload text.
        return "/api/noah_game_biz.game.image.like?ver=1.0.0"
                + data.toString();
    }


}
