/*
 * Mutable holder for six string profile values: image url, nick name, notes, background, frame id
 * and sex, each with a getter and setter and none checked, so null or empty strings are kept as
 * given.
 */
package com.garrolin.appuser.server.requests;

public class UpdateUserRequests {

    private String background;
    private String frameId;
    private String imgUrl;
    private String nickName;
    private String notes;
    private String sex;

    /**
     * Parameters run imgUrl, nickName, notes, background, frameId, sex, which differs from the
     * field order; since every type is String, a misplaced argument compiles and silently lands in
     * the wrong field.
     */
    public UpdateUserRequests(String imgUrl, String nickName, String notes, String background, String frameId, String sex) {
        this.imgUrl = imgUrl;
        this.nickName = nickName;
        this.notes = notes;
        this.background = background;
        this.frameId = frameId;
        this.sex = sex;
    }

    public String getBackground() {
        return background;
    }

    public String getFrameId() {
        return frameId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNotes() {
        return notes;
    }

    public String getSex() {
        return sex;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
