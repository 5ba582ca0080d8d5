/*
 * Supplies chapter text to PageLoader from a chapter file stored on the device. openChapterReader
 * loads the whole file into memory as one string, decrypts it when needed, and returns a UTF-8
 * reader over the result.
 */
package com.garrolin.appread.components.reading;

import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.utils.encrypt.EncryptUtils;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.util.file.LocalFileUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FilePageLoader extends PageLoader{

    public FilePageLoader(PageView pageView, String bookId, Chapter chapter) {
        super(pageView, bookId, chapter);
    }

    @Override
    protected BufferedReader openChapterReader(Chapter chapter, String bookId) throws Exception{
        File file = LocalFileUtil.getChapterFile(chapter, bookId);
        // A missing file yields null instead of throwing.
        if (!file.exists()){
            return null;
        }
        String bookData = LocalFileUtil.readTextFile(file);
        // Only files whose name contains "encrypt" are decrypted, using the key from ServerConfig;
        // any other file is read as plain text.
        if(file.getName().contains("encrypt")) {//解密
            bookData = EncryptUtils.decrypts(bookData, ServerConfig.get().getKey());
        }

        return new BufferedReader(new InputStreamReader(new ByteArrayInputStream(bookData.getBytes(StandardCharsets.UTF_8))
                ,StandardCharsets.UTF_8));
    }
}
