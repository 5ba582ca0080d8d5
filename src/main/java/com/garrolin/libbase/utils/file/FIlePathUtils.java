/*
 * Builds directory paths for app storage and makes sure each one exists before returning it. When
 * SDCardUtils reports external storage as enabled, external roots are preferred; otherwise, or
 * when an external root comes back null, app-internal directories are used. Each public getter
 * ends in createDir, so calling it also creates the folder on disk. The named helpers add a fixed
 * subfolder under either the cache root or the files root.
 */
package com.garrolin.libbase.utils.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.CheckResult;

import com.blankj.utilcode.util.SDCardUtils;
import com.garrolin.libbase.base.application.BaseApplication;

import java.io.File;

/**
 * <p>description：文件路径工具类</p>
 */
public class FIlePathUtils {

    /**
     * 创建并返回路径
     *
     * @param dirPath
     * @return
     */
    @CheckResult
    public static String createDir(String dirPath) {
        // mkdirs also creates any missing parent folders. The path is returned unchanged whether
        // or not creation succeeds, so a caller gets no failure signal.
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirPath;
    }

    /**
     * 得到相机目录
     */
    @CheckResult
    public static String getSystemCamera() {
        // Resolves to the Camera subfolder of the shared DCIM directory.
        return createDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera");
    }

    /**
     * 根目录
     */
    @CheckResult
    public static String getDir(String dirName) {
        Context context = BaseApplication.getAppContext();
        String dirPath;
        // With external storage enabled the root is a fixed folder under the external storage
        // root, so getDir("log") gives that folder plus "/log". Otherwise the root is the internal
        // cache directory.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            dirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "ciyuanji";
        } else {
            dirPath = context.getCacheDir().getAbsolutePath();
        }
        // A null or empty dirName returns the root itself, with no subfolder added.
        if (!TextUtils.isEmpty(dirName)) {
            dirPath += File.separator + dirName;
        }
        return createDir(dirPath);
    }

    /**
     * 存储到外置文件目录（不开放给其他应用使用）
     */
    @CheckResult
    public static String getFilesDir(String dirName) {
        Context context = BaseApplication.getAppContext();
        String dirPath;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            // getExternalFilesDir already appends dirName as a subfolder; it returns null when
            // shared storage is unavailable, which sends the call down the internal fallback.
            File dir = context.getExternalFilesDir(dirName);
            if (null != dir){
                dirPath = dir.getPath();
            } else {
                dirPath = getFilesDirName(context,dirName);
            }
        } else {
            dirPath = getFilesDirName(context,dirName);
        }
        return createDir(dirPath);
    }

    /**
     * Builds the path without creating it; the callers pass the result through createDir.
     */
    private static String getFilesDirName(Context context, String dirName){
        String dirPath = context.getFilesDir().getPath();
        if (!TextUtils.isEmpty(dirName)) {
            dirPath += File.separator + dirName;
        }
        return dirPath;
    }

    /**
     * 存储到外置可用缓存目录（包括app外）
     */
    @CheckResult
    public static String getCacheDir(String dirName) {
        Context context = BaseApplication.getAppContext();
        // Starting from null lets the isEmpty check below cover both cases: storage disabled and a
        // null external cache directory.
        String dirPath = null;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            File dir = context.getExternalCacheDir();
            if (null != dir) {
                dirPath = dir.getPath();
            }
        }
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = context.getCacheDir().getPath();
        }
        if (!TextUtils.isEmpty(dirName)) {
            dirPath += File.separator + dirName;
        }
        return createDir(dirPath);
    }

    /**
     * 文件目录根路径
     */
    @CheckResult
    public static String getFilesDir() {
        // Passing null gives the files root with no subfolder, whichever branch getFilesDir takes.
        return getFilesDir((String) null);
    }

    /**
     * 存储到外置可用缓存目录（包括app外）
     */
    @CheckResult
    public static String getCacheDir() {
        return getCacheDir((String) null);
    }

    /**
     * 崩溃日志
     */
    @CheckResult
    public static String getCrashCacheDir() {
        // This and the next getters each place a fixed subfolder under the cache root, which the
        // system may clear when storage runs low.
        return getCacheDir("crash");
    }

    /**
     * 下载缓存
     */
    @CheckResult
    public static String getDownloadCacheDir() {
        return getCacheDir("downloadTemp");
    }

    /**
     * 图片缓存目录
     */
    @CheckResult
    public static String getImageCacheDir() {
        return getCacheDir("image");
    }

    /**
     * 接口缓存目录
     */
    @CheckResult
    public static String getServerCacheDir() {
        return getCacheDir("server");
    }

    /**
     * 临时目录
     */
    @CheckResult
    public static String getTempCacheDir() {
        return getCacheDir("temp");
    }

    /**
     * 视频缓存目录
     */
    @CheckResult
    public static String getVideoCacheDir() {
        return getCacheDir("video");
    }

    /**
     * 老婆动画缓存目录
     */
    @CheckResult
    public static String getWifeDir() {
        // Uses the files root instead of the cache root, so the system does not clear this folder
        // as cache.
        return getFilesDir("wife");
    }

    /**
     * 礼物缓存目录
     */
    @CheckResult
    public static String getGiftDir() {
        return getFilesDir("gift");
    }
}
