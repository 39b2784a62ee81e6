/*
 * Binds one kid item whose root is a MaterialCardView: inflate builds the layout and passes its
 * root to bind, which finds each child by id in a fixed order and passes the results to the
 * private constructor. The card root fills two places: the private root returned by getRoot and
 * the public kidItemCard field. Any missing id makes bind throw a NullPointerException naming it,
 * so the layout must keep every id and view type used here.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemKidBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as kidItemCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnKidDetail;

  @NonNull
  public final MaterialButton btnKidNewMeasure;

  @NonNull
  public final CircleImageView itemKidImage;

  /**
   * Filled from the root itself rather than by an id lookup.
   */
  @NonNull
  public final MaterialCardView kidItemCard;

  @NonNull
  public final LinearLayout kidItemDivider;

  @NonNull
  public final AppCompatImageView kidItemStatusIcon;

  @NonNull
  public final TextView txtKidAge;

  @NonNull
  public final TextView txtKidItemHeight;

  @NonNull
  public final TextView txtKidItemLifeCycle;

  @NonNull
  public final TextView txtKidItemMeasureDate;

  @NonNull
  public final TextView txtKidItemWeight;

  @NonNull
  public final TextView txtKidName;

  /**
   * Called only from bind after every lookup has succeeded, so all public fields are non-null.
   */
  private ItemKidBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnKidDetail,
      @NonNull MaterialButton btnKidNewMeasure, @NonNull CircleImageView itemKidImage,
      @NonNull MaterialCardView kidItemCard, @NonNull LinearLayout kidItemDivider,
      @NonNull AppCompatImageView kidItemStatusIcon, @NonNull TextView txtKidAge,
      @NonNull TextView txtKidItemHeight, @NonNull TextView txtKidItemLifeCycle,
      @NonNull TextView txtKidItemMeasureDate, @NonNull TextView txtKidItemWeight,
      @NonNull TextView txtKidName) {
    this.rootView = rootView;
    this.btnKidDetail = btnKidDetail;
    this.btnKidNewMeasure = btnKidNewMeasure;
    this.itemKidImage = itemKidImage;
    this.kidItemCard = kidItemCard;
    this.kidItemDivider = kidItemDivider;
    this.kidItemStatusIcon = kidItemStatusIcon;
    this.txtKidAge = txtKidAge;
    this.txtKidItemHeight = txtKidItemHeight;
    this.txtKidItemLifeCycle = txtKidItemLifeCycle;
    this.txtKidItemMeasureDate = txtKidItemMeasureDate;
    this.txtKidItemWeight = txtKidItemWeight;
    this.txtKidName = txtKidName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, and attachToRoot false keeps the card detached until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_kid, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKidBinding bind(@NonNull View rootView) {
    // Records the id of the latest lookup so the error path can name the missing view.
    int id;
    // A null lookup breaks out of this labeled block; only full success returns from within it.
    missingId: {
      // Lookups go in this order, so with several views absent, the error names the first, for
      // example btnKidDetail ahead of txtKidName.
      id = R.id.btnKidDetail;
      MaterialButton btnKidDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnKidDetail == null) {
        break missingId;
      }

      id = R.id.btnKidNewMeasure;
      MaterialButton btnKidNewMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnKidNewMeasure == null) {
        break missingId;
      }

      id = R.id.itemKidImage;
      CircleImageView itemKidImage = ViewBindings.findChildViewById(rootView, id);
      if (itemKidImage == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a MaterialCardView throws
      // ClassCastException after the first three lookups succeed but before kidItemDivider is
      // checked.
      MaterialCardView kidItemCard = (MaterialCardView) rootView;

      id = R.id.kidItemDivider;
      LinearLayout kidItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (kidItemDivider == null) {
        break missingId;
      }

      id = R.id.kidItemStatusIcon;
      AppCompatImageView kidItemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (kidItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.txtKidAge;
      TextView txtKidAge = ViewBindings.findChildViewById(rootView, id);
      if (txtKidAge == null) {
        break missingId;
      }

      id = R.id.txtKidItemHeight;
      TextView txtKidItemHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtKidItemHeight == null) {
        break missingId;
      }

      id = R.id.txtKidItemLifeCycle;
      TextView txtKidItemLifeCycle = ViewBindings.findChildViewById(rootView, id);
      if (txtKidItemLifeCycle == null) {
        break missingId;
      }

      id = R.id.txtKidItemMeasureDate;
      TextView txtKidItemMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (txtKidItemMeasureDate == null) {
        break missingId;
      }

      id = R.id.txtKidItemWeight;
      TextView txtKidItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtKidItemWeight == null) {
        break missingId;
      }

      id = R.id.txtKidName;
      TextView txtKidName = ViewBindings.findChildViewById(rootView, id);
      if (txtKidName == null) {
        break missingId;
      }

      // The same root is passed both as the root and as kidItemCard.
      return new ItemKidBinding((MaterialCardView) rootView, btnKidDetail, btnKidNewMeasure,
          itemKidImage, kidItemCard, kidItemDivider, kidItemStatusIcon, txtKidAge, txtKidItemHeight,
          txtKidItemLifeCycle, txtKidItemMeasureDate, txtKidItemWeight, txtKidName);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.dravitec.childgrowthstandards:id/txtKidName.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partly filled binding, since every field is declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
