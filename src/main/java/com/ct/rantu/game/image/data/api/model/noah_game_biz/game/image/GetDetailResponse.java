/*
 * Models the reply to the image detail call. Result holds a state and a ResponseData describing
 * one image: its identifiers, text, like count, links, the user's like status and the uploader's
 * info. The uploader info nests a list of equipment entries and a summary. ResponseData and each
 * nested info type are Parcelable. Each writes its fields in a fixed order that its Parcel
 * constructor reads back identically. Nested objects go through writeParcelable or writeTypedList
 * and are rebuilt through the creator classes in this package.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGResponse;
import cn.brivovia.maso.base.model.NGState;

import java.util.ArrayList;
import java.util.List;

@ModelRef
public class GetDetailResponse extends NGResponse<GetDetailResponse.Result> {

    {
        // Each response starts with an empty Result whose data and state stay null until filled.
        result = new Result();
    }

    @ModelRef
    public static class ResponseDataUserinfoSummary implements Parcelable {

        public ResponseDataUserinfoSummary() { }

        /**
         * 头像
         */
        public String avatar;

        /**
         * 性别
         */
        public int gender;

        /**
         * 昵称
         */
        public String nickName;

        /**
         * rtid
         */
        public long rtid;

        /**
         * ucid
         */
        public long ucid;

// ----------------------------------------parcel用的方法------------------------------------

        ResponseDataUserinfoSummary(Parcel in) {
            // Reads in write order; gender, rtid and ucid are primitives read with readInt and
            // readLong, so they come back as numbers and never as null.
            avatar = in.readString();
            gender = in.readInt();
            nickName = in.readString();
            rtid = in.readLong();
            ucid = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the Parcel layout. Changing it or adding a field needs the same
            // change in the constructor above, or every later field is read from the wrong bytes.
            dest.writeString(avatar);
            dest.writeInt(gender);
            dest.writeString(nickName);
            dest.writeLong(rtid);
            dest.writeLong(ucid);
        }

        /**
         * readParcelable in ResponseDataUserinfo looks up this field by name to rebuild the
         * summary.
         */
        public static final Creator<ResponseDataUserinfoSummary> CREATOR = new DetailSummaryCreator();
// -------------------------------------------------------------------------------------------
    }

    @ModelRef
    public static class ResponseDataUserinfoEquipments implements Parcelable {

        public ResponseDataUserinfoEquipments() { }
        /**
         * 装备类型描述
         */
        public String description;

        /**
         * 装备id
         */
        public long id;

        /**
         * 装备名称
         */
        public String name;

        /**
         * 装备url
         */
        public String styleImgUrl;

        /**
         * 装备类型
         */
        public int styleType;

        /**
         * 装备类型
         */
        public int type;

// ----------------------------------------parcel用的方法------------------------------------

        ResponseDataUserinfoEquipments(Parcel in) {
            // Must match writeToParcel's order; styleType and type are both ints at the end, so
            // swapping these reads would silently exchange their values.
            description = in.readString();
            id = in.readLong();
            name = in.readString();
            styleImgUrl = in.readString();
            styleType = in.readInt();
            type = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(description);
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeString(styleImgUrl);
            dest.writeInt(styleType);
            dest.writeInt(type);
        }

        /**
         * readTypedList in ResponseDataUserinfo uses this to rebuild each equipment entry.
         */
        public static final Creator<ResponseDataUserinfoEquipments> CREATOR = new DetailEquipmentCreator();
// -------------------------------------------------------------------------------------------
    }

    @ModelRef
    public static class ResponseDataUserinfo implements Parcelable {

        public ResponseDataUserinfo() { }
        /**
         * 用户装备信息
         */
        public List<ResponseDataUserinfoEquipments> equipments = new ArrayList<>();

        /**
         * 用户基本信息
         */
        public ResponseDataUserinfoSummary summary;

// ----------------------------------------parcel用的方法------------------------------------

        ResponseDataUserinfo(Parcel in) {
            // Equipments are read before summary because writeToParcel writes them first; the list
            // from the field initializer is filled in place.
            in.readTypedList(equipments, ResponseDataUserinfoEquipments.CREATOR);
            // readParcelable reads the class name that writeParcelable stored and returns null
            // when a null summary was written.
            summary = in.readParcelable(ResponseDataUserinfoSummary.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(equipments);
            // Passes the caller's flags through so the nested summary is written under the same
            // flags.
            dest.writeParcelable(summary,flags);
        }

        public static final Creator<ResponseDataUserinfo> CREATOR = new DetailUserInfoCreator();
// -------------------------------------------------------------------------------------------
    }

    @ModelRef
    public static class ResponseData implements Parcelable {

        public ResponseData() { }

        /**
         * 创建时间
         */
        public long createTime;

        /**
         * 描述
         */
        public String description;

        /**
         * 图片ID
         */
        public String imageId;

        /**
         * 喜欢数
         */
        public int likeCount;

        /**
         * 原始图片链接
         */
        public String originalUrl;

        /**
         * Written as a nested Parcelable, so a null userInfo comes back as null after a Parcel
         * round trip.
         */
        public ResponseDataUserinfo userInfo;

        /**
         * 用户对图片的喜欢状态
         */
        public int userOption;

        /**
         * 水印图link
         */
        public String waterMarkUrl;

// ----------------------------------------parcel用的方法------------------------------------

        ResponseData(Parcel in) {
            // Reads the eight fields in exactly the order writeToParcel writes them, with userInfo
            // in the middle; a mismatch shifts every field after it.
            createTime = in.readLong();
            description = in.readString();
            imageId = in.readString();
            likeCount = in.readInt();
            originalUrl = in.readString();
            // Rebuilds the nested user info, which in turn reads its equipment list and then its
            // summary.
            userInfo = in.readParcelable(ResponseDataUserinfo.class.getClassLoader());
            userOption = in.readInt();
            waterMarkUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(createTime);
            dest.writeString(description);
            dest.writeString(imageId);
            dest.writeInt(likeCount);
            dest.writeString(originalUrl);
            // The nested user info is written between likeCount and userOption, matching where the
            // constructor reads it.
            dest.writeParcelable(userInfo,flags);
            dest.writeInt(userOption);
            dest.writeString(waterMarkUrl);
        }


        public static final Creator<ResponseData> CREATOR = new DetailResponseDataCreator();
// -------------------------------------------------------------------------------------------
    }

    @ModelRef
    public static class Result {
        /**
         * Null until filled, because the initializer creates Result but not its data.
         */
        public ResponseData data;
        public NGState state;
    }
}
