/*
 * Request model for the getImageCount call. toString joins the fixed API path and version query
 * with the payload's string form. The nested Data payload holds a nullable ucid and a list of
 * integer types, and can be written to and rebuilt from an Android Parcel.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGRequest;

import java.util.ArrayList;
import java.util.List;

@ModelRef
public class GetImageCountRequest extends NGRequest<GetImageCountRequest.Data> {

    /**
     * Data is created up front so that toString and callers can use it at once without a null
     * check.
     */
    public GetImageCountRequest() {
        data = new Data();
    }

    @Override
    public String toString() {
        return "/api/noah_game_biz.userImage.getImageCount?ver=1.0.0" + data.toString();
    }

    @ModelRef
    public static class Data implements Parcelable {

        public Long ucid;
        public List<Integer> types;

        /**
         * types starts as an empty list, so callers can add to it directly and writeList never
         * receives null from a freshly built payload.
         */
        public Data() {
            types = new ArrayList<>();
        }

        /**
         * Reads must follow writeToParcel's order. readValue returns a null ucid as null because
         * writeValue stores a type tag with the value.
         */
        Data(Parcel parcel) {
            ucid = (Long) parcel.readValue(Long.class.getClassLoader());
            types = new ArrayList<>();
            parcel.readList(types, Integer.class.getClassLoader());
        }

        @Override
        public String toString(){
            return ucid + NGRequest.aryToStr(types);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(ucid);
            dest.writeList(types);
        }

        public static final Creator<Data> CREATOR = new GetImageCountRequestDataCreator();

    }
}
