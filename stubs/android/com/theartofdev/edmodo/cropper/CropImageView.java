/*
 * Stand-in for Android-Image-Cropper's view: only the guidelines option the app names.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
