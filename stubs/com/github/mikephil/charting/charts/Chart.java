// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: a plain View that keeps
// its data, x axis, legend, description, marker and no-data text; it draws nothing and ignores
// animations, offsets and no-data styling.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;

public abstract class Chart<T> extends View {
  private T data;
  private XAxis xAxis = new XAxis();
  private Legend legend = new Legend();
  private Description description = new Description();
  private IMarker marker;
  private String noDataText = "No chart data available.";
  private boolean touchEnabled = true;

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public T getData() { return data; }
  public void setData(T data) { this.data = data; invalidate(); }
  // Drops the data, as the library's clear() does.
  public void clear() { data = null; invalidate(); }
  public XAxis getXAxis() { return xAxis; }
  public Legend getLegend() { return legend; }
  public Description getDescription() { return description; }
  public void setDescription(Description description) { this.description = description; }
  public IMarker getMarker() { return marker; }
  public void setMarker(IMarker marker) { this.marker = marker; }
  public String getNoDataText() { return noDataText; }
  public void setNoDataText(String text) { noDataText = text; }
  public boolean isTouchEnabled() { return touchEnabled; }
  public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
  public void setNoDataTextColor(int color) {}
  public void setNoDataTextTypeface(Typeface tf) {}
  public void setExtraOffsets(float left, float top, float right, float bottom) {}
  public void animateXY(int durationX, int durationY) {}
}
