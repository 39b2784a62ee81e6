/*
 * Holds typed references to the views of the content_details layout, whose root is a
 * LinearLayoutCompat. The inflate overloads create the layout and delegate to bind. bind looks up
 * each required child by ID in declaration order and either builds the binding through the private
 * constructor or throws. A caller therefore never sees a binding with missing views. All public
 * fields are final and assigned once, so the binding stays tied to the tree it was built from.
 * Unlike the row binding, every public field here is found by ID, and none is the root itself.
 */
package com.dravitec.childgrowthstandards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitec.childgrowthstandards.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private. getRoot narrows the
 * ViewBinding return type to LinearLayoutCompat.
 */
public final class ContentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout cardActionSeguimiento;

  @NonNull
  public final LinearLayout cardGraficos;

  /**
   * The ID fechaUltimoIMC is also bound by ChildRowBetaBinding. Each binding searches only beneath
   * its own root, so the shared name does not make one layout's lookup find the other's view.
   */
  @NonNull
  public final TextView fechaUltimoIMC;

  @NonNull
  public final TextView fechaUltimoPTalla;

  @NonNull
  public final LinearLayout measuresContainer;

  @NonNull
  public final CircleImageView resumeKidImage;

  /**
   * row1 to row5 are separate required lookups in bind. None is reached through another, so each
   * must exist under the root on its own.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  /**
   * textView, textView4, textView5 and textView8 are bound by IDs spelled exactly as these fields.
   * Each is required like every other view.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtAltura;

  @NonNull
  public final TextView txtAvisoAltura;

  @NonNull
  public final TextView txtAvisoIMC;

  @NonNull
  public final TextView txtAvisoPC;

  @NonNull
  public final TextView txtAvisoPeso;

  @NonNull
  public final TextView txtAvisoPtalla;

  @NonNull
  public final TextView txtChildAge;

  /**
   * Bound from R.id.txt_childName. The ID is spelled differently from this field, so search the
   * layout for txt_childName, not txtChildName.
   */
  @NonNull
  public final TextView txtChildName;

  @NonNull
  public final TextView txtFechaUltimaAltura;

  @NonNull
  public final TextView txtFechaUltimoPC;

  @NonNull
  public final TextView txtFechaUltimoPeso;

  @NonNull
  public final TextView txtIMC;

  @NonNull
  public final TextView txtPC;

  @NonNull
  public final TextView txtPTalla;

  @NonNull
  public final TextView txtPeso;

  /**
   * Only stores references. The arguments must stay in the order bind passes them, since many
   * share the TextView type and a swapped pair would still compile.
   */
  private ContentDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout cardActionSeguimiento, @NonNull LinearLayout cardGraficos,
      @NonNull TextView fechaUltimoIMC, @NonNull TextView fechaUltimoPTalla,
      @NonNull LinearLayout measuresContainer, @NonNull CircleImageView resumeKidImage,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull LinearLayout row5, @NonNull TextView textView,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView8,
      @NonNull TextView txtAltura, @NonNull TextView txtAvisoAltura, @NonNull TextView txtAvisoIMC,
      @NonNull TextView txtAvisoPC, @NonNull TextView txtAvisoPeso, @NonNull TextView txtAvisoPtalla,
      @NonNull TextView txtChildAge, @NonNull TextView txtChildName,
      @NonNull TextView txtFechaUltimaAltura, @NonNull TextView txtFechaUltimoPC,
      @NonNull TextView txtFechaUltimoPeso, @NonNull TextView txtIMC, @NonNull TextView txtPC,
      @NonNull TextView txtPTalla, @NonNull TextView txtPeso) {
    this.rootView = rootView;
    this.cardActionSeguimiento = cardActionSeguimiento;
    this.cardGraficos = cardGraficos;
    this.fechaUltimoIMC = fechaUltimoIMC;
    this.fechaUltimoPTalla = fechaUltimoPTalla;
    this.measuresContainer = measuresContainer;
    this.resumeKidImage = resumeKidImage;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.txtAltura = txtAltura;
    this.txtAvisoAltura = txtAvisoAltura;
    this.txtAvisoIMC = txtAvisoIMC;
    this.txtAvisoPC = txtAvisoPC;
    this.txtAvisoPeso = txtAvisoPeso;
    this.txtAvisoPtalla = txtAvisoPtalla;
    this.txtChildAge = txtChildAge;
    this.txtChildName = txtChildName;
    this.txtFechaUltimaAltura = txtFechaUltimaAltura;
    this.txtFechaUltimoPC = txtFechaUltimoPC;
    this.txtFechaUltimoPeso = txtFechaUltimoPeso;
    this.txtIMC = txtIMC;
    this.txtPC = txtPC;
    this.txtPTalla = txtPTalla;
    this.txtPeso = txtPeso;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the LinearLayoutCompat root rather than the
    // parent, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.content_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. Attaching
    // happens before bind, so a later missing-view exception leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if row3 is missing, the lookups up to row2 succeed, then id becomes R.id.row3 and the
   * search returns null. The block is left, and the message names row3; views after it are never
   * searched.
   */
  @NonNull
  public static ContentDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup stores its ID in id first, so after break id is the ID of the view not found.
    missingId: {
      id = R.id.card_action_seguimiento;
      LinearLayout cardActionSeguimiento = ViewBindings.findChildViewById(rootView, id);
      if (cardActionSeguimiento == null) {
        break missingId;
      }

      id = R.id.card_graficos;
      LinearLayout cardGraficos = ViewBindings.findChildViewById(rootView, id);
      if (cardGraficos == null) {
        break missingId;
      }

      id = R.id.fechaUltimoIMC;
      TextView fechaUltimoIMC = ViewBindings.findChildViewById(rootView, id);
      if (fechaUltimoIMC == null) {
        break missingId;
      }

      id = R.id.fechaUltimoPTalla;
      TextView fechaUltimoPTalla = ViewBindings.findChildViewById(rootView, id);
      if (fechaUltimoPTalla == null) {
        break missingId;
      }

      id = R.id.measuresContainer;
      LinearLayout measuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (measuresContainer == null) {
        break missingId;
      }

      id = R.id.resumeKidImage;
      CircleImageView resumeKidImage = ViewBindings.findChildViewById(rootView, id);
      if (resumeKidImage == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txtAltura;
      TextView txtAltura = ViewBindings.findChildViewById(rootView, id);
      if (txtAltura == null) {
        break missingId;
      }

      id = R.id.txtAvisoAltura;
      TextView txtAvisoAltura = ViewBindings.findChildViewById(rootView, id);
      if (txtAvisoAltura == null) {
        break missingId;
      }

      id = R.id.txtAvisoIMC;
      TextView txtAvisoIMC = ViewBindings.findChildViewById(rootView, id);
      if (txtAvisoIMC == null) {
        break missingId;
      }

      id = R.id.txtAvisoPC;
      TextView txtAvisoPC = ViewBindings.findChildViewById(rootView, id);
      if (txtAvisoPC == null) {
        break missingId;
      }

      id = R.id.txtAvisoPeso;
      TextView txtAvisoPeso = ViewBindings.findChildViewById(rootView, id);
      if (txtAvisoPeso == null) {
        break missingId;
      }

      id = R.id.txtAvisoPtalla;
      TextView txtAvisoPtalla = ViewBindings.findChildViewById(rootView, id);
      if (txtAvisoPtalla == null) {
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

      id = R.id.txtFechaUltimaAltura;
      TextView txtFechaUltimaAltura = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaUltimaAltura == null) {
        break missingId;
      }

      id = R.id.txtFechaUltimoPC;
      TextView txtFechaUltimoPC = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaUltimoPC == null) {
        break missingId;
      }

      id = R.id.txtFechaUltimoPeso;
      TextView txtFechaUltimoPeso = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaUltimoPeso == null) {
        break missingId;
      }

      id = R.id.txtIMC;
      TextView txtIMC = ViewBindings.findChildViewById(rootView, id);
      if (txtIMC == null) {
        break missingId;
      }

      id = R.id.txtPC;
      TextView txtPC = ViewBindings.findChildViewById(rootView, id);
      if (txtPC == null) {
        break missingId;
      }

      id = R.id.txtPTalla;
      TextView txtPTalla = ViewBindings.findChildViewById(rootView, id);
      if (txtPTalla == null) {
        break missingId;
      }

      id = R.id.txtPeso;
      TextView txtPeso = ViewBindings.findChildViewById(rootView, id);
      if (txtPeso == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. So a root of the wrong type that also
      // lacks a child reports the missing view first. With all children present it gives
      // ClassCastException instead.
      return new ContentDetailsBinding((LinearLayoutCompat) rootView, cardActionSeguimiento,
          cardGraficos, fechaUltimoIMC, fechaUltimoPTalla, measuresContainer, resumeKidImage, row1,
          row2, row3, row4, row5, textView, textView4, textView5, textView8, txtAltura,
          txtAvisoAltura, txtAvisoIMC, txtAvisoPC, txtAvisoPeso, txtAvisoPtalla, txtChildAge,
          txtChildName, txtFechaUltimaAltura, txtFechaUltimoPC, txtFechaUltimoPeso, txtIMC, txtPC,
          txtPTalla, txtPeso);
    }
    // getResourceName gives the full name, such as com.dravitec.childgrowthstandards:id/txtPeso,
    // so the message shows which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
