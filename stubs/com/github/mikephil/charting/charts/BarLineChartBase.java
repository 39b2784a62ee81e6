// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: adds the left and right
// axes and a zoom level (read through getScaleX/getScaleY, as the library does); drawing, dragging
// and centering are not done, and border/grid/drag switches are accepted and ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;

public abstract class BarLineChartBase<T> extends Chart<T> {
  private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
  private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
  private float zoomX = 1f;
  private float zoomY = 1f;

  public BarLineChartBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YAxis getAxisLeft() { return axisLeft; }
  public YAxis getAxisRight() { return axisRight; }

  // Each step scales by 1.4 around the centre, as the library's zoom buttons do.
  public void zoomIn() { zoom(1.4f, 1.4f, 0f, 0f); }
  public void zoomOut() { zoom(1 / 1.4f, 1 / 1.4f, 0f, 0f); }
  // Multiplies the current scale; the point (x, y) is not used here.
  public void zoom(float scaleX, float scaleY, float x, float y) {
    zoomX *= scaleX;
    zoomY *= scaleY;
    invalidate();
  }
  public void fitScreen() { zoomX = 1f; zoomY = 1f; invalidate(); }
  @Override public float getScaleX() { return zoomX; }
  @Override public float getScaleY() { return zoomY; }

  public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {}
  public void setAutoScaleMinMaxEnabled(boolean enabled) {}
  public void setDrawBorders(boolean enabled) {}
  public void setBorderColor(int color) {}
  public void setDrawGridBackground(boolean enabled) {}
  public void setDragEnabled(boolean enabled) {}
  public void setScaleEnabled(boolean enabled) {}
  public void setPinchZoom(boolean enabled) {}
}
