package com.garrolin.libservice.util.file;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * Checks a picked image before it is cropped, compressed or uploaded.
 */
public class ImageValidator {

    /**
     * True, after a toast, when the image must be refused: an empty path, a missing file, or a GIF
     * where GIFs are not allowed (avatar and background crops).
     *
     * @param gifAllowed true for post images, which may be GIFs
     */
    public static boolean isInvalid(String path, boolean gifAllowed) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.showShort("图片不存在，请重新选择");
            return true;
        }
        if (!gifAllowed && path.toLowerCase().endsWith(".gif")) {
            ToastUtils.showShort("不支持GIF图片");
            return true;
        }
        return false;
    }

    /**
     * Checks the first picked path; an empty pick is invalid.
     */
    public static boolean isInvalid(List<String> paths, boolean gifAllowed) {
        return isInvalid(paths == null || paths.isEmpty() ? null : paths.get(0), gifAllowed);
    }
}
