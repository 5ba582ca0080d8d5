package com.garrolin.libservice.server.bean.hub;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A community post as the lists show it: author (userRole "2" = the book's author), text,
 * pictures, the book it is about and its tags, counts, whether the viewer liked it (isThumb "1"),
 * pinned (isTop "1"), and the author's decoration card (cardId, colorCode, previewImgUrl).
 */
public class Blog {
    private int postId;
    private int cmUserId;
    private String nickName;
    private String userImgUrl;
    private String frame;
    private String userRole;
    private String createTime;
    private String postContent;
    private ArrayList<BlogUrl> urls = new ArrayList<>();
    private String bookName;
    private ArrayList<String> tagList = new ArrayList<>();
    private int thumbNum;
    private int shareNum;
    private int replyNum;
    private String isThumb;
    private String isTop;
    private int cardId;
    private String colorCode;
    private String previewImgUrl;

    public int getPostId() {
        return postId;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getNickName() {
        return nickName;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getPostContent() {
        return postContent;
    }

    public ArrayList<BlogUrl> getUrls() {
        return urls;
    }

    public String getBookName() {
        return bookName;
    }

    public ArrayList<String> getTagList() {
        return tagList;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    /** Whether the viewer liked the post; isLike() is the same state, read for display. */
    public boolean isThumb() {
        return TextUtils.equals(isThumb, "1");
    }

    public boolean isLike() {
        return isThumb();
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    /** The viewer's like, counted at once (the server call toggles it too). */
    public void addThumb() {
        isThumb = "1";
        thumbNum++;
    }

    public void removeThumb() {
        isThumb = "0";
        thumbNum = Math.max(0, thumbNum - 1);
    }

    public void addShare() {
        shareNum++;
    }

    public boolean isTop() {
        return TextUtils.equals(isTop, "1");
    }

    public int getCardId() {
        return cardId;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }
}
