/*
 * Binds the fragment_kid_detail layout, whose LinearLayout root must contain one
 * BottomNavigationView. Both inflate methods hand the inflated root to bind. bind either wraps the
 * root and the navigation view or throws a NullPointerException naming the absent ID.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentKidDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavDetails;

  private FragmentKidDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavDetails) {
    this.rootView = rootView;
    this.bottomNavDetails = bottomNavDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout parameters. Attachment
    // follows only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kid_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_nav_details;
      BottomNavigationView bottomNavDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavDetails == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once the
      // navigation view has been found.
      return new FragmentKidDetailBinding((LinearLayout) rootView, bottomNavDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
