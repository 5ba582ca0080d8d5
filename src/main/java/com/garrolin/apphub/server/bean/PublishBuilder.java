package com.garrolin.apphub.server.bean;

import android.text.TextUtils;

import com.garrolin.libservice.server.bean.common.UploadItem;
import com.garrolin.libservice.server.bean.reading.TagItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A new post (apppost/publish) as the publish page fills it: the text, the uploaded pictures as
 * JSON ([{"fileUrl","width","height"}], imgType "1"), the book it is about and up to three topic
 * tags (ids joined by ",").
 */
public class PublishBuilder {
    private String postContent;
    private String urls;
    private String imgType;
    private String bookId;
    private String tagIds;

    public PublishBuilder setContent(String content) {
        this.postContent = content;
        return this;
    }

    /** Only pictures that finished uploading (a stored path and a size) are sent. */
    public PublishBuilder setImages(List<UploadItem> items) {
        JSONArray array = new JSONArray();
        for (UploadItem item : items) {
            if (item.isAdd() || TextUtils.isEmpty(item.getFile_path()) || item.getWidth() == 0 || item.getHeight() == 0) continue;
            try {
                array.put(new JSONObject().put("fileUrl", item.getFile_path())
                        .put("width", String.valueOf(item.getWidth())).put("height", String.valueOf(item.getHeight())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        urls = array.length() > 0 ? array.toString() : null;
        imgType = urls == null ? null : "1";
        return this;
    }

    public PublishBuilder setBook(TagItem book) {
        this.bookId = book == null ? null : book.getTagId();
        return this;
    }

    public PublishBuilder setTags(List<TagItem> tags) {
        StringBuilder ids = new StringBuilder();
        for (TagItem tag : tags) {
            if (ids.length() > 0) ids.append(',');
            ids.append(tag.getTagId());
        }
        this.tagIds = ids.length() > 0 ? ids.toString() : null;
        return this;
    }

    /** Neither text nor a picture: nothing to publish. */
    public boolean isEmpty() {
        return TextUtils.isEmpty(postContent == null ? null : postContent.trim()) && urls == null;
    }

    /** The request itself (its fields are the wire keys). */
    public PublishBuilder build() {
        return this;
    }
}
