/*
 * Binds the fragment_kid_form layout, a CoordinatorLayout root with twelve required views beneath
 * it. Inflating through either inflate method ends in bind, which casts the root and then looks up
 * each of the twelve child IDs in order. The instance is built only when every lookup succeeds;
 * the first absent ID stops the sequence and is named in a NullPointerException. The
 * coordinatorFormKid field is never looked up by ID: it is the root view itself, so it and getRoot
 * return the same object.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentKidFormBinding implements ViewBinding {
  /**
   * rootView and coordinatorFormKid below hold the same CoordinatorLayout, both set from the one
   * root view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorFormKid;

  @NonNull
  public final FloatingActionButton fabSaveKid;

  @NonNull
  public final TextInputEditText formKidBirthday;

  @NonNull
  public final Spinner formKidGestationalAge;

  @NonNull
  public final AppCompatImageView formKidHelpBtn;

  @NonNull
  public final TextInputLayout formKidIlayoutBirthday;

  /**
   * The field's type is the circle image library's view, so the element under form_kid_image must
   * be that class or bind fails on assignment.
   */
  @NonNull
  public final CircleImageView formKidImage;

  @NonNull
  public final ImageView formKidMenuImage;

  @NonNull
  public final TextInputEditText formKidName;

  @NonNull
  public final RadioButton formKidRbBoy;

  @NonNull
  public final RadioButton formKidRbGirl;

  @NonNull
  public final RadioGroup formKidRgroupGender;

  /**
   * The guideline is required like the visible views, so removing it from the layout makes bind
   * throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  private FragmentKidFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorFormKid, @NonNull FloatingActionButton fabSaveKid,
      @NonNull TextInputEditText formKidBirthday, @NonNull Spinner formKidGestationalAge,
      @NonNull AppCompatImageView formKidHelpBtn, @NonNull TextInputLayout formKidIlayoutBirthday,
      @NonNull CircleImageView formKidImage, @NonNull ImageView formKidMenuImage,
      @NonNull TextInputEditText formKidName, @NonNull RadioButton formKidRbBoy,
      @NonNull RadioButton formKidRbGirl, @NonNull RadioGroup formKidRgroupGender,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.coordinatorFormKid = coordinatorFormKid;
    this.fabSaveKid = fabSaveKid;
    this.formKidBirthday = formKidBirthday;
    this.formKidGestationalAge = formKidGestationalAge;
    this.formKidHelpBtn = formKidHelpBtn;
    this.formKidIlayoutBirthday = formKidIlayoutBirthday;
    this.formKidImage = formKidImage;
    this.formKidMenuImage = formKidMenuImage;
    this.formKidName = formKidName;
    this.formKidRbBoy = formKidRbBoy;
    this.formKidRbGirl = formKidRbGirl;
    this.formKidRgroupGender = formKidRgroupGender;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while
    // attachment waits for attachToParent. When that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_kid_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup and outside any null check, so a root of the wrong type
      // fails with ClassCastException before a single ID is tested.
      CoordinatorLayout coordinatorFormKid = (CoordinatorLayout) rootView;

      id = R.id.fab_save_kid;
      // Each generic lookup result is cast to the declared local type on assignment. A view of
      // another class under a listed ID therefore throws ClassCastException instead of breaking
      // out.
      FloatingActionButton fabSaveKid = ViewBindings.findChildViewById(rootView, id);
      if (fabSaveKid == null) {
        break missingId;
      }

      id = R.id.form_kid_birthday;
      TextInputEditText formKidBirthday = ViewBindings.findChildViewById(rootView, id);
      if (formKidBirthday == null) {
        break missingId;
      }

      id = R.id.form_kid_gestational_age;
      Spinner formKidGestationalAge = ViewBindings.findChildViewById(rootView, id);
      if (formKidGestationalAge == null) {
        break missingId;
      }

      id = R.id.form_kid_help_btn;
      AppCompatImageView formKidHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (formKidHelpBtn == null) {
        break missingId;
      }

      id = R.id.form_kid_ilayout_birthday;
      TextInputLayout formKidIlayoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (formKidIlayoutBirthday == null) {
        break missingId;
      }

      id = R.id.form_kid_image;
      CircleImageView formKidImage = ViewBindings.findChildViewById(rootView, id);
      if (formKidImage == null) {
        break missingId;
      }

      id = R.id.form_kid_menu_image;
      ImageView formKidMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (formKidMenuImage == null) {
        break missingId;
      }

      id = R.id.form_kid_name;
      TextInputEditText formKidName = ViewBindings.findChildViewById(rootView, id);
      if (formKidName == null) {
        break missingId;
      }

      id = R.id.form_kid_rb_boy;
      RadioButton formKidRbBoy = ViewBindings.findChildViewById(rootView, id);
      if (formKidRbBoy == null) {
        break missingId;
      }

      id = R.id.form_kid_rb_girl;
      RadioButton formKidRbGirl = ViewBindings.findChildViewById(rootView, id);
      if (formKidRbGirl == null) {
        break missingId;
      }

      id = R.id.form_kid_rgroup_gender;
      RadioGroup formKidRgroupGender = ViewBindings.findChildViewById(rootView, id);
      if (formKidRgroupGender == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Looked up like any other view, so a missing guideline still produces the
      // NullPointerException below.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The same root is passed twice, once for the private rootView and once for
      // coordinatorFormKid.
      return new FragmentKidFormBinding((CoordinatorLayout) rootView, coordinatorFormKid,
          fabSaveKid, formKidBirthday, formKidGestationalAge, formKidHelpBtn,
          formKidIlayoutBirthday, formKidImage, formKidMenuImage, formKidName, formKidRbBoy,
          formKidRbGirl, formKidRgroupGender, guideline2);
    }
    // Only the first absent view is reported. For example, if form_kid_name and guideline2 are
    // both absent, the message names form_kid_name, the eighth lookup, because the break skips
    // every later check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
