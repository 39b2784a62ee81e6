/*
 * Binds the fragment_percentiles_charts layout: a CoordinatorLayout root holding a LinearLayout,
 * five MaterialCardView menu items and a LineChart. Both inflate methods end in bind, which looks
 * up seven child IDs in order. It stops at the first absent one with a NullPointerException that
 * names it. resumeCoordinator is not found by ID; it is the root cast again, so it is the same
 * object getRoot returns.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPercentilesChartsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialCardView menuChartType;

  @NonNull
  public final MaterialCardView menuImgExpand;

  @NonNull
  public final MaterialCardView menuImgZoomIn;

  @NonNull
  public final MaterialCardView menuImgZoomOut;

  @NonNull
  public final MaterialCardView menuShareImage;

  @NonNull
  public final LineChart percentileCharts;

  /**
   * Same object as rootView; it is assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final CoordinatorLayout resumeCoordinator;

  private FragmentPercentilesChartsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull MaterialCardView menuChartType,
      @NonNull MaterialCardView menuImgExpand, @NonNull MaterialCardView menuImgZoomIn,
      @NonNull MaterialCardView menuImgZoomOut, @NonNull MaterialCardView menuShareImage,
      @NonNull LineChart percentileCharts, @NonNull CoordinatorLayout resumeCoordinator) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.menuChartType = menuChartType;
    this.menuImgExpand = menuImgExpand;
    this.menuImgZoomIn = menuImgZoomIn;
    this.menuImgZoomOut = menuImgZoomOut;
    this.menuShareImage = menuShareImage;
    this.percentileCharts = percentileCharts;
    this.resumeCoordinator = resumeCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPercentilesChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPercentilesChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters without attaching. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_percentiles_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPercentilesChartsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. With menu_img_zoom_in and percentile_charts
      // both absent, the message names menu_img_zoom_in, the fourth lookup, and percentile_charts
      // is never checked.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.menu_chart_type;
      MaterialCardView menuChartType = ViewBindings.findChildViewById(rootView, id);
      if (menuChartType == null) {
        break missingId;
      }

      id = R.id.menu_img_expand;
      MaterialCardView menuImgExpand = ViewBindings.findChildViewById(rootView, id);
      if (menuImgExpand == null) {
        break missingId;
      }

      id = R.id.menu_img_zoom_in;
      MaterialCardView menuImgZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (menuImgZoomIn == null) {
        break missingId;
      }

      id = R.id.menu_img_zoom_out;
      MaterialCardView menuImgZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (menuImgZoomOut == null) {
        break missingId;
      }

      id = R.id.menu_share_image;
      MaterialCardView menuShareImage = ViewBindings.findChildViewById(rootView, id);
      if (menuShareImage == null) {
        break missingId;
      }

      id = R.id.percentile_charts;
      // The generic result is cast to LineChart on assignment. A view of another class under this
      // ID throws ClassCastException rather than reaching the null check.
      LineChart percentileCharts = ViewBindings.findChildViewById(rootView, id);
      if (percentileCharts == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. If any view is absent, the
      // NullPointerException is thrown first and the cast never runs.
      CoordinatorLayout resumeCoordinator = (CoordinatorLayout) rootView;

      // The root is cast again here, so rootView and resumeCoordinator end up holding the same
      // object.
      return new FragmentPercentilesChartsBinding((CoordinatorLayout) rootView, linearLayout,
          menuChartType, menuImgExpand, menuImgZoomIn, menuImgZoomOut, menuShareImage,
          percentileCharts, resumeCoordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
