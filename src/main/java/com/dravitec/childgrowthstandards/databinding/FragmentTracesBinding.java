/*
 * Binds the traces list screen: inflate builds the layout and passes its root to bind, which finds
 * each of the seven child views by id and hands them to the private constructor. The root is cast
 * to ConstraintLayout and exposed only through getRoot. Any id missing from the layout makes bind
 * throw a NullPointerException naming that id, so layout and class must agree on ids and view
 * types.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTracesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabNewTrace;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final LinearLayoutCompat messageBody;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final AppCompatImageView messageImage;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final RecyclerView recyclerTraces;

  /**
   * Called only from bind once all seven lookups have succeeded, so no field is null.
   */
  private FragmentTracesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNewTrace, @NonNull RelativeLayout mainContainer,
      @NonNull LinearLayoutCompat messageBody, @NonNull TextView messageContent,
      @NonNull AppCompatImageView messageImage, @NonNull TextView messageTitle,
      @NonNull RecyclerView recyclerTraces) {
    this.rootView = rootView;
    this.fabNewTrace = fabNewTrace;
    this.mainContainer = mainContainer;
    this.messageBody = messageBody;
    this.messageContent = messageContent;
    this.messageImage = messageImage;
    this.messageTitle = messageTitle;
    this.recyclerTraces = recyclerTraces;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTracesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTracesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from the container without attaching it;
    // attaching happens only below, when requested.
    View root = inflater.inflate(R.layout.fragment_traces, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTracesBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path, where id still holds the id of
    // the failed lookup.
    missingId: {
      // Lookups run in this order, so if several views are missing, the error names the first of
      // them, for example fab_new_trace before recycler_traces.
      id = R.id.fab_new_trace;
      FloatingActionButton fabNewTrace = ViewBindings.findChildViewById(rootView, id);
      if (fabNewTrace == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.message_body;
      LinearLayoutCompat messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_image;
      AppCompatImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.recycler_traces;
      RecyclerView recyclerTraces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTraces == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups, so a root of another
      // type fails with ClassCastException rather than a missing-id error.
      return new FragmentTracesBinding((ConstraintLayout) rootView, fabNewTrace, mainContainer,
          messageBody, messageContent, messageImage, messageTitle, recyclerTraces);
    }
    // Produces a name such as com.dravitec.childgrowthstandards:id/recycler_traces for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
