/*
 * Holds typed references to every view in the child_row_beta layout, so callers reach them without
 * repeated lookups. Either inflate method creates the layout and hands the new root to bind. bind
 * can also be called directly on a view tree inflated elsewhere. It finds each child by ID in a
 * fixed order and passes the results to the private constructor. Every field is final and set
 * once, so a binding reflects the tree it was built from and is never refreshed. A missing child
 * makes bind throw instead of returning a partly filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ChildRowBetaBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the CardView type rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bmi;

  @NonNull
  public final MaterialButton btnMedidas;

  @NonNull
  public final MaterialButton btnSeguimiento;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so cardContainer and getRoot()
   * refer to the same CardView.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView fechaUltimaAltura;

  @NonNull
  public final TextView fechaUltimoIMC;

  @NonNull
  public final TextView fechaUltimoPC;

  @NonNull
  public final TextView fechaUltimoPeso;

  @NonNull
  public final TextView height;

  @NonNull
  public final LinearLayout measuresContainer;

  @NonNull
  public final TextView perimeter;

  @NonNull
  public final CircleImageView resumeKidImage;

  @NonNull
  public final AppCompatImageView tendenciaAltura;

  @NonNull
  public final AppCompatImageView tendenciaIMC;

  @NonNull
  public final AppCompatImageView tendenciaPC;

  @NonNull
  public final AppCompatImageView tendenciaPeso;

  @NonNull
  public final TextView txtChildAge;

  @NonNull
  public final TextView txtChildName;

  @NonNull
  public final TextView unidadAltura;

  @NonNull
  public final TextView unidadIMC;

  @NonNull
  public final TextView unidadPC;

  @NonNull
  public final TextView unidadPeso;

  @NonNull
  public final TextView weight;

  /**
   * Only stores references that bind has already checked for null. It adds no checks of its own,
   * which is why it stays private.
   */
  private ChildRowBetaBinding(@NonNull CardView rootView, @NonNull TextView bmi,
      @NonNull MaterialButton btnMedidas, @NonNull MaterialButton btnSeguimiento,
      @NonNull CardView cardContainer, @NonNull TextView fechaUltimaAltura,
      @NonNull TextView fechaUltimoIMC, @NonNull TextView fechaUltimoPC,
      @NonNull TextView fechaUltimoPeso, @NonNull TextView height,
      @NonNull LinearLayout measuresContainer, @NonNull TextView perimeter,
      @NonNull CircleImageView resumeKidImage, @NonNull AppCompatImageView tendenciaAltura,
      @NonNull AppCompatImageView tendenciaIMC, @NonNull AppCompatImageView tendenciaPC,
      @NonNull AppCompatImageView tendenciaPeso, @NonNull TextView txtChildAge,
      @NonNull TextView txtChildName, @NonNull TextView unidadAltura, @NonNull TextView unidadIMC,
      @NonNull TextView unidadPC, @NonNull TextView unidadPeso, @NonNull TextView weight) {
    this.rootView = rootView;
    this.bmi = bmi;
    this.btnMedidas = btnMedidas;
    this.btnSeguimiento = btnSeguimiento;
    this.cardContainer = cardContainer;
    this.fechaUltimaAltura = fechaUltimaAltura;
    this.fechaUltimoIMC = fechaUltimoIMC;
    this.fechaUltimoPC = fechaUltimoPC;
    this.fechaUltimoPeso = fechaUltimoPeso;
    this.height = height;
    this.measuresContainer = measuresContainer;
    this.perimeter = perimeter;
    this.resumeKidImage = resumeKidImage;
    this.tendenciaAltura = tendenciaAltura;
    this.tendenciaIMC = tendenciaIMC;
    this.tendenciaPC = tendenciaPC;
    this.tendenciaPeso = tendenciaPeso;
    this.txtChildAge = txtChildAge;
    this.txtChildName = txtChildName;
    this.unidadAltura = unidadAltura;
    this.unidadIMC = unidadIMC;
    this.unidadPC = unidadPC;
    this.unidadPeso = unidadPeso;
    this.weight = weight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build layout
   * parameters from, and nothing is attached.
   */
  @NonNull
  public static ChildRowBetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildRowBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the inflated CardView itself rather than the
    // parent. That keeps bind working on the row's own root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.child_row_beta, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Checks that every required child exists before building the binding, so callers never get a
   * null field. Example: if btn_medidas is absent, the bmi lookup succeeds, then id is set to
   * R.id.btn_medidas and the lookup returns null. The exception names btn_medidas even when later
   * views are missing too.
   */
  @NonNull
  public static ChildRowBetaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step writes its ID into id before searching, so after a break the variable still holds
    // the ID that failed.
    missingId: {
      id = R.id.bmi;
      TextView bmi = ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.btn_medidas;
      MaterialButton btnMedidas = ViewBindings.findChildViewById(rootView, id);
      if (btnMedidas == null) {
        break missingId;
      }

      id = R.id.btn_seguimiento;
      MaterialButton btnSeguimiento = ViewBindings.findChildViewById(rootView, id);
      if (btnSeguimiento == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root type fails this cast with ClassCastException,
      // after the button lookups and before the remaining ones.
      CardView cardContainer = (CardView) rootView;

      id = R.id.fechaUltimaAltura;
      TextView fechaUltimaAltura = ViewBindings.findChildViewById(rootView, id);
      if (fechaUltimaAltura == null) {
        break missingId;
      }

      id = R.id.fechaUltimoIMC;
      TextView fechaUltimoIMC = ViewBindings.findChildViewById(rootView, id);
      if (fechaUltimoIMC == null) {
        break missingId;
      }

      id = R.id.fechaUltimoPC;
      TextView fechaUltimoPC = ViewBindings.findChildViewById(rootView, id);
      if (fechaUltimoPC == null) {
        break missingId;
      }

      id = R.id.fechaUltimoPeso;
      TextView fechaUltimoPeso = ViewBindings.findChildViewById(rootView, id);
      if (fechaUltimoPeso == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.measuresContainer;
      LinearLayout measuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (measuresContainer == null) {
        break missingId;
      }

      id = R.id.perimeter;
      TextView perimeter = ViewBindings.findChildViewById(rootView, id);
      if (perimeter == null) {
        break missingId;
      }

      id = R.id.resumeKidImage;
      CircleImageView resumeKidImage = ViewBindings.findChildViewById(rootView, id);
      if (resumeKidImage == null) {
        break missingId;
      }

      id = R.id.tendenciaAltura;
      AppCompatImageView tendenciaAltura = ViewBindings.findChildViewById(rootView, id);
      if (tendenciaAltura == null) {
        break missingId;
      }

      id = R.id.tendenciaIMC;
      AppCompatImageView tendenciaIMC = ViewBindings.findChildViewById(rootView, id);
      if (tendenciaIMC == null) {
        break missingId;
      }

      id = R.id.tendenciaPC;
      AppCompatImageView tendenciaPC = ViewBindings.findChildViewById(rootView, id);
      if (tendenciaPC == null) {
        break missingId;
      }

      id = R.id.tendenciaPeso;
      AppCompatImageView tendenciaPeso = ViewBindings.findChildViewById(rootView, id);
      if (tendenciaPeso == null) {
        break missingId;
      }

      id = R.id.txtChildAge;
      TextView txtChildAge = ViewBindings.findChildViewById(rootView, id);
      if (txtChildAge == null) {
        break missingId;
      }

      id = R.id.txt_childName;
      TextView txtChildName = ViewBindings.findChildViewById(rootView, id);
      if (txtChildName == null) {
        break missingId;
      }

      id = R.id.unidadAltura;
      TextView unidadAltura = ViewBindings.findChildViewById(rootView, id);
      if (unidadAltura == null) {
        break missingId;
      }

      id = R.id.unidadIMC;
      TextView unidadIMC = ViewBindings.findChildViewById(rootView, id);
      if (unidadIMC == null) {
        break missingId;
      }

      id = R.id.unidadPC;
      TextView unidadPC = ViewBindings.findChildViewById(rootView, id);
      if (unidadPC == null) {
        break missingId;
      }

      id = R.id.unidadPeso;
      TextView unidadPeso = ViewBindings.findChildViewById(rootView, id);
      if (unidadPeso == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ChildRowBetaBinding((CardView) rootView, bmi, btnMedidas, btnSeguimiento,
          cardContainer, fechaUltimaAltura, fechaUltimoIMC, fechaUltimoPC, fechaUltimoPeso, height,
          measuresContainer, perimeter, resumeKidImage, tendenciaAltura, tendenciaIMC, tendenciaPC,
          tendenciaPeso, txtChildAge, txtChildName, unidadAltura, unidadIMC, unidadPC, unidadPeso,
          weight);
    }
    // getResourceName turns the numeric ID into its full name, such as
    // com.dravitec.childgrowthstandards:id/weight, so the message points at the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull return of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
