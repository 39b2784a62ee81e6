/*
 * Holds direct references to the views of the item_trace layout: a card root, text views for a
 * date and for arm, BMI, head, height and weight values each paired with a difference view, and
 * one LinearLayout container. Both inflate overloads end in bind, which looks up every required
 * child by id and only then calls the private constructor, so every field of a returned instance
 * is non-null. The card root is both returned by getRoot and stored as itemTraceCard, so they are
 * one object.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTraceBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to MaterialCardView, so a layout with another root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView itemTraceArm;

  @NonNull
  public final TextView itemTraceArmDiff;

  @NonNull
  public final TextView itemTraceBmi;

  @NonNull
  public final TextView itemTraceBmiDiff;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, because the
   * lookup only searches below the root.
   */
  @NonNull
  public final MaterialCardView itemTraceCard;

  @NonNull
  public final TextView itemTraceDate;

  @NonNull
  public final TextView itemTraceHead;

  @NonNull
  public final TextView itemTraceHeadDiff;

  @NonNull
  public final TextView itemTraceHeight;

  @NonNull
  public final TextView itemTraceHeightDiff;

  @NonNull
  public final TextView itemTraceWeight;

  @NonNull
  public final TextView itemTraceWeightDiff;

  @NonNull
  public final LinearLayout medidasValues;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemTraceBinding(@NonNull MaterialCardView rootView, @NonNull TextView itemTraceArm,
      @NonNull TextView itemTraceArmDiff, @NonNull TextView itemTraceBmi,
      @NonNull TextView itemTraceBmiDiff, @NonNull MaterialCardView itemTraceCard,
      @NonNull TextView itemTraceDate, @NonNull TextView itemTraceHead,
      @NonNull TextView itemTraceHeadDiff, @NonNull TextView itemTraceHeight,
      @NonNull TextView itemTraceHeightDiff, @NonNull TextView itemTraceWeight,
      @NonNull TextView itemTraceWeightDiff, @NonNull LinearLayout medidasValues) {
    this.rootView = rootView;
    this.itemTraceArm = itemTraceArm;
    this.itemTraceArmDiff = itemTraceArmDiff;
    this.itemTraceBmi = itemTraceBmi;
    this.itemTraceBmiDiff = itemTraceBmiDiff;
    this.itemTraceCard = itemTraceCard;
    this.itemTraceDate = itemTraceDate;
    this.itemTraceHead = itemTraceHead;
    this.itemTraceHeadDiff = itemTraceHeadDiff;
    this.itemTraceHeight = itemTraceHeight;
    this.itemTraceHeightDiff = itemTraceHeightDiff;
    this.itemTraceWeight = itemTraceWeight;
    this.itemTraceWeightDiff = itemTraceWeightDiff;
    this.medidasValues = medidasValues;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // done separately so the inflated root, not the parent, reaches bind. When attachToParent is
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are absent the first in this sequence is
    // reported: with both item_trace_arm and item_trace_date missing, the error names
    // item_trace_arm.
    missingId: {
      id = R.id.item_trace_arm;
      // findChildViewById searches the root's descendants only and returns null when none carries
      // this id.
      TextView itemTraceArm = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceArm == null) {
        break missingId;
      }

      id = R.id.item_trace_arm_diff;
      TextView itemTraceArmDiff = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceArmDiff == null) {
        break missingId;
      }

      id = R.id.item_trace_bmi;
      TextView itemTraceBmi = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceBmi == null) {
        break missingId;
      }

      id = R.id.item_trace_bmi_diff;
      TextView itemTraceBmiDiff = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceBmiDiff == null) {
        break missingId;
      }

      // The card is the root itself, cast in the middle of the lookups, so a root that is not a
      // MaterialCardView throws ClassCastException before item_trace_date and later ids are
      // checked.
      MaterialCardView itemTraceCard = (MaterialCardView) rootView;

      id = R.id.item_trace_date;
      TextView itemTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceDate == null) {
        break missingId;
      }

      id = R.id.item_trace_head;
      TextView itemTraceHead = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceHead == null) {
        break missingId;
      }

      id = R.id.item_trace_head_diff;
      TextView itemTraceHeadDiff = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceHeadDiff == null) {
        break missingId;
      }

      id = R.id.item_trace_height;
      TextView itemTraceHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceHeight == null) {
        break missingId;
      }

      id = R.id.item_trace_height_diff;
      TextView itemTraceHeightDiff = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceHeightDiff == null) {
        break missingId;
      }

      id = R.id.item_trace_weight;
      TextView itemTraceWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceWeight == null) {
        break missingId;
      }

      id = R.id.item_trace_weight_diff;
      TextView itemTraceWeightDiff = ViewBindings.findChildViewById(rootView, id);
      if (itemTraceWeightDiff == null) {
        break missingId;
      }

      id = R.id.medidas_values;
      LinearLayout medidasValues = ViewBindings.findChildViewById(rootView, id);
      if (medidasValues == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root is cast again for the private
      // rootView field.
      return new ItemTraceBinding((MaterialCardView) rootView, itemTraceArm, itemTraceArmDiff,
          itemTraceBmi, itemTraceBmiDiff, itemTraceCard, itemTraceDate, itemTraceHead,
          itemTraceHeadDiff, itemTraceHeight, itemTraceHeightDiff, itemTraceWeight,
          itemTraceWeightDiff, medidasValues);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with something like id/item_trace_head instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
