/*
 * Wraps the welcome3 layout, whose RelativeLayout root is the only view held. Both inflate
 * overloads hand the inflated root to bind, which null-checks and casts it.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravitec.childgrowthstandards.R;

public final class Welcome3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Welcome3Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Welcome3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Welcome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is a separate step so bind always gets the inflated root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Welcome3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new Welcome3Binding((RelativeLayout) rootView);
  }
}
