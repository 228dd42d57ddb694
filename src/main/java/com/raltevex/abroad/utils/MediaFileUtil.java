/*
 * Decides whether a path names a video from the text after its last dot, compared
 * case-insensitively with a fixed list of extensions.
 */
package com.raltevex.abroad.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaFileUtil {
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "m4v", "3gp", "3gpp", "3g2",
            "3gpp2", "wmv", "asf", "avi", "mkv", "mov", "flv", "webm", "ts", "mpg", "mpeg", "rmvb");

    //根据文件后缀判断是否为视频
    public static boolean isVideoFileType(String path) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // For example, "clip.MP4" gives "mp4" and returns true. A path with no dot, or ending in a
        // dot, returns false.
        return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
