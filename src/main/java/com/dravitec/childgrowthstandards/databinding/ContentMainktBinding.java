/*
 * Binds the content_mainkt layout, a ConstraintLayout root holding an AdView and a
 * FragmentContainerView that are found by id. inflate builds the tree from the layout resource and
 * hands it to bind. bind fetches both children in a fixed order and returns a binding only when
 * both exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.gms.ads.AdView;

public final class ContentMainktBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ContentMainktBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.adView = adView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so it returns the new root rather than the
    // parent. That lets bind receive the layout's own root, which is then added to the parent by
    // hand below.
    View root = inflater.inflate(R.layout.content_mainkt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainktBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the descendants of rootView. id is set before each lookup so
      // the failure path can report it.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though both children were
      // found.
      return new ContentMainktBinding((ConstraintLayout) rootView, adView, navHostFragment);
    }
    // getResourceName turns the integer id into the resource's full package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
