// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: a left or right y axis,
// its settings kept as set (nothing is drawn).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  public enum AxisDependency { LEFT, RIGHT }

  private final AxisDependency axisDependency;
  private boolean drawZeroLine;

  public YAxis(AxisDependency axis) { axisDependency = axis; }

  public AxisDependency getAxisDependency() { return axisDependency; }
  public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
  public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }
}
