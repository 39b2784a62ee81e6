/*
 * Holds typed references to the views of the fila_medida layout, whose root is a MaterialCardView.
 * inflate inflates that layout and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind finds nine child views by id in a fixed order and stops at the first
 * one missing, throwing a NullPointerException that names it. The card container is not looked up
 * at all but taken from the root itself.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;
import com.google.android.material.card.MaterialCardView;

public final class FilaMedidaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView alturaMedida;

  @NonNull
  public final TextView cabezaMedida;

  /**
   * The same object as rootView. It is public so callers can reach the card directly, while
   * rootView itself is reached only through getRoot.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final TextView fechaMedida;

  @NonNull
  public final TextView imcMedida;

  @NonNull
  public final LinearLayout medidasValues;

  @NonNull
  public final TextView pesoMedida;

  @NonNull
  public final TextView unidadAlturaMedida;

  @NonNull
  public final TextView unidadCabezaMedida;

  @NonNull
  public final TextView unidadPesoMedida;

  /**
   * Private, so the only instances are those built by bind after every lookup has returned a
   * non-null view.
   */
  private FilaMedidaBinding(@NonNull MaterialCardView rootView, @NonNull TextView alturaMedida,
      @NonNull TextView cabezaMedida, @NonNull MaterialCardView cardContainer,
      @NonNull TextView fechaMedida, @NonNull TextView imcMedida,
      @NonNull LinearLayout medidasValues, @NonNull TextView pesoMedida,
      @NonNull TextView unidadAlturaMedida, @NonNull TextView unidadCabezaMedida,
      @NonNull TextView unidadPesoMedida) {
    this.rootView = rootView;
    this.alturaMedida = alturaMedida;
    this.cabezaMedida = cabezaMedida;
    this.cardContainer = cardContainer;
    this.fechaMedida = fechaMedida;
    this.imcMedida = imcMedida;
    this.medidasValues = medidasValues;
    this.pesoMedida = pesoMedida;
    this.unidadAlturaMedida = unidadAlturaMedida;
    this.unidadCabezaMedida = unidadCabezaMedida;
    this.unidadPesoMedida = unidadPesoMedida;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilaMedidaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilaMedidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching LayoutParams. Attaching stays false so the
    // row root, not the parent, is returned.
    View root = inflater.inflate(R.layout.fila_medida, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilaMedidaBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block, and id still holds the failed id for the
    // message after the block.
    missingId: {
      id = R.id.altura_medida;
      TextView alturaMedida = ViewBindings.findChildViewById(rootView, id);
      if (alturaMedida == null) {
        break missingId;
      }

      id = R.id.cabeza_medida;
      TextView cabezaMedida = ViewBindings.findChildViewById(rootView, id);
      if (cabezaMedida == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // rootView and would never match the root's own id. The cast throws ClassCastException if
      // the root is not a MaterialCardView.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.fecha_medida;
      TextView fechaMedida = ViewBindings.findChildViewById(rootView, id);
      if (fechaMedida == null) {
        break missingId;
      }

      id = R.id.imc_medida;
      TextView imcMedida = ViewBindings.findChildViewById(rootView, id);
      if (imcMedida == null) {
        break missingId;
      }

      id = R.id.medidas_values;
      LinearLayout medidasValues = ViewBindings.findChildViewById(rootView, id);
      if (medidasValues == null) {
        break missingId;
      }

      id = R.id.peso_medida;
      TextView pesoMedida = ViewBindings.findChildViewById(rootView, id);
      if (pesoMedida == null) {
        break missingId;
      }

      id = R.id.unidad_altura_medida;
      TextView unidadAlturaMedida = ViewBindings.findChildViewById(rootView, id);
      if (unidadAlturaMedida == null) {
        break missingId;
      }

      id = R.id.unidad_cabeza_medida;
      TextView unidadCabezaMedida = ViewBindings.findChildViewById(rootView, id);
      if (unidadCabezaMedida == null) {
        break missingId;
      }

      id = R.id.unidad_peso_medida;
      TextView unidadPesoMedida = ViewBindings.findChildViewById(rootView, id);
      if (unidadPesoMedida == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as cardContainer, so both fields refer to one
      // card.
      return new FilaMedidaBinding((MaterialCardView) rootView, alturaMedida, cabezaMedida,
          cardContainer, fechaMedida, imcMedida, medidasValues, pesoMedida, unidadAlturaMedida,
          unidadCabezaMedida, unidadPesoMedida);
    }
    // Names the first missing id in lookup order. For example, with imc_medida absent, the message
    // ends in id/imc_medida even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
