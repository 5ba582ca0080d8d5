package com.garrolin.libservice.helpers.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the game centre, an H5 page hosted by GameActivity.
 */
public class GameLauncher {
    /** The game centre page, under the H5 address. */
    public static final String GAME_PAGE = "game";

    private volatile static GameLauncher instance;

    public static GameLauncher getInstance() {
        if (instance == null) {
            synchronized (GameLauncher.class) {
                if (instance == null) {
                    instance = new GameLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the game centre for the current user, at the given game when the id is not empty.
     */
    public void openGame(String gameId) {
        // relative: the game page puts it under the H5 address
        String url = GAME_PAGE + "?userId=" + UserInfoManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(gameId)) {
            url += "&gameId=" + gameId;
        }
        ARouter.getInstance().build("/service/game").withString("url", url).navigation();
    }
}
