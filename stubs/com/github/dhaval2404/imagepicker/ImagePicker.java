// Stand-in for dhaval2404 ImagePicker written for this project: start() asks the host for an image
// with a plain intent (camera: ACTION_IMAGE_CAPTURE, otherwise ACTION_GET_CONTENT image/*) through
// fragment.startActivityForResult(intent, REQUEST_CODE); the result comes back to the fragment
// unchanged. Crop, compress, size and folder settings are kept but not applied.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import java.io.File;

public class ImagePicker {
  public static final int REQUEST_CODE = 7001;
  // A result code apart from RESULT_OK and RESULT_CANCELED.
  public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
  public static final String EXTRA_ERROR = "extra.error";

  public static Builder with(Fragment fragment) { return new Builder(fragment); }

  // The message a RESULT_ERROR result carries in EXTRA_ERROR.
  public static String getError(Intent data) {
    String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
    return error != null ? error : "Unknown error";
  }

  public static class Builder {
    private final Fragment fragment;
    private boolean camera;
    boolean cropSquare;
    File saveDir;
    int maxSizeKb;
    int maxWidth;
    int maxHeight;

    Builder(Fragment fragment) { this.fragment = fragment; }

    public Builder saveDir(File dir) { saveDir = dir; return this; }
    public Builder cameraOnly() { camera = true; return this; }
    public Builder galleryOnly() { camera = false; return this; }
    public Builder cropSquare() { cropSquare = true; return this; }
    public Builder compress(int maxSizeKb) { this.maxSizeKb = maxSizeKb; return this; }
    public Builder maxResultSize(int width, int height) {
      maxWidth = width;
      maxHeight = height;
      return this;
    }

    public void start() {
      Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
          : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
      fragment.startActivityForResult(intent, REQUEST_CODE);
    }
  }
}
