// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: the x axis and its
// position, kept as set (nothing is drawn).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
  public enum XAxisPosition { TOP, BOTTOM }

  private XAxisPosition position = XAxisPosition.TOP;

  public XAxisPosition getPosition() { return position; }
  public void setPosition(XAxisPosition pos) { position = pos; }
}
