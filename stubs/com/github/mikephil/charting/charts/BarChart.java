// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: only the type the code
// tests for; it holds no bar data and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class BarChart extends BarLineChartBase<Object> {
  public BarChart(Context context) { this(context, null); }
  public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
}
