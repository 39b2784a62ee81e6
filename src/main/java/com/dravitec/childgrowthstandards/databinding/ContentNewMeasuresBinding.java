/*
 * Binds the content_new_measures layout, a LinearLayoutCompat root with 21 required child views.
 * The children are text input layouts and text fields, radio buttons and groups, buttons, a date
 * field and a picture. inflate builds the tree from that resource and passes it to bind, which
 * looks up each child by id in a fixed order and only then calls the private constructor. Every
 * field is final and non-null once a binding exists, so callers can read any view without checks.
 * If any child is absent, no binding is made and a NullPointerException names the first missing
 * id.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentNewMeasuresBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as TextInputLayout, while txtAltura is the TextInputEditText. cabezaHelpTxt, imcHelpTxt
   * and pesoHelpTxt follow the same split with their txt fields.
   */
  @NonNull
  public final TextInputLayout alturaHelpTxt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputLayout cabezaHelpTxt;

  /**
   * A FloatingActionButton, unlike btnSave, which is a MaterialButton.
   */
  @NonNull
  public final FloatingActionButton calendar;

  @NonNull
  public final TextView childName;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, not from the platform or
   * Material.
   */
  @NonNull
  public final CircleImageView childPicture;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextInputLayout imcHelpTxt;

  /**
   * Despite the label prefix, this is an editable TextInputEditText.
   */
  @NonNull
  public final TextInputEditText labelFechaNacimiento;

  @NonNull
  public final TextInputLayout pesoHelpTxt;

  @NonNull
  public final RadioButton rbCm;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbKg;

  @NonNull
  public final RadioButton rbLb;

  @NonNull
  public final RadioGroup rgroupUnidadLongitud;

  @NonNull
  public final RadioGroup rgroupUnidadPeso;

  @NonNull
  public final TextInputEditText txtAltura;

  @NonNull
  public final TextInputEditText txtCabeza;

  /**
   * A plain EditText, unlike the other txt fields, which are all TextInputEditText.
   */
  @NonNull
  public final EditText txtDate;

  @NonNull
  public final TextInputEditText txtImc;

  @NonNull
  public final TextInputEditText txtPeso;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ContentNewMeasuresBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputLayout alturaHelpTxt, @NonNull MaterialButton btnSave,
      @NonNull TextInputLayout cabezaHelpTxt, @NonNull FloatingActionButton calendar,
      @NonNull TextView childName, @NonNull CircleImageView childPicture,
      @NonNull LinearLayout dateContainer, @NonNull TextInputLayout imcHelpTxt,
      @NonNull TextInputEditText labelFechaNacimiento, @NonNull TextInputLayout pesoHelpTxt,
      @NonNull RadioButton rbCm, @NonNull RadioButton rbIn, @NonNull RadioButton rbKg,
      @NonNull RadioButton rbLb, @NonNull RadioGroup rgroupUnidadLongitud,
      @NonNull RadioGroup rgroupUnidadPeso, @NonNull TextInputEditText txtAltura,
      @NonNull TextInputEditText txtCabeza, @NonNull EditText txtDate,
      @NonNull TextInputEditText txtImc, @NonNull TextInputEditText txtPeso) {
    // Each field takes its argument as is, with no wrapping, so the binding reads the same live
    // views that are in the tree.
    this.rootView = rootView;
    this.alturaHelpTxt = alturaHelpTxt;
    this.btnSave = btnSave;
    this.cabezaHelpTxt = cabezaHelpTxt;
    this.calendar = calendar;
    this.childName = childName;
    this.childPicture = childPicture;
    this.dateContainer = dateContainer;
    this.imcHelpTxt = imcHelpTxt;
    this.labelFechaNacimiento = labelFechaNacimiento;
    this.pesoHelpTxt = pesoHelpTxt;
    this.rbCm = rbCm;
    this.rbIn = rbIn;
    this.rbKg = rbKg;
    this.rbLb = rbLb;
    this.rgroupUnidadLongitud = rgroupUnidadLongitud;
    this.rgroupUnidadPeso = rgroupUnidadPeso;
    this.txtAltura = txtAltura;
    this.txtCabeza = txtCabeza;
    this.txtDate = txtDate;
    this.txtImc = txtImc;
    this.txtPeso = txtPeso;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewMeasuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewMeasuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the inflater returns the new root and not the parent. The
    // root is added to the parent below when requested.
    View root = inflater.inflate(R.layout.content_new_measures, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewMeasuresBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written, so when several views are missing only the first is
    // reported. For example, if both btnSave and txtPeso are absent, the message names btnSave,
    // which is checked second, and the txtPeso lookup, which comes last, is never reached.
    missingId: {
      id = R.id.altura_help_txt;
      // The result is assigned to the declared type. A view with this id but a different class
      // throws ClassCastException here instead of taking the missing-id path.
      TextInputLayout alturaHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (alturaHelpTxt == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cabeza_help_txt;
      TextInputLayout cabezaHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (cabezaHelpTxt == null) {
        break missingId;
      }

      id = R.id.calendar;
      FloatingActionButton calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.childName;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.childPicture;
      CircleImageView childPicture = ViewBindings.findChildViewById(rootView, id);
      if (childPicture == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.imc_help_txt;
      TextInputLayout imcHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (imcHelpTxt == null) {
        break missingId;
      }

      id = R.id.label_fecha_nacimiento;
      TextInputEditText labelFechaNacimiento = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtDate;
      EditText txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      // Reached only after all 21 lookups succeed. The root itself must also be a
      // LinearLayoutCompat, or this cast throws.
      return new ContentNewMeasuresBinding((LinearLayoutCompat) rootView, alturaHelpTxt, btnSave,
          cabezaHelpTxt, calendar, childName, childPicture, dateContainer, imcHelpTxt,
          labelFechaNacimiento, pesoHelpTxt, rbCm, rbIn, rbKg, rbLb, rgroupUnidadLongitud,
          rgroupUnidadPeso, txtAltura, txtCabeza, txtDate, txtImc, txtPeso);
    }
    // getResourceName converts the failed lookup's integer id into the resource's full name, so
    // the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
