/*
 * Holds the four jump fields (isJump, connUrl, connType, jumpParam) as strings, with the same
 * names PopAd uses, and can be sent as a Parcelable. UmMessage carries one of these as its extra.
 * The constructor reads the fields in the same order writeToParcel writes them. canJump is true
 * only for an isJump of "1".
 */
package com.garrolin.libservice.server.bean.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PopJump implements Parcelable {

    private String isJump;
    private String connUrl;
    private String connType;
    private String jumpParam;

    /**
     * The order here (isJump, connUrl, connType, jumpParam) differs from PopAd's field order and
     * has to match only this class's writeToParcel.
     */
    protected PopJump(Parcel in) {
        isJump = in.readString();
        connUrl = in.readString();
        connType = in.readString();
        jumpParam = in.readString();
    }

    public static final Creator<PopJump> CREATOR = new Creator<PopJump>() {
        @Override
        public PopJump createFromParcel(Parcel in) {
            return new PopJump(in);
        }

        @Override
        public PopJump[] newArray(int size) {
            return new PopJump[size];
        }
    };

    /**
     * True only for the exact string "1"; null or any other value gives false.
     */
    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isJump);
        dest.writeString(connUrl);
        dest.writeString(connType);
        dest.writeString(jumpParam);
    }
}
