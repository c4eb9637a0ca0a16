// Stand-in for ImageSelector (small replacement): start() hands the pick to the device, i.e. it
// starts the system camera (onlyTakePhoto) or the system image picker for a result. The answer the
// callers read is the result's SELECT_RESULT string list of paths (and IS_CAMERA_IMAGE), which a
// run or a test supplies.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import java.util.ArrayList;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    public static ImageSelectorBuilder builder() { return new ImageSelectorBuilder(); }

    public static class ImageSelectorBuilder {
        private boolean onlyTakePhoto;
        /** One-letter flags as the callers write them; the system picker has no counterpart. */
        private boolean flagA, flagC, flagD, flagE;
        private int number;
        private ArrayList<String> selected = new ArrayList<String>();

        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public ImageSelectorBuilder a(boolean flag) { flagA = flag; return this; }
        public ImageSelectorBuilder a(int number) { this.number = number; return this; }
        public ImageSelectorBuilder c(boolean flag) { flagC = flag; return this; }
        public ImageSelectorBuilder d(boolean flag) { flagD = flag; return this; }
        public ImageSelectorBuilder e(boolean flag) { flagE = flag; return this; }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected == null ? new ArrayList<String>() : selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent;
            if (onlyTakePhoto) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            }
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                if (onlyTakePhoto) {
                    throw e;
                }
                Intent content = new Intent(Intent.ACTION_GET_CONTENT);
                content.setType("image/*");
                content.addCategory(Intent.CATEGORY_OPENABLE);
                activity.startActivityForResult(content, requestCode);
            }
        }
    }
}
