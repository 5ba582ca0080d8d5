/*
 * Provides file helpers for a reader: recursive delete and size totals, cache path choice,
 * GBK/UTF-8 sniffing, plain text reading, a .txt scan of external storage, and the file layout of
 * downloaded chapters. Chapter files follow one naming scheme under StoragePaths.CHAPTER_DIR:
 * bookId, a separator, chapterId, then "_" plus the user id for paid chapters or "_clip" for
 * clipped ones, then "_encrypt", the version and ACG_EXT. isChapterDownloaded also decrypts a
 * chapter file into its page list. It then checks each page image under IMAGE_DIR, using the same
 * layout as getLocalImagePath.
 */
package com.garrolin.libservice.util.file;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.utils.encrypt.EncryptUtils;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.MangaPage;
import com.garrolin.libservice.util.text.Charset;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.garrolin.libservice.util.file.StoragePaths;
import com.blankj.utilcode.util.CloseUtils;

public class LocalFileUtil {

    /**
     * File extensions used when scanning and naming; ACG_EXT ends every chapter file name.
     */
    public static final String TXT_EXT = ".txt";
    public static final String PDF_EXT = ".pdf";
    public static final String EPUB_EXT = ".epub";
    public static final String WAV_EXT = ".wav";
    public static final String ACG_EXT = ".acg";

    // 递归删除文件或文件夹
    public static synchronized void deleteRecursively(String path) {
        // Synchronized on the class, so it and createFile never run at the same time.
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child.getPath());
            }
        }
        // Contents are deleted before the directory itself because File.delete only removes empty
        // directories; its result is ignored.
        file.delete();
    }

    // 获取 sd 卡缓存
    public static String getCachePath() {
        // Uses the external cache only when storage is mounted and the directory is available;
        // otherwise it uses the internal cache.
        if (isSdCardMounted()) {
            File externalCacheDir = BaseApplication.getAppContext().getExternalCacheDir();
            if (externalCacheDir != null) {
                return externalCacheDir.getAbsolutePath();// /mnt/sdcard/Android/data/data/包名/cache
            }
        }
        return BaseApplication.getAppContext().getCacheDir().getAbsolutePath();// /data/data/包名/cache
    }

    public static Charset detectCharset(String fileName) {
        // GBK is the default, returned for an empty file, for undecided content, and when an
        // exception is caught.
        Charset charsetName = Charset.GBK;
        BufferedInputStream bin = null;
        try {
            byte[] first3Bytes = new byte[3];
            bin = new BufferedInputStream(new FileInputStream(fileName));
            bin.mark(0);
            int read = bin.read(first3Bytes, 0, 3);
            if (read == -1)
                return charsetName;
            boolean checked = false;// 编码是否可以确定（主要针对UTF-8编码）
            // These three bytes are the UTF-8 byte order mark; finding them settles the charset
            // without scanning.
            if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB

                    && first3Bytes[2] == (byte) 0xBF) {// UTF-8

                charsetName = Charset.UTF8;

                checked = true;
            }
            bin.mark(0);

            // The scan begins after the three bytes already read and stops at the first byte that
            // breaks the UTF-8 pattern. Only a complete three-byte sequence selects UTF-8, for
            // example E4 B8 AD. ASCII bytes and valid two-byte sequences let the scan continue. A
            // file containing only those two kinds of bytes therefore stays GBK.
            if (!checked) {
                while ((read = bin.read()) != -1) {
                    // A byte of 0xF0 or above ends the scan and keeps GBK.
                    if (read >= 0xF0)
                        break;
// 单独出现BF以下的，也算是GBK
                    if (0x80 <= read && read <= 0xBF)
                        break;
                    // A lead byte from 0xC0 to 0xDF must be followed by a continuation byte from
                    // 0x80 to 0xBF for the scan to continue.
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bin.read();
                        if (0x80 <= read && read <= 0xBF) // 双字节 (0xC0 - 0xDF)
                            continue;
                        else
                            break;

                    } else if (0xE0 <= read && read <= 0xEF) {
                        read = bin.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bin.read();
                            if (0x80 <= read && read <= 0xBF) {// UTF-8

                                charsetName = Charset.UTF8;
                                break;
                            } else
                                break;
                        } else
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(bin);
        }
        return charsetName;
    }

    // 计算文件(夹)的大小
    public static long getTotalLength(File root) {
        // root must not be null. A missing path counts as 0, and directories are summed
        // recursively.
        if (!root.exists()) { // 判断文件是否存在
            return 0;
        }
        if (root.isDirectory()) { // 判断是否是文件夹
            long totalLength = 0L;
            for (File file : root.listFiles()) {
                totalLength += getTotalLength(file);
            }
            return totalLength;
        }
        return root.length(); // 返回文件的大小(以字节为单位)
    }

    /**
     * Parent directories are created first, since createNewFile needs them. An IOException is only
     * printed and the File is still returned, so callers should check exists().
     */
    public static synchronized File createFile(String filePath) {
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                createDir(file.getParent());
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static String readTextFile(File file) {
        String line;
        StringBuilder text = new StringBuilder();
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);
            while ((line = reader.readLine()) != null) {
                // Empty lines are dropped, and each kept line gets a four-space indent and a
                // newline, so "abc" becomes "    abc\n". FileReader uses the default charset, not
                // detectCharset.
                if (!line.equals("")) {
                    line = "    " + line + "\n";
                    text.append(line);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(fileReader);
        }
        return text.toString();
    }

    public static String formatSizeText(long size) {
        // Non-positive sizes print "0". digitGroups is floor(log1024(size)). For example, for 1536
        // it is 1, so the result is "1.5 kb".
        if (size <= 0) return "0";
        final String[] units = new String[]{"b", "kb", "M", "G", "T"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        String format = new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups));
        return format + " " + units[digitGroups];
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    // 创建文件夹
    public static File createDir(String filePath) {
        // mkdirs also creates missing parents; its result is ignored.
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static Single<List<File>> loadTextFiles() {
        // The root path is read at call time, but the scan only runs when the Single is
        // subscribed, on the subscriber's thread unless a scheduler is applied.
        String root = Environment.getExternalStorageDirectory().getPath();
        return Single.create(new SingleOnSubscribe<List<File>>() {
            @Override
            public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                emitter.onSuccess(listTextFiles(root, 0));
            }
        });
    }

    public static List<File> listTextFiles(String root, int depth) {
        List<File> result = new ArrayList<>();
        File rootDir = new File(root);
        // Depth 0 is the root, so the scan covers the root and at most two levels of
        // subdirectories.
        if (depth == 3) return result;
        // The filter does double duty: it adds .txt files to result as a side effect, and it
        // returns true only for non-hidden directories. So files holds just the directories to
        // descend into.
        File[] files = rootDir.listFiles(file -> filterTxtFile(result, file));
        // listFiles() returns null for a non-directory or an unreadable one.
        if (files == null) return result;
        for (File f : files) {
            result.addAll(listTextFiles(f.getPath(), depth + 1));
        }
        return result;
    }

    /**
     * 章节是否购买缓存
     *
     * @param chapter 章节信息
     * @return true 购买 false 未购买
     */
    public static boolean isChapterEncrypted(Chapter chapter, String bookId) {
        int version = chapter.getVersion();
        File file;
        // Paid chapters are keyed by the current user id. For example, book "b1", chapter 7,
        // version 2 maps to "b1/7_u9_encrypt2.acg" for user "u9", and to "b1/7_encrypt2.acg" if
        // free. Only existence is checked.
        if (chapter.isPay())
            // 付费
            file = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + "_" + UserInfoManager.getInstance().getUserId() + "_encrypt" + version + ACG_EXT);
        else
            file = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + "_encrypt" + version + ACG_EXT);

        return file.exists();
    }

    /**
     * 章节是否下载
     *
     * @param item 章节信息
     * @return true 下载 false 未下载
     */
    public static boolean isChapterDownloaded(Chapter item, String bookId) {
        File file;
        if (!item.isPay())
            file = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + item.getChapterId() + "_encrypt" + item.getVersion() + ACG_EXT);
        else
            file = new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + item.getChapterId() + "_" + UserInfoManager.getInstance().getUserId() + "_encrypt" + item.getVersion() + ACG_EXT);

        // A missing file means not downloaded. An existing file with empty content counts as
        // downloaded.
        if (!file.exists()) return false;

        String content = readTextFile(file);
        if (!TextUtils.isEmpty(content)) {
            try {
            // Decrypts with the configured server key. Content without "[" is not parsed as pages
            // and counts as downloaded. Any exception during decryption or parsing counts as not
            // downloaded.
            String decrypted = EncryptUtils.decrypts(content, ServerConfig.get().getKey());
            if (!TextUtils.isEmpty(decrypted) && decrypted.contains("[")) {
                List<MangaPage> pages = GsonUtil.fromJsonArray(decrypted, MangaPage.class);
                if (pages != null && pages.size() > 0) {
                    for (int i = 0; i < pages.size(); i++) {
                        // A single uncached page makes the chapter not downloaded. Image lookups
                        // use the chapter's own book id, not the bookId argument used for the
                        // chapter file.
                        if (!isImageCached(pages.get(i).getUrl(), item.getBookId(), item.getChapterId())) {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    public static boolean isImageCached(String imgUrl, String bookId, int chapterId) {
        // Only URLs containing this fixed prefix are checked; any other URL counts as not cached.
        // The last path segment becomes the file name, as in getLocalImagePath.
        if (!TextUtils.isEmpty(imgUrl)&&imgUrl.contains("https://img.comics.example/files/")) {
            int startIndex = imgUrl.lastIndexOf("/") + 1;
            try {
                String fileName = imgUrl.substring(startIndex);
                return isFileExists(StoragePaths.IMAGE_DIR + bookId + File.separator + chapterId + File.separator + fileName);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    private static boolean filterTxtFile(List<File> result, File file) {
        // Hidden directories, whose names start with ".", are neither descended into nor
        // collected.
        if (file.isDirectory() && !file.getName().startsWith(".")) {
            return true;
        } else if (file.getName().endsWith(TXT_EXT)) result.add(file);
        return false;
    }

    /**
     * 获取章节文件对象
     */
    public static File getChapterFile(Chapter chapter, String bookId) {
        int version = chapter.getVersion();
        // A paid, locked chapter uses the shared "_clip" name, a paid, unlocked one uses the
        // per-user name, and a free chapter uses the shared name.
        return chapter.isPay() ? chapter.isLock() ?
                new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + "_clip_encrypt" + version + ACG_EXT) :
                new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + "_" + UserInfoManager.getInstance().getUserId() + "_encrypt" + version + ACG_EXT) :
                new File(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + "_encrypt" + version + ACG_EXT);
    }

    /**
     * Uses the same names as getChapterFile, with isClip taking the place of isLock. createFile
     * makes missing directories and an empty file.
     */
    public static File getOrCreateChapterFile(String bookId, String chapterId, int version, boolean isPay, boolean isClip) {
        if (isPay) {
            // 付费
            if (isClip) {
                return createFile(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapterId + "_clip_encrypt" + version + ACG_EXT);
            } else {
                return createFile(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapterId + "_" + UserInfoManager.getInstance().getUserId() + "_encrypt" + version + ACG_EXT);
            }
        } else {
            return createFile(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapterId + "_encrypt" + version + ACG_EXT);
        }
    }

    public static String getLocalImagePath(String bookId, int chapterId, String imageName) {
        return StoragePaths.IMAGE_DIR + bookId + File.separator + chapterId + File.separator + imageName;
    }

    public static boolean isFileExists(String filePath) {
        // Delegates to FileUtils.isFileExists.
        return FileUtils.isFileExists(filePath);
    }

}
