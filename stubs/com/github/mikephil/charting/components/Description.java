// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: the chart's description
// text and its settings, kept as set (nothing is drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
  private String text = "Description Label";

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
}
