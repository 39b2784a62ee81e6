// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: holds its entries and
// label and keeps every style value as set; nothing is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
  /**
   * Only LINEAR exists here; the library's Mode also has stepped, cubic bezier and horizontal
   * bezier modes.
   */
  public enum Mode { LINEAR }

  private final List<Entry> values;
  private String label;
  private List<Integer> colors = new ArrayList<>();
  private float lineWidth = 1f;
  private int fillColor = Color.BLUE;
  private boolean drawFilled;
  private int circleColor = Color.BLUE;
  private boolean drawCircles = true;
  private boolean drawCircleHole = true;
  private float[] dash;
  private Mode mode = Mode.LINEAR;
  private boolean drawValues = true;
  private float valueTextSize = 10f;
  private int valueTextColor = Color.BLACK;
  private boolean highlightEnabled = true;
  private int highLightColor = Color.BLACK;

  public LineDataSet(List<Entry> values, String label) {
    this.values = values != null ? values : new ArrayList<>();
    this.label = label;
    colors.add(Color.BLUE);
  }

  public List<Entry> getValues() { return values; }
  @Override public String getLabel() { return label; }
  public void setLabel(String label) { this.label = label; }
  @Override public int getEntryCount() { return values.size(); }
  @Override public Entry getEntryForIndex(int index) { return values.get(index); }

  public List<Integer> getColors() { return colors; }
  public int getColor() { return colors.get(0); }
  public void setColor(int color) { setColors(color); }
  public void setColors(int... colors) {
    this.colors = new ArrayList<>();
    for (int c : colors) this.colors.add(c);
  }
  public float getLineWidth() { return lineWidth; }
  /**
   * Stores the width as given; the library clamps it to between 0 and 10 and converts it from dp
   * to pixels.
   */
  public void setLineWidth(float width) { lineWidth = width; }
  public int getFillColor() { return fillColor; }
  public void setFillColor(int color) { fillColor = color; }
  public boolean isDrawFilled() { return drawFilled; }
  public void setDrawFilled(boolean filled) { drawFilled = filled; }
  public int getCircleColor() { return circleColor; }
  public void setCircleColor(int color) { circleColor = color; }
  public boolean isDrawCirclesEnabled() { return drawCircles; }
  public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
  public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
  public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
  // Keeps {line length, space length, phase}.
  public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    dash = new float[] {lineLength, spaceLength, phase};
  }
  public boolean isDashedLineEnabled() { return dash != null; }
  public Mode getMode() { return mode; }
  public void setMode(Mode mode) { this.mode = mode; }
  public boolean isDrawValuesEnabled() { return drawValues; }
  public void setDrawValues(boolean enabled) { drawValues = enabled; }
  public float getValueTextSize() { return valueTextSize; }
  /**
   * Stores the size as given, while the library converts it from dp to pixels.
   */
  public void setValueTextSize(float size) { valueTextSize = size; }
  public int getValueTextColor() { return valueTextColor; }
  public void setValueTextColor(int color) { valueTextColor = color; }
  public boolean isHighlightEnabled() { return highlightEnabled; }
  public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
  public int getHighLightColor() { return highLightColor; }
  public void setHighLightColor(int color) { highLightColor = color; }
}
