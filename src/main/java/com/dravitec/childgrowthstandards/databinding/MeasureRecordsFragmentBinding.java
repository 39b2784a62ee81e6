/*
 * Holds direct references to the measure_records_fragment layout: a CoordinatorLayout root, two
 * LinearLayout containers and a RecyclerView. Both inflate overloads end in bind, which requires
 * all three children before constructing the binding, so a returned instance never has a null
 * field.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;

public final class MeasureRecordsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast from the inflated view only after all three children are found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout headerList;

  @NonNull
  public final LinearLayout messageBody;

  @NonNull
  public final RecyclerView recyclerReadings;

  private MeasureRecordsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headerList, @NonNull LinearLayout messageBody,
      @NonNull RecyclerView recyclerReadings) {
    this.rootView = rootView;
    this.headerList = headerList;
    this.messageBody = messageBody;
    this.recyclerReadings = recyclerReadings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step so bind gets the root
    // itself. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.measure_records_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureRecordsFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Checked in the order header_list, message_body, recycler_readings; the first absent one is
    // the id reported.
    missingId: {
      id = R.id.header_list;
      LinearLayout headerList = ViewBindings.findChildViewById(rootView, id);
      if (headerList == null) {
        break missingId;
      }

      id = R.id.message_body;
      LinearLayout messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.recycler_readings;
      RecyclerView recyclerReadings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReadings == null) {
        break missingId;
      }

      return new MeasureRecordsFragmentBinding((CoordinatorLayout) rootView, headerList, messageBody,
          recyclerReadings);
    }
    // Converts the numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
