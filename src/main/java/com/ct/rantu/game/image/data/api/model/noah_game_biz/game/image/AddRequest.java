/*
 * Builds the request for the image add call: a Data payload holding a game id and a list of image
 * entries, each with a link, a description and a size. The instance initializer creates an empty
 * Data, so callers fill fields in place instead of assigning a payload. Both nested types
 * implement Parcelable. Each writes its fields in one fixed order that its Parcel constructor
 * reads back, and its CREATOR points to a package-local creator class that calls that constructor.
 * toString joins the endpoint path and version with the payload's field text.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGRequest;

import java.util.ArrayList;
import java.util.List;

@ModelRef
public class AddRequest extends NGRequest <AddRequest.Data> {

    {
        // Gives each new request its own empty payload, which toString dereferences without a null
        // check.
        data = new Data();
    }


    @ModelRef
    public static class RequestImagelist implements Parcelable {

        public RequestImagelist(){ }
        /**
         * 图片链接
         */
        public String url;

        /**
         * 图片描述
         */
        public String description;

        /**
         * 图片高度
         */
        public Integer height;

        /**
         * 图片宽度
         */
        public Integer width;

        @Override
        public String toString() {
            // Concatenates the four fields with no separator, and a null field becomes the text
            // null; url a, description b, height 3 and width 4 give ab34.
            return url
                    + description
                    + height
                    + width;
        }
        // ----------------------------------------parcel用的方法------------------------------------

        RequestImagelist(Parcel in) {
            // Read order must match writeToParcel exactly: two strings, then height and width as
            // values.
            url = in.readString();
            description = in.readString();
            // readValue restores null when writeValue wrote a null Integer, which writeInt could
            // not carry.
            height = (Integer) in.readValue(Integer.class.getClassLoader());
            width = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(description);
            dest.writeValue(height);
            dest.writeValue(width);
        }

        /**
         * Data's Parcel constructor passes this to readTypedList to rebuild each list element.
         */
        public static final Creator<RequestImagelist> CREATOR = new AddRequestImageCreator();
        // -------------------------------------------------------------------------------------------
    }

    @ModelRef
    public static class Data implements Parcelable{

        public Data(){ }
        /**
         * 游戏id
         */
        public Integer gameId;

        /**
         * Starts as an empty list, which the Parcel constructor fills in place through
         * readTypedList.
         */
        public List<RequestImagelist> imageList = new ArrayList<>();


        @Override
        public String toString() {
            // The game id text comes first, followed by whatever NGRequest.aryToStr returns for
            // the image list.
            return gameId
                    + NGRequest.aryToStr(imageList);
        }
        // ----------------------------------------parcel用的方法------------------------------------

        Data(Parcel in) {
            gameId = (Integer) in.readValue(Integer.class.getClassLoader());
            // Field initializers run before this constructor body, so the list being filled here
            // already exists; gameId must be read first because writeToParcel writes it first.
            in.readTypedList(imageList, RequestImagelist.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(gameId);
            dest.writeTypedList(imageList);
        }

        public static final Creator<Data> CREATOR = new AddDataCreator();
        // -------------------------------------------------------------------------------------------
    }

    @Override
    public String toString() {
        // Prefixes the fixed endpoint path and version to the payload text, so two requests with
        // equal fields give equal strings.
        return "/api/noah_game_biz.game.image.add?ver=1.0.0"
                + data.toString();
    }


}
