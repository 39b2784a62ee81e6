/*
 * Maps the native ad layout to typed fields. inflate loads the layout and calls bind, which looks
 * up seven asset views by id in a fixed order. bind returns the binding only when every view is
 * found; otherwise it throws a NullPointerException with the resource name of the first missing
 * id. The root is cast to NativeAdView, so the layout's top view must be of that type or the cast
 * fails.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding for R.layout.ad_native_layout: a native ad view and one view per ad asset.
 */
public final class AdNativeLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed through getRoot() rather than as a public field.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBodyText;

  @NonNull
  public final Button adBtnCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStartRating;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private AdNativeLayoutBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull TextView adBodyText, @NonNull Button adBtnCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull MediaView adMedia,
      @NonNull RatingBar adStartRating) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBodyText = adBodyText;
    this.adBtnCallToAction = adBtnCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStartRating = adStartRating;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the parent.
    // addView below attaches the root only when asked to.
    View root = inflater.inflate(R.layout.ad_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of missingId it still holds the id that
    // was not found.
    int id;
    missingId: {
      // Lookups run in this order. If ad_advertiser and ad_icon are both missing, the exception
      // names ad_advertiser.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body_text;
      TextView adBodyText = ViewBindings.findChildViewById(rootView, id);
      if (adBodyText == null) {
        break missingId;
      }

      id = R.id.ad_btn_call_to_action;
      Button adBtnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adBtnCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_start_rating;
      RatingBar adStartRating = ViewBindings.findChildViewById(rootView, id);
      if (adStartRating == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed, because each failed check breaks
      // past it.
      return new AdNativeLayoutBinding((NativeAdView) rootView, adAdvertiser, adBodyText,
          adBtnCallToAction, adHeadline, adIcon, adMedia, adStartRating);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
