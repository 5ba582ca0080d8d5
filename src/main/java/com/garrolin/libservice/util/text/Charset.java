package com.garrolin.libservice.util.text;

/**
 * The encodings a local text file is read in (LocalFileUtil.detectCharset): GBK unless the bytes
 * are UTF-8.
 */
public enum Charset {
    UTF8,
    GBK
}
