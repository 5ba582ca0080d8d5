package com.garrolin.libservice.server.bean.hub;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A comment or a reply. levelId is the id of the top comment a reply belongs to (0 for a top
 * comment); a top comment carries its first replies in list, its reply count in replyNum, and the
 * screens mark on the last shown reply how many are not loaded yet (restNum) and whether that
 * count is shown (showExact). isLike / isTop are "1" or "0"; userRole "2" = the author.
 */
public class Comment {
    private int replyId;
    private int levelId;
    private int cmUserId;
    private String nickName;
    private String lastNickName;
    private String userImgUrl;
    private String frame;
    private String userRole;
    private String replyContent;
    private ArrayList<BlogUrl> urls = new ArrayList<>();
    private String createTime;
    private int thumbNum;
    private String isLike;
    private String isTop;
    private int replyNum;
    private ArrayList<Comment> list;
    private int restNum;
    private boolean showExact;

    public int getReplyId() {
        return replyId;
    }

    public int getLevelId() {
        return levelId;
    }

    /** A reply to a top comment. */
    public boolean isSecondComment() {
        return levelId != 0;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getNickName() {
        return nickName;
    }

    /** The name of the user a reply answers, when it answers another reply. */
    public String getLastNickName() {
        return lastNickName;
    }

    public void setLastNickName(String lastNickName) {
        this.lastNickName = lastNickName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getFrame() {
        return frame;
    }

    public String getUserRole() {
        return userRole;
    }

    public boolean fromAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    public String getReplyContent() {
        return replyContent;
    }

    public ArrayList<BlogUrl> getUrls() {
        return urls;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public boolean isLike() {
        return TextUtils.equals(isLike, "1");
    }

    public void addThumb() {
        isLike = "1";
        thumbNum++;
    }

    public void removeThumb() {
        isLike = "0";
        thumbNum = Math.max(0, thumbNum - 1);
    }

    public boolean isTop() {
        return TextUtils.equals(isTop, "1");
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public ArrayList<Comment> getList() {
        return list;
    }

    public int getRestNum() {
        return restNum;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public boolean isShowExact() {
        return showExact;
    }

    public void setShowExact(boolean showExact) {
        this.showExact = showExact;
    }
}
