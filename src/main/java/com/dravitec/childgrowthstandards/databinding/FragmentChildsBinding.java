/*
 * Holds typed references to the seven child views of the fragment_childs layout, which is rooted
 * in a ConstraintLayout. Among them are a RecyclerView, a SwipeRefreshLayout, a
 * FloatingActionButton and an AdView. Both inflate methods end in bind, which looks up each view
 * by id in a fixed order and returns a binding only when all seven exist. Otherwise bind throws a
 * NullPointerException naming the first absent id. The references are final and set once by the
 * private constructor.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentChildsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final AppCompatImageView imageBgnd;

  @NonNull
  public final AppCompatImageView imageBgnd2;

  @NonNull
  public final LinearLayoutCompat messageBody;

  @NonNull
  public final RecyclerView recyclerChilds;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentChildsBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton fabBtn, @NonNull AppCompatImageView imageBgnd,
      @NonNull AppCompatImageView imageBgnd2, @NonNull LinearLayoutCompat messageBody,
      @NonNull RecyclerView recyclerChilds, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.adView = adView;
    this.fabBtn = fabBtn;
    this.imageBgnd = imageBgnd;
    this.imageBgnd2 = imageBgnd2;
    this.messageBody = messageBody;
    this.recyclerChilds = recyclerChilds;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams, while attaching is left false so this returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_childs, parent, false);
    // This branch needs a non-null parent; a true flag with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block. The return inside runs only when all
    // seven views were found.
    missingId: {
      id = R.id.adView;
      // Searches only the descendants of rootView and yields null when no descendant carries the
      // id.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fabBtn;
      FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.image_bgnd;
      AppCompatImageView imageBgnd = ViewBindings.findChildViewById(rootView, id);
      if (imageBgnd == null) {
        break missingId;
      }

      id = R.id.image_bgnd2;
      AppCompatImageView imageBgnd2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBgnd2 == null) {
        break missingId;
      }

      id = R.id.message_body;
      LinearLayoutCompat messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.recycler_childs;
      RecyclerView recyclerChilds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChilds == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentChildsBinding((ConstraintLayout) rootView, adView, fabBtn, imageBgnd,
          imageBgnd2, messageBody, recyclerChilds, swipe);
    }
    // id holds whichever lookup failed first. If swipe alone is missing, the message ends in
    // id/swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
