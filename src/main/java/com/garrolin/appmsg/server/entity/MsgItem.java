package com.garrolin.appmsg.server.entity;

/**
 * One notice of a list (likes, comments, activities, recommendations, CC). jumpPage, targetId and
 * bookId say what a tap opens (asked through notice/isJump).
 */
public class MsgItem {
    private String noticeId;
    private String noticeContent;
    private String createTime;
    private String imgUrl;
    private String actionBeginTime;
    private String actionEndTime;
    private String statusTag;
    private String replyType;
    private String commentContent;
    private String nickName;
    private String userImgUrl;
    private int cmUserId;
    private String icon;
    private String authorName;
    private String resourceName;
    private String jumpPage;
    private String targetId;
    private String bookId;

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getActionBeginTime() {
        return actionBeginTime;
    }

    public String getActionEndTime() {
        return actionEndTime;
    }

    public String getStatusTag() {
        return statusTag;
    }

    public String getReplyType() {
        return replyType;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getIcon() {
        return icon;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getBookId() {
        return bookId;
    }
}
