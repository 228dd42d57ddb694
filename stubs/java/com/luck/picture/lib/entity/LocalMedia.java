// Stand-in for PictureSelector 2.x (LocalMedia) in this project.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    // No cropper here: the cut image is the whole picked image.
    public String getCutPath() {
        return path;
    }
}
