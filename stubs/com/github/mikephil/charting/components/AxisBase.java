// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: axis settings, value
// formatter and limit lines, kept as set (nothing is drawn; labels are not computed).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
  private final List<LimitLine> limitLines = new ArrayList<>();
  private IAxisValueFormatter valueFormatter;
  private float axisMinimum;
  private float granularity = 1f;
  private int axisLineColor = Color.GRAY;
  private int gridColor = Color.GRAY;
  private boolean drawGridLines = true;
  private boolean drawLabels = true;
  private boolean drawAxisLine = true;
  private boolean drawLimitLinesBehindData;

  /**
   * Returns null until a formatter is set, unlike the library, which supplies a default formatter.
   */
  public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
  public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }
  public float getAxisMinimum() { return axisMinimum; }
  /**
   * Only stores the value; the library also marks the minimum as custom, so that it overrides the
   * computed range.
   */
  public void setAxisMinimum(float min) { axisMinimum = min; }
  public float getGranularity() { return granularity; }
  public void setGranularity(float granularity) { this.granularity = granularity; }
  public int getAxisLineColor() { return axisLineColor; }
  public void setAxisLineColor(int color) { axisLineColor = color; }
  public int getGridColor() { return gridColor; }
  public void setGridColor(int color) { gridColor = color; }
  public boolean isDrawGridLinesEnabled() { return drawGridLines; }
  public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
  public boolean isDrawLabelsEnabled() { return drawLabels; }
  public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
  public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
  public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
  public boolean isDrawLimitLinesBehindDataEnabled() { return drawLimitLinesBehindData; }
  public void setDrawLimitLinesBehindData(boolean enabled) { drawLimitLinesBehindData = enabled; }
  public List<LimitLine> getLimitLines() { return limitLines; }
  public void addLimitLine(LimitLine l) { limitLines.add(l); }
  public void removeAllLimitLines() { limitLines.clear(); }
}
