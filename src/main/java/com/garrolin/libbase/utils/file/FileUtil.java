/*
 * Path-string helpers, file size lookup, shareable URIs, and reading or copying assets and files
 * as bytes or UTF-8 text. Every read sizes its buffer from available() and fills it with a single
 * read() call, so it depends on that call returning the whole content. Assets are opened through
 * the application context obtained from BaseApplication.
 */
package com.garrolin.libbase.utils.file;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.logger.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>description：文件工具类</p>
 */
public class FileUtil {
    /**
     * Log tag used when saveAssetsFile skips a copy.
     */
    private static final String TAG = "FileUtil";

    /**
     * 获取去掉后缀的文件路径
     *
     * @param path 文件绝对路径
     * @return
     */
    public @Nullable
    static String getFileFullName(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Strips the extension only when the last dot comes after the last slash: "/a/b.txt" gives
        // "/a/b", and "b.txt" gives "b". For "/a.d/b" the dot is at 2 and the slash at 4, so the
        // result is null; a path with no dot also gives null.
        int first = path.lastIndexOf(".");
        if (first > path.lastIndexOf("/")) {
            return path.substring(0, first);
        }
        return null;
    }

    /**
     * 提取文件名(不带后缀)
     *
     * @param path 文件绝对路径
     * @return
     */
    public static @Nullable
    String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // 从最后一个斜杠后开始
        int first = path.lastIndexOf("/");
        // 到最后一个点
        int last = path.lastIndexOf(".");
        // A path with no slash gives null, so "b.txt" returns null. For "/a/b.txt" first=2 and
        // last=4, which gives "b". For "/a.d/b" the dot comes before the slash, so end is the
        // length and the result is "b".
        if (first >= 0) {
            if (last >= 0) {
                int end;
                if (first > last) {
                    end = path.length();
                } else {
                    end = last;
                }
                // 从下个字符开始，过滤掉斜杠或点
                return path.substring(first + 1, end);
            }
            return path.substring(first + 1, path.length());
        }
        return null;
    }

    /**
     * 得到文件大小
     *
     * @param filePath 文件绝对路径
     * @return
     */
    public static long getFileSize(String filePath) {
        // Returns 0 for an empty path, a missing file or a directory, which cannot be told apart
        // from an empty file.
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        File file = new File(filePath);
        if (file.exists() && !file.isDirectory()) {
            return file.length();
        } else {
            return 0;
        }
    }

    /**
     * 得到文件的uri 因为android7.0以上不允许将file://path的文件发送给外部方使用 媒体类
     */
    public static Uri getUri(String filePath) {
        // A null path makes the File constructor throw NullPointerException.
        return getUri(new File(filePath));
    }

    /**
     * 得到文件的uri 因为android7.0以上不允许将file://path的文件发送给外部方使用 媒体类
     */
    public static @Nullable
    Uri getUri(File file) {
        Uri uri;
        Context applicationContext = BaseApplication.getAppContext();
        // From API 24 on, the method builds a content URI under a fixed authority. That authority
        // must match a FileProvider declared in the manifest, and the file must lie under its
        // configured paths, or getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.huowen.rdwx" + ".fileprovider";
            uri = FileProvider.getUriForFile(applicationContext, authority, file);
        } else {
            // Below API 24 the method returns a plain file URI.
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 读取assets目录下的文件
     */
    public static byte[] readAssetsFile(String fileName) throws IOException {
        AssetManager assets = BaseApplication.getAppContext().getAssets();
        try (InputStream inputStream = assets.open(fileName)) {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return buffer;
        }
    }

    /**
     * 读取assets目录下的文本文件
     */
    public static String readAssetsText(String fileName) throws IOException {
        AssetManager assets = BaseApplication.getAppContext().getAssets();
        try (InputStream inputStream = assets.open(fileName)) {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "utf-8");
        }
    }

    /**
     * 读取assets目录下的文件，并保存到指定目录
     */
    public static void saveAssetsFile(String fileName, String filePath) throws IOException {
        saveAssetsFile(fileName, new File(filePath));
    }

    /**
     * 读取assets目录下的文件，并保存到指定目录
     */
    public static void saveAssetsFile(String fileName, File file) throws IOException {
        AssetManager assets = BaseApplication.getAppContext().getAssets();
        try (InputStream inputStream = assets.open(fileName)) {
            // The copy is skipped when the target exists and its length equals the asset's
            // available() size. Contents are not compared, so a changed asset of the same size is
            // not recopied.
            if (!file.exists() || inputStream.available() != file.length()) {
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                // Opening FileOutputStream truncates any existing target before the new bytes are
                // written.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(buffer);
                    fos.flush();
                }
            } else {
                L.i(TAG, "文件已存在，并且大小相同[size = " + inputStream.available() + "]");
            }
        }
    }

    /**
     * 读取文件成文本
     */
    public static String readText(String filePath) throws IOException {
        // Decodes the whole file as UTF-8; for a missing path, FileInputStream throws
        // FileNotFoundException.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            return new String(buffer, "utf-8");
        }
    }

    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private FileUtil() {
    }
}
