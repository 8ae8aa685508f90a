/*
 * Builds a GameImage from the image detail response for GameImageRepositoryImpl.getDetail. Image
 * fields are copied first. The uploader is then attached in one of two ways: as a full UserDetail
 * with summary and equipment when the summary has a positive ucid, or through a fallback that
 * keeps a reduced summary. A response whose data is null yields null.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.modules.user.pojo.Equipment;
import com.ct.rantu.business.modules.user.pojo.UserDetail;
import com.ct.rantu.business.modules.user.pojo.UserSummary;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.GetDetailResponse;

import java.util.ArrayList;

import rx.functions.Func1;

final class DetailMapper implements Func1<GetDetailResponse, GameImage> {
    final GameImageRepositoryImpl repository;

    DetailMapper(GameImageRepositoryImpl gameImageRepositoryImpl) {
        this.repository = gameImageRepositoryImpl;
    }

    public final GameImage call(GetDetailResponse getDetailResponse) {
        GameImage gameImage = null;
        // result must be non-null because it is read without a check; a null data leaves gameImage
        // null, and the method returns null.
        GetDetailResponse.ResponseData responseData = getDetailResponse.result.data;
        if (responseData != null) {
            gameImage = new GameImage();
            gameImage.imageId = responseData.imageId;
            gameImage.description = responseData.description;
            // The detail's original URL becomes url, while the watermarked one goes to
            // waterMarkUrl.
            gameImage.url = responseData.originalUrl;
            gameImage.waterMarkUrl = responseData.waterMarkUrl;
            gameImage.createTime = responseData.createTime;
            gameImage.likeCount = responseData.likeCount;
            gameImage.userOption = responseData.userOption;
            GetDetailResponse.ResponseDataUserinfo responseDataUserinfo = responseData.userInfo;
            UserDetail userDetail = null;
            // Full user detail is built only when a summary exists and its ucid is above zero. For
            // example, a ucid of 0 or -1 skips this block and leaves userDetail null for the
            // fallback below.
            if (responseDataUserinfo != null && !(responseDataUserinfo.summary == null || responseDataUserinfo.summary.ucid <= 0)) {
                userDetail = new UserDetail();
                GetDetailResponse.ResponseDataUserinfoSummary responseDataUserinfoSummary = responseDataUserinfo.summary;
                UserSummary userSummary;
                if (responseDataUserinfoSummary == null) {
                    userSummary = null;
                } else {
                    userSummary = new UserSummary();
                    userSummary.setUid(responseDataUserinfoSummary.ucid);
                    // rtid is passed to setRtId as text through String.valueOf.
                    userSummary.setRtId(String.valueOf(responseDataUserinfoSummary.rtid));
                    userSummary.setAvatarUrl(responseDataUserinfoSummary.avatar);
                    userSummary.setNickname(responseDataUserinfoSummary.nickName);
                    userSummary.setGender(responseDataUserinfoSummary.gender);
                }
                userDetail.setSummary(userSummary);
                // Without an equipment list, setEquipments is not called, and the UserDetail keeps
                // whatever equipment value it starts with.
                if (responseDataUserinfo.equipments != null) {
                    ArrayList<Equipment> equipments = new ArrayList<>();
                    for (GetDetailResponse.ResponseDataUserinfoEquipments responseDataUserinfoEquipments : responseDataUserinfo.equipments) {
                        Equipment equipment;
                        // A null entry is added to the list as null, so the mapped list keeps the
                        // same size and order as the response's list.
                        if (responseDataUserinfoEquipments == null) {
                            equipment = null;
                        } else {
                            equipment = new Equipment();
                            equipment.setId(responseDataUserinfoEquipments.id);
                            equipment.setName(responseDataUserinfoEquipments.name);
                            equipment.setStyleImageUrl(responseDataUserinfoEquipments.styleImgUrl);
                            equipment.setStyleType(responseDataUserinfoEquipments.styleType);
                            equipment.setType(responseDataUserinfoEquipments.type);
                            equipment.setDescription(responseDataUserinfoEquipments.description);
                        }
                        equipments.add(equipment);
                    }
                    userDetail.setEquipments(equipments);
                }
            }
            gameImage.userDetail = userDetail;
        }
        // This is the fallback for a summary whose ucid is zero or negative, since userDetail is
        // still null here. The new UserDetail holds just uid, avatar and nickname, without rtId,
        // gender or equipment. A non-null gameImage means data was non-null, so this dereference
        // is reached only then.
        if (gameImage != null && gameImage.userDetail == null && getDetailResponse.result.data.userInfo != null && getDetailResponse.result.data.userInfo.summary != null) {
            GetDetailResponse.ResponseDataUserinfoSummary responseDataUserinfoSummary = getDetailResponse.result.data.userInfo.summary;
            UserSummary userSummary = new UserSummary();
            userSummary.setUid(responseDataUserinfoSummary.ucid);
            userSummary.setAvatarUrl(responseDataUserinfoSummary.avatar);
            userSummary.setNickname(responseDataUserinfoSummary.nickName);
            gameImage.userDetail = new UserDetail();
            gameImage.userDetail.setSummary(userSummary);
        }
        return gameImage;
    }
}
