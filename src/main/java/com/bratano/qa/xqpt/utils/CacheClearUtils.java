/*
 * Sums file sizes under the internal cache folder and, when external storage is mounted, the
 * external one, then formats the total. clearAllCache walks the same two folders and deletes what
 * is inside them; both walks recurse depth-first through listFiles.
 */
package com.bratano.qa.xqpt.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders (internal, and external when mounted) and their clearing.
 */
public class CacheClearUtils {

    /** "0K" under one kilobyte, else e.g. "12.50KB", "1.20MB". */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        if (size < 1024) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB; e.g. 1,572,864 bytes
        // give 1536.0 KB, then 1.50 MB. Larger totals stay in GB however big they get.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device language.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /** Deletes everything inside the cache folders; the folders stay. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // listFiles returns null for a plain file or on an I/O error; a plain file then counts its
        // own length, and a null file counts 0.
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a folder that is not empty.
            deleteContents(child);
            child.delete();
        }
    }
}
