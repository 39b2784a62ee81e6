/*
 * Holds typed references to the views of the content_quick_check layout, so callers can reach each
 * view without their own lookups. inflate inflates the layout and hands the root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up thirty child views by id in a
 * fixed order and builds the object only when every one is found. The first absent view stops the
 * search and raises a NullPointerException naming its id. Every field is final and set once by the
 * private constructor, so the references never change for the life of a binding.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Callers can use it through the ViewBinding interface, which needs only getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class ContentQuickCheckBinding implements ViewBinding {
  /**
   * The inflated root, a ConstraintLayout. It is reached only through getRoot, unlike the child
   * views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextInputLayout alturaHelpTxt;

  @NonNull
  public final MaterialButton botonCurvas;

  @NonNull
  public final TextInputLayout cabezaHelpTxt;

  @NonNull
  public final LinearLayout contenedorFechaManual;

  @NonNull
  public final LinearLayout contenedorFechaNacimiento;

  @NonNull
  public final AppCompatImageView helpBtn;

  @NonNull
  public final TextInputLayout imcHelpTxt;

  @NonNull
  public final EditText labelFechaNacimiento;

  @NonNull
  public final TextInputLayout pesoHelpTxt;

  /**
   * Each radio button is held as its own reference, apart from the four RadioGroup fields below. A
   * button and its group are each looked up by their own id.
   */
  @NonNull
  public final RadioButton rbCm;

  @NonNull
  public final RadioButton rbFecha;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbKg;

  @NonNull
  public final RadioButton rbLb;

  @NonNull
  public final RadioButton rbManual;

  @NonNull
  public final RadioButton rbNiA;

  @NonNull
  public final RadioButton rbNiO;

  @NonNull
  public final RadioGroup rgroupGenero;

  @NonNull
  public final RadioGroup rgroupMetodoEdad;

  @NonNull
  public final RadioGroup rgroupUnidadLongitud;

  @NonNull
  public final RadioGroup rgroupUnidadPeso;

  @NonNull
  public final Spinner spinnerAOs;

  @NonNull
  public final Spinner spinnerEdadGestacional;

  @NonNull
  public final Spinner spinnerMeses;

  @NonNull
  public final Spinner spinnerSemanas;

  @NonNull
  public final TextInputEditText txtAltura;

  @NonNull
  public final TextInputEditText txtCabeza;

  @NonNull
  public final TextInputEditText txtImc;

  @NonNull
  public final TextInputEditText txtPeso;

  private ContentQuickCheckBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull TextInputLayout alturaHelpTxt, @NonNull MaterialButton botonCurvas,
      @NonNull TextInputLayout cabezaHelpTxt, @NonNull LinearLayout contenedorFechaManual,
      @NonNull LinearLayout contenedorFechaNacimiento, @NonNull AppCompatImageView helpBtn,
      @NonNull TextInputLayout imcHelpTxt, @NonNull EditText labelFechaNacimiento,
      @NonNull TextInputLayout pesoHelpTxt, @NonNull RadioButton rbCm, @NonNull RadioButton rbFecha,
      @NonNull RadioButton rbIn, @NonNull RadioButton rbKg, @NonNull RadioButton rbLb,
      @NonNull RadioButton rbManual, @NonNull RadioButton rbNiA, @NonNull RadioButton rbNiO,
      @NonNull RadioGroup rgroupGenero, @NonNull RadioGroup rgroupMetodoEdad,
      @NonNull RadioGroup rgroupUnidadLongitud, @NonNull RadioGroup rgroupUnidadPeso,
      @NonNull Spinner spinnerAOs, @NonNull Spinner spinnerEdadGestacional,
      @NonNull Spinner spinnerMeses, @NonNull Spinner spinnerSemanas,
      @NonNull TextInputEditText txtAltura, @NonNull TextInputEditText txtCabeza,
      @NonNull TextInputEditText txtImc, @NonNull TextInputEditText txtPeso) {
    this.rootView = rootView;
    this.adView = adView;
    this.alturaHelpTxt = alturaHelpTxt;
    this.botonCurvas = botonCurvas;
    this.cabezaHelpTxt = cabezaHelpTxt;
    this.contenedorFechaManual = contenedorFechaManual;
    this.contenedorFechaNacimiento = contenedorFechaNacimiento;
    this.helpBtn = helpBtn;
    this.imcHelpTxt = imcHelpTxt;
    this.labelFechaNacimiento = labelFechaNacimiento;
    this.pesoHelpTxt = pesoHelpTxt;
    this.rbCm = rbCm;
    this.rbFecha = rbFecha;
    this.rbIn = rbIn;
    this.rbKg = rbKg;
    this.rbLb = rbLb;
    this.rbManual = rbManual;
    this.rbNiA = rbNiA;
    this.rbNiO = rbNiO;
    this.rgroupGenero = rgroupGenero;
    this.rgroupMetodoEdad = rgroupMetodoEdad;
    this.rgroupUnidadLongitud = rgroupUnidadLongitud;
    this.rgroupUnidadPeso = rgroupUnidadPeso;
    this.spinnerAOs = spinnerAOs;
    this.spinnerEdadGestacional = spinnerEdadGestacional;
    this.spinnerMeses = spinnerMeses;
    this.spinnerSemanas = spinnerSemanas;
    this.txtAltura = txtAltura;
    this.txtCabeza = txtCabeza;
    this.txtImc = txtImc;
    this.txtPeso = txtPeso;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout through a
   * covariant return instead of plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With no parent, the inflater has nothing to build LayoutParams from,
   * so the root's layout_* attributes are not applied at this point.
   */
  @NonNull
  public static ContentQuickCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQuickCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it. Attaching is
    // always false, so the call returns the new root rather than the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.content_quick_check, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ContentQuickCheckBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the lookup that
    // failed, which the error message needs.
    int id;
    // Labelled block: each failed lookup breaks out to the throw at the end, and the return inside
    // is reached only when all thirty lookups succeed.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has this id.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.altura_help_txt;
      TextInputLayout alturaHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (alturaHelpTxt == null) {
        break missingId;
      }

      id = R.id.boton_curvas;
      MaterialButton botonCurvas = ViewBindings.findChildViewById(rootView, id);
      if (botonCurvas == null) {
        break missingId;
      }

      id = R.id.cabeza_help_txt;
      TextInputLayout cabezaHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (cabezaHelpTxt == null) {
        break missingId;
      }

      id = R.id.contenedor_fecha_manual;
      LinearLayout contenedorFechaManual = ViewBindings.findChildViewById(rootView, id);
      if (contenedorFechaManual == null) {
        break missingId;
      }

      id = R.id.contenedor_fecha_nacimiento;
      LinearLayout contenedorFechaNacimiento = ViewBindings.findChildViewById(rootView, id);
      if (contenedorFechaNacimiento == null) {
        break missingId;
      }

      id = R.id.help_btn;
      AppCompatImageView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.imc_help_txt;
      TextInputLayout imcHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (imcHelpTxt == null) {
        break missingId;
      }

      id = R.id.label_fecha_nacimiento;
      EditText labelFechaNacimiento = ViewBindings.findChildViewById(rootView, id);
      if (labelFechaNacimiento == null) {
        break missingId;
      }

      id = R.id.peso_help_txt;
      TextInputLayout pesoHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (pesoHelpTxt == null) {
        break missingId;
      }

      id = R.id.rb_cm;
      RadioButton rbCm = ViewBindings.findChildViewById(rootView, id);
      if (rbCm == null) {
        break missingId;
      }

      id = R.id.rb_fecha;
      RadioButton rbFecha = ViewBindings.findChildViewById(rootView, id);
      if (rbFecha == null) {
        break missingId;
      }

      id = R.id.rb_in;
      RadioButton rbIn = ViewBindings.findChildViewById(rootView, id);
      if (rbIn == null) {
        break missingId;
      }

      id = R.id.rb_kg;
      RadioButton rbKg = ViewBindings.findChildViewById(rootView, id);
      if (rbKg == null) {
        break missingId;
      }

      id = R.id.rb_lb;
      RadioButton rbLb = ViewBindings.findChildViewById(rootView, id);
      if (rbLb == null) {
        break missingId;
      }

      id = R.id.rb_manual;
      RadioButton rbManual = ViewBindings.findChildViewById(rootView, id);
      if (rbManual == null) {
        break missingId;
      }

      // Field rbNiA is bound to id rb_niña, and rbNiO below is bound to rb_niño. The link between
      // each field and its id exists only in these lookups.
      id = R.id.rb_niña;
      RadioButton rbNiA = ViewBindings.findChildViewById(rootView, id);
      if (rbNiA == null) {
        break missingId;
      }

      id = R.id.rb_niño;
      RadioButton rbNiO = ViewBindings.findChildViewById(rootView, id);
      if (rbNiO == null) {
        break missingId;
      }

      id = R.id.rgroup_genero;
      RadioGroup rgroupGenero = ViewBindings.findChildViewById(rootView, id);
      if (rgroupGenero == null) {
        break missingId;
      }

      id = R.id.rgroup_metodo_edad;
      RadioGroup rgroupMetodoEdad = ViewBindings.findChildViewById(rootView, id);
      if (rgroupMetodoEdad == null) {
        break missingId;
      }

      id = R.id.rgroup_unidad_longitud;
      RadioGroup rgroupUnidadLongitud = ViewBindings.findChildViewById(rootView, id);
      if (rgroupUnidadLongitud == null) {
        break missingId;
      }

      id = R.id.rgroup_unidad_peso;
      RadioGroup rgroupUnidadPeso = ViewBindings.findChildViewById(rootView, id);
      if (rgroupUnidadPeso == null) {
        break missingId;
      }

      id = R.id.spinner_años;
      Spinner spinnerAOs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAOs == null) {
        break missingId;
      }

      id = R.id.spinner_edad_gestacional;
      Spinner spinnerEdadGestacional = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEdadGestacional == null) {
        break missingId;
      }

      id = R.id.spinner_meses;
      Spinner spinnerMeses = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMeses == null) {
        break missingId;
      }

      id = R.id.spinner_semanas;
      Spinner spinnerSemanas = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSemanas == null) {
        break missingId;
      }

      id = R.id.txt_altura;
      TextInputEditText txtAltura = ViewBindings.findChildViewById(rootView, id);
      if (txtAltura == null) {
        break missingId;
      }

      id = R.id.txt_cabeza;
      TextInputEditText txtCabeza = ViewBindings.findChildViewById(rootView, id);
      if (txtCabeza == null) {
        break missingId;
      }

      id = R.id.txt_imc;
      TextInputEditText txtImc = ViewBindings.findChildViewById(rootView, id);
      if (txtImc == null) {
        break missingId;
      }

      id = R.id.txt_peso;
      TextInputEditText txtPeso = ViewBindings.findChildViewById(rootView, id);
      if (txtPeso == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though all lookups passed.
      return new ContentQuickCheckBinding((ConstraintLayout) rootView, adView, alturaHelpTxt,
          botonCurvas, cabezaHelpTxt, contenedorFechaManual, contenedorFechaNacimiento, helpBtn,
          imcHelpTxt, labelFechaNacimiento, pesoHelpTxt, rbCm, rbFecha, rbIn, rbKg, rbLb, rbManual,
          rbNiA, rbNiO, rgroupGenero, rgroupMetodoEdad, rgroupUnidadLongitud, rgroupUnidadPeso,
          spinnerAOs, spinnerEdadGestacional, spinnerMeses, spinnerSemanas, txtAltura, txtCabeza,
          txtImc, txtPeso);
    }
    // Turns the numeric id into its package:type/entry name. For example, a missing txt_peso is
    // reported as com.dravitec.childgrowthstandards:id/txt_peso instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If both rb_kg and txt_peso are
    // absent, the message names rb_kg, because rb_kg is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
