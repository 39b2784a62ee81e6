/*
 * Binds the content_child_measures layout: a RelativeLayout root holding the LinearLayout
 * message_body and the RecyclerView recycler_measures. inflate creates the layout and passes its
 * root to bind. bind looks up message_body, then recycler_measures, and throws naming the first
 * one absent.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;

public final class ContentChildMeasuresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout messageBody;

  @NonNull
  public final RecyclerView recyclerMeasures;

  private ContentChildMeasuresBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout messageBody, @NonNull RecyclerView recyclerMeasures) {
    this.rootView = rootView;
    this.messageBody = messageBody;
    this.recyclerMeasures = recyclerMeasures;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChildMeasuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChildMeasuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the RelativeLayout root itself is returned and bound, with attaching done
    // by hand when asked. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.content_child_measures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChildMeasuresBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.message_body;
      LinearLayout messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.recycler_measures;
      RecyclerView recyclerMeasures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMeasures == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. It runs only after both lookups succeed,
      // so a wrong root type gives ClassCastException, not the missing-view message.
      return new ContentChildMeasuresBinding((RelativeLayout) rootView, messageBody,
          recyclerMeasures);
    }
    // id still holds the failed lookup's ID, for example R.id.recycler_measures when only the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
