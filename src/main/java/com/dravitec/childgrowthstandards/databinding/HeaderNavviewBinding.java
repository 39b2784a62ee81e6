/*
 * Binds the navigation header layout, whose only looked-up child is the drawerVeersion text view.
 * inflate creates the layout and delegates to bind. bind throws a NullPointerException naming the
 * id if that view is absent, and otherwise casts the root to FrameLayout.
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

public final class HeaderNavviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView drawerVeersion;

  private HeaderNavviewBinding(@NonNull FrameLayout rootView, @NonNull TextView drawerVeersion) {
    this.rootView = rootView;
    this.drawerVeersion = drawerVeersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching is left to the addView call below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_navview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_veersion;
      TextView drawerVeersion = ViewBindings.findChildViewById(rootView, id);
      if (drawerVeersion == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException only once drawer_veersion has been found.
      return new HeaderNavviewBinding((FrameLayout) rootView, drawerVeersion);
    }
    // id can only be drawer_veersion here, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
