/*
 * Gives typed access to the app bar layout, which ActivityMainKtBinding binds from its include.
 * inflate loads the layout and passes the root to bind. bind builds ContentMainktBinding from the
 * included content's root and finds the toolbar, throwing a NullPointerException that names the
 * first id not found. The root is cast to CoordinatorLayout.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;

/**
 * Binding for R.layout.app_bar_main: the toolbar and the included main content.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is a nested binding, not a view: it is built by ContentMainktBinding.bind from the
   * view the include's id points to.
   */
  @NonNull
  public final ContentMainktBinding contentMainKt;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainktBinding contentMainKt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentMainKt = contentMainKt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's id is looked up in this root, and the nested binding is then built from the
      // view that is found.
      id = R.id.content_main_kt;
      View contentMainKt = ViewBindings.findChildViewById(rootView, id);
      if (contentMainKt == null) {
        break missingId;
      }
      ContentMainktBinding binding_contentMainKt = ContentMainktBinding.bind(contentMainKt);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a layout with another root type would throw
      // here.
      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_contentMainKt, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
