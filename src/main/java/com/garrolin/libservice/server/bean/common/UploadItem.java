package com.garrolin.libservice.server.bean.common;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * A picture the user attaches (to a comment or a post): its local file, its upload progress and,
 * once uploaded, the stored file's path. The size is read from the local file, since the server
 * is told the picture's width and height with its path. An item without any file is the "add"
 * cell of an upload grid.
 */
public class UploadItem implements Serializable {
    private String local_path;
    private String file_path;
    private int progress;
    private int width;
    private int height;

    public UploadItem(String localPath, int progress) {
        this.local_path = localPath;
        this.progress = progress;
        if (!TextUtils.isEmpty(localPath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localPath, options);
            width = Math.max(0, options.outWidth);
            height = Math.max(0, options.outHeight);
        }
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The grid's "add a picture" cell: no file at all. */
    public boolean isAdd() {
        return TextUtils.isEmpty(local_path) && TextUtils.isEmpty(file_path);
    }
}
