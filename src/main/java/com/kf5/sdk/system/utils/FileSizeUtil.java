/*
 * Measures a file, or a folder by recursively summing every file beneath it, and returns the byte
 * count scaled to bytes, KB, MB or GB and rounded to two decimals. formatFileSize separately turns
 * a byte count into a label using the largest fitting unit.
 */
package com.kf5.sdk.system.utils;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 获取文件或文件夹大小工具类
 */

public class FileSizeUtil {

    /**
     * @param path 文件或文件夹路径 （文件夹使用路径，文件使用文件路径）
     * @param type b大小，
     *             1 byte，
     *             2 kb，
     *             3 mb，
     *             4 gb
     */
    public static double getFileSize(String path, int type) {
        File file = new File(path);
        long blockSize = 0;
        // Any exception leaves blockSize at 0, so a failure reports a size of 0.
        try {
            if (file.isDirectory()) {
                blockSize = getDirectorySize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertSize(blockSize, type);
    }


    /**
     * 获取文件大小 使用inputStream流来判断
     */
    private static long getFileLength(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                // The size is the file length. A missing file gives
                // 0.
                size = f.length();
            }
        }
        return size;
    }

    /**
     * 获取文件夹大小
     */
    private static long getDirectorySize(File f) throws Exception {
        long size = 0;
        File flist[] = f.listFiles();
        // listFiles gives null when the folder cannot be listed, and such a folder counts as 0.
        if (flist == null) {
            return size;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }

    public static String formatFileSize(long fileS) {
        // This uses the default locale, so the decimal separator may not be a dot.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // Zero returns early as 0B; otherwise the unit is chosen by thresholds of 1024, 1024² and
        // 1024³, so 1536 gives 1.50KB and 500 gives 500.00B.
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    private static double convertSize(long b, int type) {
        double blockSizeResult = 0;
        // US symbols keep a dot separator so Double.valueOf can parse the rounded text; for
        // example, 1536 bytes with type 2 formats as "1.50" and parses to 1.5. Any type outside 1
        // to 4 returns 0.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        switch (type) {
            case 1:
                blockSizeResult = Double.valueOf(df.format((double) b));
                break;
            case 2:
                blockSizeResult = Double.valueOf(df.format((double) b / 1024));
                break;
            case 3:
                blockSizeResult = Double.valueOf(df.format((double) b / 1048576));
                break;
            case 4:
                blockSizeResult = Double.valueOf(df.format((double) b / 1073741824));
                break;
            default:
                break;
        }
        return blockSizeResult;
    }

}
