/*
 * Binds the fragment_preferences layout, a NestedScrollView root with three LinearLayout
 * containers and one SwitchCompat below it. Inflating through either inflate method ends in bind,
 * which finds the four IDs in order and builds the instance only if all of them exist. The first
 * absent ID ends the search and is named in a NullPointerException.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;

public final class FragmentPreferencesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All three container fields are typed LinearLayout, so the element under each container ID must
   * be a LinearLayout or one of its subclasses.
   */
  @NonNull
  public final LinearLayout containerHeightUnit;

  @NonNull
  public final LinearLayout containerReminder;

  @NonNull
  public final LinearLayout containerWeightUnit;

  @NonNull
  public final SwitchCompat showMarker;

  private FragmentPreferencesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerHeightUnit, @NonNull LinearLayout containerReminder,
      @NonNull LinearLayout containerWeightUnit, @NonNull SwitchCompat showMarker) {
    this.rootView = rootView;
    this.containerHeightUnit = containerHeightUnit;
    this.containerReminder = containerReminder;
    this.containerWeightUnit = containerWeightUnit;
    this.showMarker = showMarker;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout parameters. Attaching waits for
    // attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // If container_reminder is absent, the message names it, and the later container_weight_unit
      // and show_marker lookups never run.
      id = R.id.container_height_unit;
      LinearLayout containerHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (containerHeightUnit == null) {
        break missingId;
      }

      id = R.id.container_reminder;
      LinearLayout containerReminder = ViewBindings.findChildViewById(rootView, id);
      if (containerReminder == null) {
        break missingId;
      }

      id = R.id.container_weight_unit;
      LinearLayout containerWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (containerWeightUnit == null) {
        break missingId;
      }

      id = R.id.show_marker;
      SwitchCompat showMarker = ViewBindings.findChildViewById(rootView, id);
      if (showMarker == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. The cast is reached only after all four lookups
      // succeed, and otherwise it throws ClassCastException.
      return new FragmentPreferencesBinding((NestedScrollView) rootView, containerHeightUnit,
          containerReminder, containerWeightUnit, showMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
