/*
 * Small string helpers that split a file name at its last dot, for example "archive.tar.gz" gives
 * extension "gz" and base name "archive.tar".
 */
package com.evdeto.qkjz.util;

public class FileUtil {

    /**
     * 获取文件扩展名
     *
     * @param filename
     * @return
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // A trailing dot such as "name." fails this test, so the whole name comes back, just
            // as it does when there is no dot.
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }


    /**
     * 获取不带扩展名的文件名
     *
     * @param filename
     * @return
     */
    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // Any dot found satisfies this second test, so only the last dot and what follows it
            // are cut.
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }
}
