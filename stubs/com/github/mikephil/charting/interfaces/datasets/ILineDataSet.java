// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: what a line data set
// offers to LineData and the code.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
  String getLabel();

  int getEntryCount();

  Entry getEntryForIndex(int index);
}
