package com.garrolin.libservice.util.file;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.utils.file.FIlePathUtils;

import java.io.File;

/**
 * Storage folders of the app. Every path ends with a separator, so a file name is appended
 * directly: CHAPTER_DIR + bookId + File.separator + chapterId + ".acg".
 */
public class StoragePaths {
    /**
     * Downloaded chapter files, novel and manga alike:
     * &lt;bookId&gt;/&lt;chapterId&gt;[_&lt;userId&gt;][_encrypt&lt;version&gt;].acg.
     */
    public static final String CHAPTER_DIR = FIlePathUtils.getFilesDir("chapter") + File.separator;
    /**
     * Downloaded manga page images: &lt;bookId&gt;/&lt;chapterId&gt;/&lt;file name&gt;.
     */
    public static final String IMAGE_DIR = FIlePathUtils.getFilesDir("image") + File.separator;
    /**
     * The internal cache folder (Glide and other caches). "清除缓存" empties it together with
     * EXTRA_CACHE_DIR.
     */
    public static final String CACHE_DIR = BaseApplication.getAppContext().getCacheDir().getPath() + File.separator;
    /**
     * The external cache folder (avatar, forum, image and temp files); the internal one when no
     * SD card is mounted.
     */
    public static final String EXTRA_CACHE_DIR = FIlePathUtils.getCacheDir() + File.separator;
    /**
     * Listen (TTS) engine and voice packs.
     */
    public static final String LISTEN_CACHE_DIR = FIlePathUtils.getFilesDir("listen") + File.separator;
    /**
     * Manga pages cached while reading online.
     */
    public static final String MANGA_CACHE_DIR = FIlePathUtils.getFilesDir("manga") + File.separator;
}
