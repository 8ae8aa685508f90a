/*
 * A Serializable bean for a user's public profile; uid is the ucid that UserDetail.getUid and
 * UserProfileModel key on.
 */
package com.ct.rantu.business.modules.user.pojo;

import java.io.Serializable;

public class UserSummary implements Serializable {
    /**
     * Stays 0 until setUid is called, the same value RTLogin uses for nobody signed in.
     */
    private long uid;
    private String rtId;
    private String avatarUrl;
    private String nickname;
    private int gender;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setRtId(String rtId) {
        this.rtId = rtId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
