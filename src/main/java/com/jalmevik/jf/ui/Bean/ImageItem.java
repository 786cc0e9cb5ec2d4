package com.jalmevik.jf.ui.Bean;

/**
 * A picked image, kept by its file path.
 */
public class ImageItem {
    private String imagePath;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
