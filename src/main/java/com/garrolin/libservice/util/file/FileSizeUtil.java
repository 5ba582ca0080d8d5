/*
 * Converts sizes between bytes, KB, MB and GB in powers of 1024, formats them as short strings,
 * and measures files and folders recursively. The SizeType constants are consecutive integers, so
 * the difference between two of them is the number of 1024 steps between those units.
 */
package com.garrolin.libservice.util.file;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class FileSizeUtil {

    public static float convertSize(float size, @SizeType int oldType, @SizeType int newType) {
        // A positive step count moves to a larger unit and divides; a negative one multiplies. For
        // example, 2048 from BYTE to KILOBYTE is one step, 2048/1024 = 2. MEGABYTE to BYTE is -2,
        // so the value is multiplied by 1024 twice.
        int value = newType - oldType;
        if (value > 0) {
            for (int i = 0; i < value; i++) {
                size = (float) (size / 1024.0);
            }
        } else if (value < 0) {
            for (int i = 0; i < Math.abs(value); i++) {
                size = (float) (size * 1024.0);
            }
        }
        return size;
    }

    public static float convertFromBytes(float size, @SizeType int newType) {
        return convertSize(size, SizeType.BYTE, newType);
    }


    public static String formatBytes(float size) {
        return formatSize(size, SizeType.BYTE);
    }

    public static String formatSize(float size, @SizeType int initType) {
        // The size is first normalized to bytes, then the unit is picked by threshold. For
        // example, 1536 bytes is at least 1024 but under 1048576, so it prints "1.50KB". The
        // default locale may use a comma as the decimal separator.
        double res = convertSize(size, initType, SizeType.BYTE);
        String formatSize;
        if (res < 1024) {
            formatSize = String.format(Locale.getDefault(), "%.2fB", res);
        } else if (res < 1024 * 1024) {
            formatSize = String.format(Locale.getDefault(), "%.2fKB", res / 1024.0);
        } else if (res < 1024 * 1024 * 1024) {
            formatSize = String.format(Locale.getDefault(), "%.2fMB", res / (1024.0 * 1024.0));
        } else {
            formatSize = String.format(Locale.getDefault(), "%.2fGB", res / (1024.0 * 1024.0 * 1024.0));
        }
        return formatSize;
    }


    public static long getFileSize(@NonNull File file) {
        return file.length();
    }


    public static long getFolderSize(File file) {
        long fileSize = 0;
        // A null or missing file counts as 0. listFiles() returns null for a non-directory or an
        // unreadable one, and that case also yields 0.
        if (file == null || !file.exists()) return 0;
        File[] files = file.listFiles();
        if (files == null) return 0;
        for (File f : files) {
            if (f.isDirectory()) {
                fileSize += getFolderSize(f);
            } else {
                fileSize += getFileSize(f);
            }
        }
        return fileSize;
    }

    public static long getPathSize(@NonNull String path) {
        File file = new File(path);
        // A missing path yields 0. Otherwise a directory is summed recursively, while a plain file
        // gives its length.
        if (!file.exists()) return 0;
        if (file.isDirectory()) {
            return getFolderSize(file);
        } else {
            return getFileSize(file);
        }
    }

    /**
     * Because retention is SOURCE, the allowed values are only checked by lint. At runtime any int
     * is accepted.
     */
    @IntDef({SizeType.BYTE, SizeType.KILOBYTE, SizeType.MEGABYTE, SizeType.GIGABYTE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeType {
        int BYTE = 0;
        int KILOBYTE = 1;
        int MEGABYTE = 2;
        int GIGABYTE = 3;
    }

}
