/*
 * Holds direct references to the views of the layout_modal_bottom_sheet layout: a ConstraintLayout
 * root, two share images and six MaterialCardView entries. Both inflate overloads end in bind,
 * which looks up the eight children by id in a fixed order and only then builds the binding
 * through the private constructor, so every field of a returned instance is non-null. The root is
 * cast only at the final constructor call, after all lookups have succeeded.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutModalBottomSheetBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to ConstraintLayout only after every child is found,
   * so a missing child is reported before a wrong root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView menuShareImage;

  /**
   * Declared as a plain ImageView while menuShareImage is an AppCompatImageView; bind assigns each
   * lookup result to these types, so the layout's views must be assignable to them.
   */
  @NonNull
  public final ImageView menuShareImage2;

  @NonNull
  public final MaterialCardView sheetArmMenu;

  @NonNull
  public final MaterialCardView sheetBmiMenu;

  @NonNull
  public final MaterialCardView sheetHeadMenu;

  @NonNull
  public final MaterialCardView sheetHeightMenu;

  @NonNull
  public final MaterialCardView sheetWeightHeightMenu;

  @NonNull
  public final MaterialCardView sheetWeightMenu;

  private LayoutModalBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView menuShareImage, @NonNull ImageView menuShareImage2,
      @NonNull MaterialCardView sheetArmMenu, @NonNull MaterialCardView sheetBmiMenu,
      @NonNull MaterialCardView sheetHeadMenu, @NonNull MaterialCardView sheetHeightMenu,
      @NonNull MaterialCardView sheetWeightHeightMenu, @NonNull MaterialCardView sheetWeightMenu) {
    this.rootView = rootView;
    this.menuShareImage = menuShareImage;
    this.menuShareImage2 = menuShareImage2;
    this.sheetArmMenu = sheetArmMenu;
    this.sheetBmiMenu = sheetBmiMenu;
    this.sheetHeadMenu = sheetHeadMenu;
    this.sheetHeightMenu = sheetHeightMenu;
    this.sheetWeightHeightMenu = sheetWeightHeightMenu;
    this.sheetWeightMenu = sheetWeightMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached afterwards so bind
    // receives the root, not the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_modal_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModalBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If both sheet_arm_menu and sheet_weight_menu are absent, the error names sheet_arm_menu, the
    // earlier of the two lookups.
    missingId: {
      id = R.id.menu_share_image;
      AppCompatImageView menuShareImage = ViewBindings.findChildViewById(rootView, id);
      if (menuShareImage == null) {
        break missingId;
      }

      id = R.id.menu_share_image2;
      ImageView menuShareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (menuShareImage2 == null) {
        break missingId;
      }

      id = R.id.sheet_arm_menu;
      MaterialCardView sheetArmMenu = ViewBindings.findChildViewById(rootView, id);
      if (sheetArmMenu == null) {
        break missingId;
      }

      id = R.id.sheet_bmi_menu;
      MaterialCardView sheetBmiMenu = ViewBindings.findChildViewById(rootView, id);
      if (sheetBmiMenu == null) {
        break missingId;
      }

      id = R.id.sheet_head_menu;
      MaterialCardView sheetHeadMenu = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeadMenu == null) {
        break missingId;
      }

      id = R.id.sheet_height_menu;
      MaterialCardView sheetHeightMenu = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeightMenu == null) {
        break missingId;
      }

      id = R.id.sheet_weight_height_menu;
      MaterialCardView sheetWeightHeightMenu = ViewBindings.findChildViewById(rootView, id);
      if (sheetWeightHeightMenu == null) {
        break missingId;
      }

      id = R.id.sheet_weight_menu;
      MaterialCardView sheetWeightMenu = ViewBindings.findChildViewById(rootView, id);
      if (sheetWeightMenu == null) {
        break missingId;
      }

      // The root cast happens here, so a root of another type throws ClassCastException only once
      // all eight children exist.
      return new LayoutModalBottomSheetBinding((ConstraintLayout) rootView, menuShareImage,
          menuShareImage2, sheetArmMenu, sheetBmiMenu, sheetHeadMenu, sheetHeightMenu,
          sheetWeightHeightMenu, sheetWeightMenu);
    }
    // The id is turned into its resource name so the NullPointerException message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
