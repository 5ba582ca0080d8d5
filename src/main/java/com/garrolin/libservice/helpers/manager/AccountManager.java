package com.garrolin.libservice.helpers.manager;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

/**
 * The login token and account flags, kept in Hawk. Logged in means a non-empty token.
 */
public class AccountManager {
    public static final String TOKEN_KEY = "token";
    public static final String ACCOUNT_ID_KEY = "accountId";
    public static final String GIFT_CLOSED_KEY = "giftClosed";

    private volatile static AccountManager instance;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    public String getToken() {
        return Hawk.get(TOKEN_KEY, "");
    }

    public void setToken(String token) {
        Hawk.put(TOKEN_KEY, token);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Logs out locally: the token and the user data stored by UserInfoManager are removed.
     */
    public void clearAccount() {
        setToken("");
        Hawk.delete(ACCOUNT_ID_KEY);
        UserInfoManager.getInstance().setUserInfo(null);
        UserInfoManager.getInstance().setUserAccount(null);
        UserInfoManager.getInstance().setUserThird(null);
        UserInfoManager.getInstance().setMemberInfo(null);
        UserInfoManager.getInstance().setUserId("");
    }

    /**
     * Keeps a new login: what was stored of the account before (a guest's or another user's) is
     * dropped, then the token and the user's id are kept until the next login or logout.
     */
    public void signIn(String token, String userId) {
        clearAccount();
        setToken(token);
        UserInfoManager.getInstance().setUserId(userId == null ? "" : userId);
    }

    public void setAccountId(int accountId) {
        Hawk.put(ACCOUNT_ID_KEY, accountId);
    }

    /**
     * True once the user has closed the new-user gift float; it then stays hidden.
     */
    public boolean isGiftClosed() {
        return Hawk.get(GIFT_CLOSED_KEY, false);
    }

    public void markGiftClosed() {
        Hawk.put(GIFT_CLOSED_KEY, true);
    }
}
