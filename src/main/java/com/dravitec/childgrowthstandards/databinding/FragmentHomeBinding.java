/*
 * Gives typed access to the views of the fragment_home layout. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up seven child views by ID in a fixed order and builds the
 * instance only when every one is found. Otherwise it throws a NullPointerException that names the
 * first ID it could not find. After construction the instance only hands back the references it
 * was given.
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabNewKid;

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
  public final RecyclerView recyclerKids;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNewKid, @NonNull RelativeLayout mainContainer,
      @NonNull LinearLayoutCompat messageBody, @NonNull TextView messageContent,
      @NonNull AppCompatImageView messageImage, @NonNull TextView messageTitle,
      @NonNull RecyclerView recyclerKids) {
    this.rootView = rootView;
    this.fabNewKid = fabNewKid;
    this.mainContainer = mainContainer;
    this.messageBody = messageBody;
    this.messageContent = messageContent;
    this.messageImage = messageImage;
    this.messageTitle = messageTitle;
    this.recyclerKids = recyclerKids;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, and
    // attaching happens afterwards only on request. When attachToParent is true, parent must be
    // non-null because it receives addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end here, so the required views are checked whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // Lookups follow field order, so when several views are absent the first one checked is
    // reported. For example, with message_body and recycler_kids both absent the message names
    // message_body, the third lookup, because breaking out skips every later check.
    missingId: {
      id = R.id.fab_new_kid;
      FloatingActionButton fabNewKid = ViewBindings.findChildViewById(rootView, id);
      if (fabNewKid == null) {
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

      id = R.id.recycler_kids;
      RecyclerView recyclerKids = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKids == null) {
        break missingId;
      }

      // This cast is reached only after all seven lookups succeed, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, fabNewKid, mainContainer,
          messageBody, messageContent, messageImage, messageTitle, recyclerKids);
    }
    // getResourceName turns the int ID kept in id into its full resource name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
