/*
 * Holds a reference to the single required text view of the nav_header_main layout, whose root is
 * a FrameLayout. Both inflate overloads end in bind, which fails with a NullPointerException
 * naming drawer_veersion when that view is absent, and otherwise wraps the cast root and the view.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView drawerVeersion;

  private NavHeaderMainBinding(@NonNull FrameLayout rootView, @NonNull TextView drawerVeersion) {
    this.rootView = rootView;
    this.drawerVeersion = drawerVeersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching afterwards keeps the inflated root, not
    // the parent, as bind's input. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.drawer_veersion;
      TextView drawerVeersion = ViewBindings.findChildViewById(rootView, id);
      if (drawerVeersion == null) {
        break missingId;
      }

      // The FrameLayout cast is done after the lookup, so a missing view is reported first.
      return new NavHeaderMainBinding((FrameLayout) rootView, drawerVeersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
