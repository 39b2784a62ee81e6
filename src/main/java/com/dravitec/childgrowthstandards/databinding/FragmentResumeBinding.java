/*
 * Builds typed references to the views of the fragment_resume layout so callers never call
 * findViewById themselves. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up every required child by id and hands the results, in a fixed order, to the private
 * constructor. The fields are public final and set once, so an instance is immutable after bind
 * returns, and getRoot gives back the CoordinatorLayout at the top of the tree. If any required
 * child is absent, bind throws instead of returning a partly filled binding, so every field of a
 * returned instance is non-null.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.jaygoo.widget.RangeSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. The private
 * constructor means an instance can only come from inflate or bind.
 */
public final class FragmentResumeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows View to CoordinatorLayout.
   * It refers to the same object as resumeCoordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The FrameLayout found under id nativeAdFrameLayout. Like every field here it is required: bind
   * fails if the layout lacks it.
   */
  @NonNull
  public final FrameLayout nativeAdFrameLayout;

  /**
   * The first of six numbered RangeSeekBar fields plus rangeSeekBarAge, all from the
   * com.jaygoo.widget library. Each is looked up separately by its own id, so renaming one id in
   * the layout breaks only that lookup.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final RangeSeekBar rangeSeekBar2;

  @NonNull
  public final RangeSeekBar rangeSeekBar3;

  @NonNull
  public final RangeSeekBar rangeSeekBar4;

  @NonNull
  public final RangeSeekBar rangeSeekBar5;

  @NonNull
  public final RangeSeekBar rangeSeekBar6;

  /**
   * A seventh RangeSeekBar, found under id rangeSeekBarAge and looked up right after
   * rangeSeekBar6.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBarAge;

  /**
   * Not a child lookup. bind fills it by casting the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout resumeCoordinator;

  /**
   * Declared as CircleImageView from the de.hdodenhof library, so the view with this id must be
   * that class or a subclass. Otherwise the generic lookup result fails its cast in bind.
   */
  @NonNull
  public final CircleImageView resumeKidImage;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View resumeKidResumeDivider;

  @NonNull
  public final TextView txtKidLifeCycle;

  /**
   * From here the TextViews come in sets of four per measurement: a value view, then Date, Limits
   * and Status views. The sets are Arm, Bmi, Head, Height, Weight and WeightHeight, alongside the
   * single kid name, birthday and lifecycle views.
   */
  @NonNull
  public final TextView txtResumeArm;

  @NonNull
  public final TextView txtResumeArmDate;

  @NonNull
  public final TextView txtResumeArmLimits;

  @NonNull
  public final TextView txtResumeArmStatus;

  @NonNull
  public final TextView txtResumeBmi;

  @NonNull
  public final TextView txtResumeBmiDate;

  @NonNull
  public final TextView txtResumeBmiLimits;

  @NonNull
  public final TextView txtResumeBmiStatus;

  @NonNull
  public final TextView txtResumeHead;

  @NonNull
  public final TextView txtResumeHeadDate;

  @NonNull
  public final TextView txtResumeHeadLimits;

  @NonNull
  public final TextView txtResumeHeadStatus;

  @NonNull
  public final TextView txtResumeHeight;

  @NonNull
  public final TextView txtResumeHeightDate;

  @NonNull
  public final TextView txtResumeHeightLimits;

  @NonNull
  public final TextView txtResumeHeightStatus;

  @NonNull
  public final TextView txtResumeKidBirthday;

  @NonNull
  public final TextView txtResumeKidName;

  @NonNull
  public final TextView txtResumeWeight;

  @NonNull
  public final TextView txtResumeWeightDate;

  /**
   * WeightHeight is its own set of four views, distinct from the Weight set. Because
   * txtResumeWeightHeight shares a prefix with txtResumeWeight, check the full name when wiring
   * one of them.
   */
  @NonNull
  public final TextView txtResumeWeightHeight;

  @NonNull
  public final TextView txtResumeWeightHeightDate;

  @NonNull
  public final TextView txtResumeWeightHeightLimits;

  @NonNull
  public final TextView txtResumeWeightHeightStatus;

  @NonNull
  public final TextView txtResumeWeightLimits;

  @NonNull
  public final TextView txtResumeWeightStatus;

  /**
   * Called only from bind. Nearly all parameters share a type (TextView or RangeSeekBar), so
   * swapping two arguments in the call at the end of bind would still compile but bind the wrong
   * views. The call order must match this parameter list exactly.
   */
  private FragmentResumeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout nativeAdFrameLayout, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull RangeSeekBar rangeSeekBar2, @NonNull RangeSeekBar rangeSeekBar3,
      @NonNull RangeSeekBar rangeSeekBar4, @NonNull RangeSeekBar rangeSeekBar5,
      @NonNull RangeSeekBar rangeSeekBar6, @NonNull RangeSeekBar rangeSeekBarAge,
      @NonNull CoordinatorLayout resumeCoordinator, @NonNull CircleImageView resumeKidImage,
      @NonNull View resumeKidResumeDivider, @NonNull TextView txtKidLifeCycle,
      @NonNull TextView txtResumeArm, @NonNull TextView txtResumeArmDate,
      @NonNull TextView txtResumeArmLimits, @NonNull TextView txtResumeArmStatus,
      @NonNull TextView txtResumeBmi, @NonNull TextView txtResumeBmiDate,
      @NonNull TextView txtResumeBmiLimits, @NonNull TextView txtResumeBmiStatus,
      @NonNull TextView txtResumeHead, @NonNull TextView txtResumeHeadDate,
      @NonNull TextView txtResumeHeadLimits, @NonNull TextView txtResumeHeadStatus,
      @NonNull TextView txtResumeHeight, @NonNull TextView txtResumeHeightDate,
      @NonNull TextView txtResumeHeightLimits, @NonNull TextView txtResumeHeightStatus,
      @NonNull TextView txtResumeKidBirthday, @NonNull TextView txtResumeKidName,
      @NonNull TextView txtResumeWeight, @NonNull TextView txtResumeWeightDate,
      @NonNull TextView txtResumeWeightHeight, @NonNull TextView txtResumeWeightHeightDate,
      @NonNull TextView txtResumeWeightHeightLimits, @NonNull TextView txtResumeWeightHeightStatus,
      @NonNull TextView txtResumeWeightLimits, @NonNull TextView txtResumeWeightStatus) {
    // Plain one-to-one assignments with no null checks, because bind has already rejected any null
    // lookup before it calls this constructor.
    this.rootView = rootView;
    this.nativeAdFrameLayout = nativeAdFrameLayout;
    this.rangeSeekBar = rangeSeekBar;
    this.rangeSeekBar2 = rangeSeekBar2;
    this.rangeSeekBar3 = rangeSeekBar3;
    this.rangeSeekBar4 = rangeSeekBar4;
    this.rangeSeekBar5 = rangeSeekBar5;
    this.rangeSeekBar6 = rangeSeekBar6;
    this.rangeSeekBarAge = rangeSeekBarAge;
    this.resumeCoordinator = resumeCoordinator;
    this.resumeKidImage = resumeKidImage;
    this.resumeKidResumeDivider = resumeKidResumeDivider;
    this.txtKidLifeCycle = txtKidLifeCycle;
    this.txtResumeArm = txtResumeArm;
    this.txtResumeArmDate = txtResumeArmDate;
    this.txtResumeArmLimits = txtResumeArmLimits;
    this.txtResumeArmStatus = txtResumeArmStatus;
    this.txtResumeBmi = txtResumeBmi;
    this.txtResumeBmiDate = txtResumeBmiDate;
    this.txtResumeBmiLimits = txtResumeBmiLimits;
    this.txtResumeBmiStatus = txtResumeBmiStatus;
    this.txtResumeHead = txtResumeHead;
    this.txtResumeHeadDate = txtResumeHeadDate;
    this.txtResumeHeadLimits = txtResumeHeadLimits;
    this.txtResumeHeadStatus = txtResumeHeadStatus;
    this.txtResumeHeight = txtResumeHeight;
    this.txtResumeHeightDate = txtResumeHeightDate;
    this.txtResumeHeightLimits = txtResumeHeightLimits;
    this.txtResumeHeightStatus = txtResumeHeightStatus;
    this.txtResumeKidBirthday = txtResumeKidBirthday;
    this.txtResumeKidName = txtResumeKidName;
    this.txtResumeWeight = txtResumeWeight;
    this.txtResumeWeightDate = txtResumeWeightDate;
    this.txtResumeWeightHeight = txtResumeWeightHeight;
    this.txtResumeWeightHeightDate = txtResumeWeightHeightDate;
    this.txtResumeWeightHeightLimits = txtResumeWeightHeightLimits;
    this.txtResumeWeightHeightStatus = txtResumeWeightHeightStatus;
    this.txtResumeWeightLimits = txtResumeWeightLimits;
    this.txtResumeWeightStatus = txtResumeWeightStatus;
  }

  /**
   * Returns the CoordinatorLayout the binding was built from. This is the view a caller attaches
   * or returns as its content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. With a null parent, LayoutInflater cannot build
   * LayoutParams for the root, so layout_* attributes on the root element take effect only once
   * some container adds the view.
   */
  @NonNull
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the inflated root.
   */
  @NonNull
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. bind needs that root to cast it to CoordinatorLayout and search its
    // children.
    View root = inflater.inflate(R.layout.fragment_resume, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach. The
    // root is still what gets passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, so inflate either returns a complete binding or
    // fails.
    return bind(root);
  }

  /**
   * The argument must be a CoordinatorLayout containing every required id. If a child is missing,
   * a NullPointerException naming that id is thrown. If the root is the wrong class, a
   * ClassCastException comes at the cast that follows the rangeSeekBarAge lookup.
   */
  @NonNull
  public static FragmentResumeBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    // Labeled block used as a single failure exit. Every null lookup breaks out to the error code
    // below. The success path returns from inside the block, so the code after the block runs only
    // on failure.
    missingId: {
      id = R.id.nativeAdFrameLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result
      // type is inferred from the variable, so a view found under this id but of another class
      // fails the cast with ClassCastException rather than NullPointerException.
      FrameLayout nativeAdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrameLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. For example, if both rangeSeekBar
      // and txtResumeBmi were absent, only rangeSeekBar would be reported.
      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar2;
      RangeSeekBar rangeSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar2 == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar3;
      RangeSeekBar rangeSeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar3 == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar4;
      RangeSeekBar rangeSeekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar4 == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar5;
      RangeSeekBar rangeSeekBar5 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar5 == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar6;
      RangeSeekBar rangeSeekBar6 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar6 == null) {
        break missingId;
      }

      id = R.id.rangeSeekBarAge;
      RangeSeekBar rangeSeekBarAge = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBarAge == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so no null check is needed. This cast is
      // where a non-CoordinatorLayout root fails.
      CoordinatorLayout resumeCoordinator = (CoordinatorLayout) rootView;

      id = R.id.resumeKidImage;
      CircleImageView resumeKidImage = ViewBindings.findChildViewById(rootView, id);
      if (resumeKidImage == null) {
        break missingId;
      }

      id = R.id.resumeKidResumeDivider;
      View resumeKidResumeDivider = ViewBindings.findChildViewById(rootView, id);
      if (resumeKidResumeDivider == null) {
        break missingId;
      }

      id = R.id.txtKidLifeCycle;
      TextView txtKidLifeCycle = ViewBindings.findChildViewById(rootView, id);
      if (txtKidLifeCycle == null) {
        break missingId;
      }

      id = R.id.txtResumeArm;
      TextView txtResumeArm = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeArm == null) {
        break missingId;
      }

      id = R.id.txtResumeArmDate;
      TextView txtResumeArmDate = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeArmDate == null) {
        break missingId;
      }

      id = R.id.txtResumeArmLimits;
      TextView txtResumeArmLimits = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeArmLimits == null) {
        break missingId;
      }

      id = R.id.txtResumeArmStatus;
      TextView txtResumeArmStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeArmStatus == null) {
        break missingId;
      }

      id = R.id.txtResumeBmi;
      TextView txtResumeBmi = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeBmi == null) {
        break missingId;
      }

      id = R.id.txtResumeBmiDate;
      TextView txtResumeBmiDate = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeBmiDate == null) {
        break missingId;
      }

      id = R.id.txtResumeBmiLimits;
      TextView txtResumeBmiLimits = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeBmiLimits == null) {
        break missingId;
      }

      id = R.id.txtResumeBmiStatus;
      TextView txtResumeBmiStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeBmiStatus == null) {
        break missingId;
      }

      id = R.id.txtResumeHead;
      TextView txtResumeHead = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeHead == null) {
        break missingId;
      }

      id = R.id.txtResumeHeadDate;
      TextView txtResumeHeadDate = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeHeadDate == null) {
        break missingId;
      }

      id = R.id.txtResumeHeadLimits;
      TextView txtResumeHeadLimits = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeHeadLimits == null) {
        break missingId;
      }

      id = R.id.txtResumeHeadStatus;
      TextView txtResumeHeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeHeadStatus == null) {
        break missingId;
      }

      id = R.id.txtResumeHeight;
      TextView txtResumeHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeHeight == null) {
        break missingId;
      }

      id = R.id.txtResumeHeightDate;
      TextView txtResumeHeightDate = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeHeightDate == null) {
        break missingId;
      }

      id = R.id.txtResumeHeightLimits;
      TextView txtResumeHeightLimits = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeHeightLimits == null) {
        break missingId;
      }

      id = R.id.txtResumeHeightStatus;
      TextView txtResumeHeightStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeHeightStatus == null) {
        break missingId;
      }

      id = R.id.txtResumeKidBirthday;
      TextView txtResumeKidBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeKidBirthday == null) {
        break missingId;
      }

      id = R.id.txtResumeKidName;
      TextView txtResumeKidName = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeKidName == null) {
        break missingId;
      }

      id = R.id.txtResumeWeight;
      TextView txtResumeWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeWeight == null) {
        break missingId;
      }

      id = R.id.txtResumeWeightDate;
      TextView txtResumeWeightDate = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeWeightDate == null) {
        break missingId;
      }

      id = R.id.txtResumeWeightHeight;
      TextView txtResumeWeightHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeWeightHeight == null) {
        break missingId;
      }

      id = R.id.txtResumeWeightHeightDate;
      TextView txtResumeWeightHeightDate = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeWeightHeightDate == null) {
        break missingId;
      }

      id = R.id.txtResumeWeightHeightLimits;
      TextView txtResumeWeightHeightLimits = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeWeightHeightLimits == null) {
        break missingId;
      }

      id = R.id.txtResumeWeightHeightStatus;
      TextView txtResumeWeightHeightStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeWeightHeightStatus == null) {
        break missingId;
      }

      id = R.id.txtResumeWeightLimits;
      TextView txtResumeWeightLimits = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeWeightLimits == null) {
        break missingId;
      }

      // Last lookup. Once it passes, all required views are known to be non-null.
      id = R.id.txtResumeWeightStatus;
      TextView txtResumeWeightStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeWeightStatus == null) {
        break missingId;
      }

      // The root is cast again for the first argument, matching the resumeCoordinator value passed
      // a few arguments later. Both refer to one object.
      return new FragmentResumeBinding((CoordinatorLayout) rootView, nativeAdFrameLayout,
          rangeSeekBar, rangeSeekBar2, rangeSeekBar3, rangeSeekBar4, rangeSeekBar5, rangeSeekBar6,
          rangeSeekBarAge, resumeCoordinator, resumeKidImage, resumeKidResumeDivider,
          txtKidLifeCycle, txtResumeArm, txtResumeArmDate, txtResumeArmLimits, txtResumeArmStatus,
          txtResumeBmi, txtResumeBmiDate, txtResumeBmiLimits, txtResumeBmiStatus, txtResumeHead,
          txtResumeHeadDate, txtResumeHeadLimits, txtResumeHeadStatus, txtResumeHeight,
          txtResumeHeightDate, txtResumeHeightLimits, txtResumeHeightStatus, txtResumeKidBirthday,
          txtResumeKidName, txtResumeWeight, txtResumeWeightDate, txtResumeWeightHeight,
          txtResumeWeightHeightDate, txtResumeWeightHeightLimits, txtResumeWeightHeightStatus,
          txtResumeWeightLimits, txtResumeWeightStatus);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For a missing
    // txtResumeBmi, the message ends with ":id/txtResumeBmi" after the package, which makes the
    // failing view identifiable without looking up raw ids.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers of this @NonNull method never receive null.
    // String.concat is used because getResourceName returns a non-null string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
