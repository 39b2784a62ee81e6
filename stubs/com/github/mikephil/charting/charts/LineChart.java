// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: a line chart that keeps
// its LineData and settings (see Chart, BarLineChartBase) and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {
  public LineChart(Context context) { this(context, null); }
  public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
}
