/*
 * Binds the content_percentiles layout, a RelativeLayout root with a single FrameLayout child
 * found by the frg_container id. inflate creates the tree from the resource and passes it to bind.
 * bind returns a binding only when that child exists and otherwise throws a NullPointerException
 * naming the id.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;

public final class ContentPercentilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike fragmentContainer in ContentMainBinding, this container is a descendant of the root,
   * not the root itself.
   */
  @NonNull
  public final FrameLayout frgContainer;

  private ContentPercentilesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frgContainer) {
    this.rootView = rootView;
    this.frgContainer = frgContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPercentilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPercentilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the parent must be
    // non-null, because the root is added to it next.
    View root = inflater.inflate(R.layout.content_percentiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPercentilesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With one required child, frg_container is the only id this method can report as missing.
      id = R.id.frg_container;
      FrameLayout frgContainer = ViewBindings.findChildViewById(rootView, id);
      if (frgContainer == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Any other root type throws ClassCastException even
      // when the child was found.
      return new ContentPercentilesBinding((RelativeLayout) rootView, frgContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
