// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: what a chart marker
// offers (the stand-in chart never draws it).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
  MPPointF getOffset();

  void refreshContent(Entry e, Highlight highlight);
}
