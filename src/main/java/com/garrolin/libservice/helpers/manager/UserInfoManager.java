/*
 * Reads and writes the current user's profile, account, third-party binding, member info and id in
 * Hawk persistent storage, each under its own key. Every getter reads storage again, so values
 * written by the setters show up on the next call. The boolean helpers build on these getters and
 * return a fixed default when the stored object is absent.
 */
package com.garrolin.libservice.helpers.manager;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.garrolin.libservice.server.bean.mine.MemberInfo;
import com.garrolin.libservice.server.bean.mine.ThirdInfo;
import com.garrolin.libservice.server.bean.mine.User;
import com.garrolin.libservice.server.bean.mine.UserAccount;

public class UserInfoManager {
    public static final String USER_INFO_KEY = "userInfo";
    public static final String MEMBER_INFO_KEY = "memberInfo";
    public static final String USER_ACCOUNT_KEY = "userAccount";
    public static final String USER_THIRD_KEY = "userThird";



    public static final String USER_ID_KEY = "userId";
    private volatile static UserInfoManager instance;
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }



    public UserAccount getUserAccount() {
        // Returns null when no account has been stored.
        return Hawk.get(USER_ACCOUNT_KEY, null);
    }

    public ThirdInfo getUserThird() {
        // Hawk.get without a default returns null when the key is absent.
        return Hawk.get(USER_THIRD_KEY);
    }

    public User getUserInfo() {
        return Hawk.get(USER_INFO_KEY, null);
    }

    public String getUserId() {
        // Prefers the community user id from the stored profile. Without a profile it falls back
        // to the separately stored id, or "" if none exists.
        if (getUserInfo() != null) {
            return getUserInfo().getCmUserId();
        }
        return Hawk.get(USER_ID_KEY, "");
    }

    public String getUserOid() {
        if (getUserInfo() != null) {
            return getUserInfo().getOid();
        }
        // With no stored profile there is no oid, so this returns null.
        return null;
    }

    public void setUserAccount(UserAccount userAccount) {
        Hawk.put(USER_ACCOUNT_KEY, userAccount);
    }

    public void setUserThird(ThirdInfo thirdInfo) {
        Hawk.put(USER_THIRD_KEY, thirdInfo);
    }

    public void setUserInfo(User userInfo) {
        Hawk.put(USER_INFO_KEY, userInfo);
    }

    public void setUserId(String userId) {
        Hawk.put(USER_ID_KEY, userId);
    }

    public boolean isVip() {
        UserAccount account = getUserAccount();
        if (account == null) {
            return false;
        } else {
            // No stored account means not VIP.
            return account.isVip();
        }
    }

    public boolean isCurrentUser(String userOid) {
        if (getUserInfo() == null) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, so a null argument matches a stored profile
        // whose oid is null.
        return TextUtils.equals(userOid, getUserInfo().getOid());
    }

    public boolean isMember(){
        // No stored member info means not a member.
        MemberInfo info = Hawk.get(MEMBER_INFO_KEY, null);
        if (info == null){
            return false;
        }
        else return info.isMember();
    }

    public void setMemberInfo(MemberInfo memberInfo){
        Hawk.put(MEMBER_INFO_KEY, memberInfo);
    }

    //判断用户当前性别模式
    public boolean isBoy2(){
        User userInfo = getUserInfo();
        if (userInfo == null){
            // With no profile, the male mode is assumed.
            return true;//默认情况下是男性
        }
        else return userInfo.isBoy();
    }

    //判断用户是否绑定手机号
    public boolean hasBoundPhone(){
        ThirdInfo userThird = getUserThird();
        if (userThird == null){
            return false;
        }
        // Binding counts only when a third-party record exists and its phone is non-empty.
        return !TextUtils.isEmpty(userThird.getPhone());
    }

    /**
     * 判断是否高级用户
     *
     * @return true:是; false:否
     */
    public boolean isAdvancedReader() {
        User user = getUserInfo();
        if (user == null) {
            return false;
        }
        String readerLevelCode = getUserInfo().getReaderLevelCode();
        if (!TextUtils.isEmpty(readerLevelCode)) {
            try {
                // A level code of "2" or higher returns true. "1" returns false, and a non-numeric
                // code such as "abc" fails to parse and also returns false.
                return Integer.parseInt(readerLevelCode) >= 2;
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
