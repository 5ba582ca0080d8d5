/*
 * Describes a pop-up ad and can be sent between Android components as a Parcelable. It holds 26
 * fields: 5 ints (popId, levelId, sortNum, createUserId, updateUserId) and 21 strings. The
 * constructor and writeToParcel must use the same order and the same int or string call for each
 * field. canJump and canPop turn the "1" flag strings into booleans. The start and end dates stay
 * plain strings; nothing in this class parses them or compares them to the current time.
 */
package com.garrolin.libservice.server.bean.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PopAd implements Parcelable {

    /**
     * An int, so a missing value reads as 0 rather than null; the same holds for levelId, sortNum,
     * createUserId and updateUserId.
     */
    private int popId;
    private String popName;
    private String pageType;
    private String isJump;
    private String connType;
    private String jumpParam;
    private String imgUrl;
    private String startDate;
    private String endDate;
    private int levelId;
    private String levelName;
    private String remark;
    private int sortNum;
    private String weskit;
    private String ownPort;
    private String enableStatus;
    private String isPop;
    private String isDelete;
    private int createUserId;
    private String createBy;
    private String createTime;
    private int updateUserId;
    private String updateBy;
    private String updateTime;
    private String connUrl;
    private String promptFrequency;


    /**
     * Reads must mirror writeToParcel in both order and type. Reading an int where a string was
     * written shifts every later field and corrupts the rest of the object.
     */
    protected PopAd(Parcel in) {
        // popId is read first, with readInt, because writeToParcel writes it first with writeInt.
        popId = in.readInt();
        popName = in.readString();
        pageType = in.readString();
        isJump = in.readString();
        connType = in.readString();
        jumpParam = in.readString();
        imgUrl = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        levelId = in.readInt();
        levelName = in.readString();
        remark = in.readString();
        sortNum = in.readInt();
        weskit = in.readString();
        ownPort = in.readString();
        enableStatus = in.readString();
        isPop = in.readString();
        isDelete = in.readString();
        createUserId = in.readInt();
        createBy = in.readString();
        createTime = in.readString();
        updateUserId = in.readInt();
        updateBy = in.readString();
        updateTime = in.readString();
        connUrl = in.readString();
        promptFrequency = in.readString();
    }

    /**
     * Android reads a Parcelable back through this public static CREATOR field.
     */
    public static final Creator<PopAd> CREATOR = new Creator<PopAd>() {
        @Override
        public PopAd createFromParcel(Parcel in) {
            // Delegates to the protected constructor that reads the parcel.
            return new PopAd(in);
        }

        @Override
        public PopAd[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new PopAd[size];
        }
    };

    /**
     * True only when isJump is exactly "1". The connection fields are returned by their getters
     * whether or not this is true.
     */
    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }

    /**
     * Either flag alone is enough. With isPop "0" and promptFrequency "1" the result is true; with
     * both null it is false.
     */
    public boolean canPop() {
        // TextUtils.equals is symmetric and accepts nulls, so the reversed argument order in the
        // second call gives the same result.
        return TextUtils.equals(isPop, "1") || TextUtils.equals("1", promptFrequency);
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getIsPop() {
        return isPop;
    }

    /**
     * Returned as the raw string; this class does not parse it.
     */
    public String getJumpParam() {
        return jumpParam;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getOwnPort() {
        return ownPort;
    }

    public String getPageType() {
        return pageType;
    }

    public int getPopId() {
        return popId;
    }

    public String getPopName() {
        return popName;
    }

    public String getPromptFrequency() {
        return promptFrequency;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * An int read and written with readInt and writeInt; nothing in this class sorts by it.
     */
    public int getSortNum() {
        return sortNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public String getWeskit() {
        return weskit;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setIsPop(String isPop) {
        this.isPop = isPop;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setOwnPort(String ownPort) {
        this.ownPort = ownPort;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public void setPromptFrequency(String promptFrequency) {
        this.promptFrequency = promptFrequency;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setWeskit(String weskit) {
        this.weskit = weskit;
    }

    @Override
    public String toString() {
        // Int fields print without quotes and strings print in quotes, so a popId of 0 shows as
        // popId=0 and a null popName shows as popName='null'.
        return "PopAd{" +
                "popId=" + popId +
                ", popName='" + popName + '\'' +
                ", pageType='" + pageType + '\'' +
                ", isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", levelId=" + levelId +
                ", levelName='" + levelName + '\'' +
                ", remark='" + remark + '\'' +
                ", sortNum=" + sortNum +
                ", weskit='" + weskit + '\'' +
                ", ownPort='" + ownPort + '\'' +
                ", enableStatus='" + enableStatus + '\'' +
                ", isPop='" + isPop + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", createUserId=" + createUserId +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateUserId=" + updateUserId +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", promptFrequency='" + promptFrequency + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here pairs with the read at the same position in the constructor; add any
        // new field at the same place in both methods.
        dest.writeInt(popId);
        dest.writeString(popName);
        dest.writeString(pageType);
        dest.writeString(isJump);
        dest.writeString(connType);
        dest.writeString(jumpParam);
        dest.writeString(imgUrl);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeInt(levelId);
        dest.writeString(levelName);
        dest.writeString(remark);
        dest.writeInt(sortNum);
        dest.writeString(weskit);
        dest.writeString(ownPort);
        dest.writeString(enableStatus);
        dest.writeString(isPop);
        dest.writeString(isDelete);
        dest.writeInt(createUserId);
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeInt(updateUserId);
        dest.writeString(updateBy);
        dest.writeString(updateTime);
        dest.writeString(connUrl);
        dest.writeString(promptFrequency);
    }
}
