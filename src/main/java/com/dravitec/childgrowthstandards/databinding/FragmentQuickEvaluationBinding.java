/*
 * Holds typed references to every view in the quick-evaluation layout, so that calling code can
 * use those views without looking them up by ID. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up each required child by ID and passes them all to the private
 * constructor. If any child is missing, bind throws a NullPointerException that names the
 * resource, so a usable instance always has every field set. Instances only store references and
 * never change after construction.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, so getRoot exposes the inflated tree and every other public field points
 * at a view inside that same tree.
 */
public final class FragmentQuickEvaluationBinding implements ViewBinding {
  /**
   * Always the same object as coordinatorFormKid, because bind casts the one root view and passes
   * it in both positions.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not found by ID lookup like the other fields; bind assigns the root view itself here.
   */
  @NonNull
  public final CoordinatorLayout coordinatorFormKid;

  /**
   * Every public view field is final and marked NonNull because bind builds an instance only after
   * each lookup has returned a non-null view.
   */
  @NonNull
  public final TextInputEditText evalArm;

  @NonNull
  public final TextInputEditText evalBirthday;

  @NonNull
  public final LinearLayout evalBirthdayContainer;

  @NonNull
  public final MaterialButton evalBtnShowPercentiles;

  @NonNull
  public final Spinner evalGestationalAge;

  @NonNull
  public final TextInputEditText evalHead;

  @NonNull
  public final TextInputEditText evalHeight;

  @NonNull
  public final TextInputLayout evalHelpArm;

  @NonNull
  public final AppCompatImageView evalHelpBtn;

  @NonNull
  public final TextInputLayout evalHelpHead;

  @NonNull
  public final TextInputLayout evalHelpHeight;

  @NonNull
  public final TextInputLayout evalHelpWeight;

  @NonNull
  public final LinearLayout evalManualContainer;

  @NonNull
  public final Spinner evalMonths;

  @NonNull
  public final RadioButton evalRbBirthday;

  @NonNull
  public final RadioButton evalRbBoy;

  @NonNull
  public final RadioButton evalRbCm;

  @NonNull
  public final RadioButton evalRbGirl;

  @NonNull
  public final RadioButton evalRbIn;

  @NonNull
  public final RadioButton evalRbKg;

  @NonNull
  public final RadioButton evalRbLb;

  @NonNull
  public final RadioButton evalRbManual;

  @NonNull
  public final RadioGroup evalRgroupAgeMethod;

  @NonNull
  public final RadioGroup evalRgroupGender;

  @NonNull
  public final RadioGroup evalRgroupHeightUnit;

  @NonNull
  public final RadioGroup evalRgroupWeightUnit;

  @NonNull
  public final TextInputLayout evalTxtIlayoutMeasureDate;

  @NonNull
  public final TextInputEditText evalTxtMeasureDate;

  @NonNull
  public final Spinner evalWeeks;

  @NonNull
  public final TextInputEditText evalWeight;

  @NonNull
  public final Spinner evalYears;

  @NonNull
  public final TextInputLayout formKidIlayoutBirthday;

  /**
   * Private, so bind is the only way to create an instance and the non-null checks cannot be
   * bypassed.
   */
  private FragmentQuickEvaluationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorFormKid, @NonNull TextInputEditText evalArm,
      @NonNull TextInputEditText evalBirthday, @NonNull LinearLayout evalBirthdayContainer,
      @NonNull MaterialButton evalBtnShowPercentiles, @NonNull Spinner evalGestationalAge,
      @NonNull TextInputEditText evalHead, @NonNull TextInputEditText evalHeight,
      @NonNull TextInputLayout evalHelpArm, @NonNull AppCompatImageView evalHelpBtn,
      @NonNull TextInputLayout evalHelpHead, @NonNull TextInputLayout evalHelpHeight,
      @NonNull TextInputLayout evalHelpWeight, @NonNull LinearLayout evalManualContainer,
      @NonNull Spinner evalMonths, @NonNull RadioButton evalRbBirthday,
      @NonNull RadioButton evalRbBoy, @NonNull RadioButton evalRbCm, @NonNull RadioButton evalRbGirl,
      @NonNull RadioButton evalRbIn, @NonNull RadioButton evalRbKg, @NonNull RadioButton evalRbLb,
      @NonNull RadioButton evalRbManual, @NonNull RadioGroup evalRgroupAgeMethod,
      @NonNull RadioGroup evalRgroupGender, @NonNull RadioGroup evalRgroupHeightUnit,
      @NonNull RadioGroup evalRgroupWeightUnit,
      @NonNull TextInputLayout evalTxtIlayoutMeasureDate,
      @NonNull TextInputEditText evalTxtMeasureDate, @NonNull Spinner evalWeeks,
      @NonNull TextInputEditText evalWeight, @NonNull Spinner evalYears,
      @NonNull TextInputLayout formKidIlayoutBirthday) {
    // Stores the references as given; later changes to the views show through these fields because
    // the same objects are shared.
    this.rootView = rootView;
    this.coordinatorFormKid = coordinatorFormKid;
    this.evalArm = evalArm;
    this.evalBirthday = evalBirthday;
    this.evalBirthdayContainer = evalBirthdayContainer;
    this.evalBtnShowPercentiles = evalBtnShowPercentiles;
    this.evalGestationalAge = evalGestationalAge;
    this.evalHead = evalHead;
    this.evalHeight = evalHeight;
    this.evalHelpArm = evalHelpArm;
    this.evalHelpBtn = evalHelpBtn;
    this.evalHelpHead = evalHelpHead;
    this.evalHelpHeight = evalHelpHeight;
    this.evalHelpWeight = evalHelpWeight;
    this.evalManualContainer = evalManualContainer;
    this.evalMonths = evalMonths;
    this.evalRbBirthday = evalRbBirthday;
    this.evalRbBoy = evalRbBoy;
    this.evalRbCm = evalRbCm;
    this.evalRbGirl = evalRbGirl;
    this.evalRbIn = evalRbIn;
    this.evalRbKg = evalRbKg;
    this.evalRbLb = evalRbLb;
    this.evalRbManual = evalRbManual;
    this.evalRgroupAgeMethod = evalRgroupAgeMethod;
    this.evalRgroupGender = evalRgroupGender;
    this.evalRgroupHeightUnit = evalRgroupHeightUnit;
    this.evalRgroupWeightUnit = evalRgroupWeightUnit;
    this.evalTxtIlayoutMeasureDate = evalTxtIlayoutMeasureDate;
    this.evalTxtMeasureDate = evalTxtMeasureDate;
    this.evalWeeks = evalWeeks;
    this.evalWeight = evalWeight;
    this.evalYears = evalYears;
    this.formKidIlayoutBirthday = formKidIlayoutBirthday;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind; when created through inflate, this is the view that was or
    // was not added to the parent.
    return rootView;
  }

  @NonNull
  public static FragmentQuickEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout params from, and the root's
    // layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent is used only to generate layout
    // params; attaching happens below, as a separate step.
    View root = inflater.inflate(R.layout.fragment_quick_evaluation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned instance refers to the views as they sit in
    // the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout whose descendants include all 32 required
   * IDs, and each must have the declared view type; otherwise this method throws instead of
   * returning.
   */
  @NonNull
  public static FragmentQuickEvaluationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      CoordinatorLayout coordinatorFormKid = (CoordinatorLayout) rootView;

      // Lookups run in alphabetical order of ID name, so when several views are absent only the
      // alphabetically first one is reported.
      id = R.id.eval_arm;
      // The generic result is cast at this assignment, so a view that has the right ID but the
      // wrong class throws ClassCastException here instead of being treated as missing.
      TextInputEditText evalArm = ViewBindings.findChildViewById(rootView, id);
      if (evalArm == null) {
        break missingId;
      }

      id = R.id.eval_birthday;
      TextInputEditText evalBirthday = ViewBindings.findChildViewById(rootView, id);
      if (evalBirthday == null) {
        break missingId;
      }

      id = R.id.eval_birthday_container;
      // LinearLayout containers are required like the input fields, so a layout variant that drops
      // the birthday or manual container cannot be bound.
      LinearLayout evalBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (evalBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.eval_btn_show_percentiles;
      MaterialButton evalBtnShowPercentiles = ViewBindings.findChildViewById(rootView, id);
      if (evalBtnShowPercentiles == null) {
        break missingId;
      }

      id = R.id.eval_gestational_age;
      // The four Spinner fields (gestational age, months, weeks, years) are only located here;
      // their adapters and selections are left for other code to set.
      Spinner evalGestationalAge = ViewBindings.findChildViewById(rootView, id);
      if (evalGestationalAge == null) {
        break missingId;
      }

      id = R.id.eval_head;
      TextInputEditText evalHead = ViewBindings.findChildViewById(rootView, id);
      if (evalHead == null) {
        break missingId;
      }

      id = R.id.eval_height;
      TextInputEditText evalHeight = ViewBindings.findChildViewById(rootView, id);
      if (evalHeight == null) {
        break missingId;
      }

      id = R.id.eval_help_arm;
      TextInputLayout evalHelpArm = ViewBindings.findChildViewById(rootView, id);
      if (evalHelpArm == null) {
        break missingId;
      }

      id = R.id.eval_help_btn;
      AppCompatImageView evalHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (evalHelpBtn == null) {
        break missingId;
      }

      id = R.id.eval_help_head;
      TextInputLayout evalHelpHead = ViewBindings.findChildViewById(rootView, id);
      if (evalHelpHead == null) {
        break missingId;
      }

      id = R.id.eval_help_height;
      TextInputLayout evalHelpHeight = ViewBindings.findChildViewById(rootView, id);
      if (evalHelpHeight == null) {
        break missingId;
      }

      id = R.id.eval_help_weight;
      TextInputLayout evalHelpWeight = ViewBindings.findChildViewById(rootView, id);
      if (evalHelpWeight == null) {
        break missingId;
      }

      id = R.id.eval_manual_container;
      LinearLayout evalManualContainer = ViewBindings.findChildViewById(rootView, id);
      if (evalManualContainer == null) {
        break missingId;
      }

      id = R.id.eval_months;
      Spinner evalMonths = ViewBindings.findChildViewById(rootView, id);
      if (evalMonths == null) {
        break missingId;
      }

      id = R.id.eval_rb_birthday;
      // RadioButtons and their RadioGroups are looked up on their own, so both the buttons and the
      // groups must carry IDs in the layout.
      RadioButton evalRbBirthday = ViewBindings.findChildViewById(rootView, id);
      if (evalRbBirthday == null) {
        break missingId;
      }

      id = R.id.eval_rb_boy;
      RadioButton evalRbBoy = ViewBindings.findChildViewById(rootView, id);
      if (evalRbBoy == null) {
        break missingId;
      }

      id = R.id.eval_rb_cm;
      RadioButton evalRbCm = ViewBindings.findChildViewById(rootView, id);
      if (evalRbCm == null) {
        break missingId;
      }

      id = R.id.eval_rb_girl;
      RadioButton evalRbGirl = ViewBindings.findChildViewById(rootView, id);
      if (evalRbGirl == null) {
        break missingId;
      }

      id = R.id.eval_rb_in;
      RadioButton evalRbIn = ViewBindings.findChildViewById(rootView, id);
      if (evalRbIn == null) {
        break missingId;
      }

      id = R.id.eval_rb_kg;
      RadioButton evalRbKg = ViewBindings.findChildViewById(rootView, id);
      if (evalRbKg == null) {
        break missingId;
      }

      id = R.id.eval_rb_lb;
      RadioButton evalRbLb = ViewBindings.findChildViewById(rootView, id);
      if (evalRbLb == null) {
        break missingId;
      }

      id = R.id.eval_rb_manual;
      RadioButton evalRbManual = ViewBindings.findChildViewById(rootView, id);
      if (evalRbManual == null) {
        break missingId;
      }

      // Each of the four RadioGroups is a separate required lookup, even though their buttons were
      // already found above.
      id = R.id.eval_rgroup_age_method;
      RadioGroup evalRgroupAgeMethod = ViewBindings.findChildViewById(rootView, id);
      if (evalRgroupAgeMethod == null) {
        break missingId;
      }

      id = R.id.eval_rgroup_gender;
      RadioGroup evalRgroupGender = ViewBindings.findChildViewById(rootView, id);
      if (evalRgroupGender == null) {
        break missingId;
      }

      id = R.id.eval_rgroup_height_unit;
      RadioGroup evalRgroupHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (evalRgroupHeightUnit == null) {
        break missingId;
      }

      id = R.id.eval_rgroup_weight_unit;
      RadioGroup evalRgroupWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (evalRgroupWeightUnit == null) {
        break missingId;
      }

      id = R.id.eval_txt_ilayout_measure_date;
      // The measure-date TextInputLayout and its TextInputEditText are separate IDs, so both the
      // wrapper and the inner field must be present.
      TextInputLayout evalTxtIlayoutMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (evalTxtIlayoutMeasureDate == null) {
        break missingId;
      }

      id = R.id.eval_txt_measure_date;
      TextInputEditText evalTxtMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (evalTxtMeasureDate == null) {
        break missingId;
      }

      id = R.id.eval_weeks;
      Spinner evalWeeks = ViewBindings.findChildViewById(rootView, id);
      if (evalWeeks == null) {
        break missingId;
      }

      id = R.id.eval_weight;
      TextInputEditText evalWeight = ViewBindings.findChildViewById(rootView, id);
      if (evalWeight == null) {
        break missingId;
      }

      id = R.id.eval_years;
      Spinner evalYears = ViewBindings.findChildViewById(rootView, id);
      if (evalYears == null) {
        break missingId;
      }

      // The last lookup uses the form_kid prefix instead of eval, so it sorts after every eval ID
      // and is checked last.
      id = R.id.form_kid_ilayout_birthday;
      TextInputLayout formKidIlayoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (formKidIlayoutBirthday == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed; the root is cast again here, which cannot fail
      // because the same cast already succeeded above.
      return new FragmentQuickEvaluationBinding((CoordinatorLayout) rootView, coordinatorFormKid,
          evalArm, evalBirthday, evalBirthdayContainer, evalBtnShowPercentiles,
          evalGestationalAge, evalHead, evalHeight, evalHelpArm, evalHelpBtn, evalHelpHead,
          evalHelpHeight, evalHelpWeight, evalManualContainer, evalMonths, evalRbBirthday, evalRbBoy,
          evalRbCm, evalRbGirl, evalRbIn, evalRbKg, evalRbLb, evalRbManual, evalRgroupAgeMethod,
          evalRgroupGender, evalRgroupHeightUnit, evalRgroupWeightUnit, evalTxtIlayoutMeasureDate,
          evalTxtMeasureDate, evalWeeks, evalWeight, evalYears, formKidIlayoutBirthday);
    }
    // Reached only through a break, so id names the failing view; getResourceName returns the
    // package:type/entry form, so a missing eval_weeks gives a name ending in id/eval_weeks.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name goes into the message, so the failure points straight at the ID that
    // is absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
