package com.garrolin.apphub.ui.adapters;

import com.garrolin.libservice.server.bean.hub.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens a page of comments for BlogCommentAdapter: each comment is followed by its loaded
 * replies, and the last reply carries how many replies are not loaded yet (restNum).
 */
public class CommentListConverter {

    public static List<Comment> convert(List<Comment> comments) {
        List<Comment> list = new ArrayList<>();
        if (comments == null || comments.isEmpty()) return list;
        for (Comment comment : comments) {
            list.add(comment);
            if (comment != null && comment.getList() != null && !comment.getList().isEmpty()) {
                List<Comment> replies = comment.getList();
                replies.get(replies.size() - 1).setRestNum(comment.getReplyNum() - replies.size());
                for (Comment reply : replies) {
                    list.add(reply);
                }
            }
        }
        return list;
    }
}
