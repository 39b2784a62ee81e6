// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: a limit line's value,
// label and style, kept as set (nothing is drawn).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {
  public enum LimitLabelPosition { LEFT_TOP, RIGHT_TOP }

  private final float limit;
  private final String label;
  private float lineWidth = 2f;
  private int lineColor = Color.RED;
  private float[] dash;
  private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

  public LimitLine(float limit, String label) {
    this.limit = limit;
    this.label = label;
  }

  public float getLimit() { return limit; }
  public String getLabel() { return label; }
  public float getLineWidth() { return lineWidth; }
  public void setLineWidth(float width) { lineWidth = width; }
  public int getLineColor() { return lineColor; }
  public void setLineColor(int color) { lineColor = color; }
  // Keeps {line length, space length, phase}.
  public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    dash = new float[] {lineLength, spaceLength, phase};
  }
  public boolean isDashedLineEnabled() { return dash != null; }
  public LimitLabelPosition getLabelPosition() { return labelPosition; }
  public void setLabelPosition(LimitLabelPosition pos) { labelPosition = pos; }
}
