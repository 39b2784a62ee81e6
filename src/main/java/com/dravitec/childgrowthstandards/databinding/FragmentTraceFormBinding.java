/*
 * Holds typed references to the views of the trace form layout, so callers do not have to look
 * each one up by id. A caller gets an instance from inflate, which builds the layout and hands its
 * root to bind, or from bind on a root that is already inflated. bind finds every view by id, and
 * the private constructor only stores what was found. Every lookup must succeed: the first missing
 * id stops bind with a NullPointerException, so the layout and this class must keep the same ids
 * and view types. getRoot returns the root coordinator for the caller to attach or display.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTraceFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorFormTraces;

  @NonNull
  public final FloatingActionButton fabSaveTrace;

  @NonNull
  public final TextInputEditText formTraceArm;

  @NonNull
  public final TextInputEditText formTraceHead;

  @NonNull
  public final TextInputEditText formTraceHeight;

  @NonNull
  public final TextInputLayout formTraceHelpArm;

  @NonNull
  public final TextInputLayout formTraceHelpHead;

  @NonNull
  public final TextInputLayout formTraceHelpHeight;

  @NonNull
  public final TextInputLayout formTraceHelpWeight;

  @NonNull
  public final TextView formTraceKidName;

  @NonNull
  public final RadioButton formTraceRbCm;

  @NonNull
  public final RadioButton formTraceRbIn;

  @NonNull
  public final RadioButton formTraceRbKg;

  @NonNull
  public final RadioButton formTraceRbLb;

  @NonNull
  public final RadioGroup formTraceRgroupHeightUnit;

  @NonNull
  public final RadioGroup formTraceRgroupWeightUnit;

  @NonNull
  public final TextInputLayout formTraceTxtIlayoutMeasureDate;

  @NonNull
  public final TextInputEditText formTraceTxtMeasureDate;

  @NonNull
  public final TextInputEditText formTraceWeight;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * each public field is non-null for the life of the binding.
   */
  private FragmentTraceFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorFormTraces,
      @NonNull FloatingActionButton fabSaveTrace, @NonNull TextInputEditText formTraceArm,
      @NonNull TextInputEditText formTraceHead, @NonNull TextInputEditText formTraceHeight,
      @NonNull TextInputLayout formTraceHelpArm, @NonNull TextInputLayout formTraceHelpHead,
      @NonNull TextInputLayout formTraceHelpHeight, @NonNull TextInputLayout formTraceHelpWeight,
      @NonNull TextView formTraceKidName, @NonNull RadioButton formTraceRbCm,
      @NonNull RadioButton formTraceRbIn, @NonNull RadioButton formTraceRbKg,
      @NonNull RadioButton formTraceRbLb, @NonNull RadioGroup formTraceRgroupHeightUnit,
      @NonNull RadioGroup formTraceRgroupWeightUnit,
      @NonNull TextInputLayout formTraceTxtIlayoutMeasureDate,
      @NonNull TextInputEditText formTraceTxtMeasureDate,
      @NonNull TextInputEditText formTraceWeight) {
    this.rootView = rootView;
    this.coordinatorFormTraces = coordinatorFormTraces;
    this.fabSaveTrace = fabSaveTrace;
    this.formTraceArm = formTraceArm;
    this.formTraceHead = formTraceHead;
    this.formTraceHeight = formTraceHeight;
    this.formTraceHelpArm = formTraceHelpArm;
    this.formTraceHelpHead = formTraceHelpHead;
    this.formTraceHelpHeight = formTraceHelpHeight;
    this.formTraceHelpWeight = formTraceHelpWeight;
    this.formTraceKidName = formTraceKidName;
    this.formTraceRbCm = formTraceRbCm;
    this.formTraceRbIn = formTraceRbIn;
    this.formTraceRbKg = formTraceRbKg;
    this.formTraceRbLb = formTraceRbLb;
    this.formTraceRgroupHeightUnit = formTraceRgroupHeightUnit;
    this.formTraceRgroupWeightUnit = formTraceRgroupWeightUnit;
    this.formTraceTxtIlayoutMeasureDate = formTraceTxtIlayoutMeasureDate;
    this.formTraceTxtMeasureDate = formTraceTxtMeasureDate;
    this.formTraceWeight = formTraceWeight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTraceFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTraceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type.
    // attachToRoot false keeps the root detached, so attaching happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_trace_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTraceFormBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out of it to the error path below, and only full
    // success returns from inside it.
    missingId: {
      // The layout's root itself becomes the coordinator field. This cast throws
      // ClassCastException if the root is not a CoordinatorLayout, before any id lookup runs.
      CoordinatorLayout coordinatorFormTraces = (CoordinatorLayout) rootView;

      // Lookups run in this fixed order, and only the first missing id is reported; for example,
      // if both fab_save_trace and form_trace_weight were absent, the error names fab_save_trace.
      id = R.id.fab_save_trace;
      // findChildViewById returns null instead of throwing when no view with the id exists under
      // rootView, and the null checks below rely on that.
      FloatingActionButton fabSaveTrace = ViewBindings.findChildViewById(rootView, id);
      if (fabSaveTrace == null) {
        break missingId;
      }

      id = R.id.form_trace_arm;
      TextInputEditText formTraceArm = ViewBindings.findChildViewById(rootView, id);
      if (formTraceArm == null) {
        break missingId;
      }

      id = R.id.form_trace_head;
      TextInputEditText formTraceHead = ViewBindings.findChildViewById(rootView, id);
      if (formTraceHead == null) {
        break missingId;
      }

      id = R.id.form_trace_height;
      TextInputEditText formTraceHeight = ViewBindings.findChildViewById(rootView, id);
      if (formTraceHeight == null) {
        break missingId;
      }

      id = R.id.form_trace_help_arm;
      TextInputLayout formTraceHelpArm = ViewBindings.findChildViewById(rootView, id);
      if (formTraceHelpArm == null) {
        break missingId;
      }

      id = R.id.form_trace_help_head;
      TextInputLayout formTraceHelpHead = ViewBindings.findChildViewById(rootView, id);
      if (formTraceHelpHead == null) {
        break missingId;
      }

      id = R.id.form_trace_help_height;
      TextInputLayout formTraceHelpHeight = ViewBindings.findChildViewById(rootView, id);
      if (formTraceHelpHeight == null) {
        break missingId;
      }

      id = R.id.form_trace_help_weight;
      TextInputLayout formTraceHelpWeight = ViewBindings.findChildViewById(rootView, id);
      if (formTraceHelpWeight == null) {
        break missingId;
      }

      id = R.id.form_trace_kid_name;
      TextView formTraceKidName = ViewBindings.findChildViewById(rootView, id);
      if (formTraceKidName == null) {
        break missingId;
      }

      id = R.id.form_trace_rb_cm;
      RadioButton formTraceRbCm = ViewBindings.findChildViewById(rootView, id);
      if (formTraceRbCm == null) {
        break missingId;
      }

      id = R.id.form_trace_rb_in;
      RadioButton formTraceRbIn = ViewBindings.findChildViewById(rootView, id);
      if (formTraceRbIn == null) {
        break missingId;
      }

      id = R.id.form_trace_rb_kg;
      RadioButton formTraceRbKg = ViewBindings.findChildViewById(rootView, id);
      if (formTraceRbKg == null) {
        break missingId;
      }

      id = R.id.form_trace_rb_lb;
      RadioButton formTraceRbLb = ViewBindings.findChildViewById(rootView, id);
      if (formTraceRbLb == null) {
        break missingId;
      }

      id = R.id.form_trace_rgroup_height_unit;
      RadioGroup formTraceRgroupHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (formTraceRgroupHeightUnit == null) {
        break missingId;
      }

      id = R.id.form_trace_rgroup_weight_unit;
      RadioGroup formTraceRgroupWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (formTraceRgroupWeightUnit == null) {
        break missingId;
      }

      id = R.id.form_trace_txt_ilayout_measure_date;
      TextInputLayout formTraceTxtIlayoutMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (formTraceTxtIlayoutMeasureDate == null) {
        break missingId;
      }

      id = R.id.form_trace_txt_measure_date;
      TextInputEditText formTraceTxtMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (formTraceTxtMeasureDate == null) {
        break missingId;
      }

      id = R.id.form_trace_weight;
      TextInputEditText formTraceWeight = ViewBindings.findChildViewById(rootView, id);
      if (formTraceWeight == null) {
        break missingId;
      }

      // rootView is cast again here for the constructor's root parameter, so both root arguments
      // reference one view.
      return new FragmentTraceFormBinding((CoordinatorLayout) rootView, coordinatorFormTraces,
          fabSaveTrace, formTraceArm, formTraceHead, formTraceHeight, formTraceHelpArm,
          formTraceHelpHead, formTraceHelpHeight, formTraceHelpWeight, formTraceKidName,
          formTraceRbCm, formTraceRbIn, formTraceRbKg, formTraceRbLb, formTraceRgroupHeightUnit,
          formTraceRgroupWeightUnit, formTraceTxtIlayoutMeasureDate, formTraceTxtMeasureDate,
          formTraceWeight);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, such as
    // com.dravitec.childgrowthstandards:id/form_trace_weight, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, since every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
