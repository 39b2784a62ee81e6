// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: a RelativeLayout that
// inflates the given layout into itself; subclasses fill it in refreshContent, whose base measures
// and lays it out at its content's size. It is not drawn by the chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
  public MarkerView(Context context, int layoutResource) {
    super(context);
    LayoutInflater.from(context).inflate(layoutResource, this);
  }

  @Override public MPPointF getOffset() { return new MPPointF(0f, 0f); }

  @Override public void refreshContent(Entry e, Highlight highlight) {
    measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
  }
}
