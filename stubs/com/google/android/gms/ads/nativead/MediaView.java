// Stand-in for Google Mobile Ads written for this project: a frame that keeps its media and
// scale type as set; it shows nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
  private MediaContent mediaContent;
  private ImageView.ScaleType imageScaleType;

  public MediaView(Context context) { this(context, null); }
  public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

  public MediaContent getMediaContent() { return mediaContent; }
  public void setMediaContent(MediaContent content) { mediaContent = content; }
  public ImageView.ScaleType getImageScaleType() { return imageScaleType; }
  public void setImageScaleType(ImageView.ScaleType type) { imageScaleType = type; }
}
