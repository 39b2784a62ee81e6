// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: the legend settings the
// code sets, kept as set (nothing is drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
  private boolean wordWrapEnabled;

  public boolean isWordWrapEnabled() { return wordWrapEnabled; }
  public void setWordWrapEnabled(boolean enabled) { wordWrapEnabled = enabled; }
}
