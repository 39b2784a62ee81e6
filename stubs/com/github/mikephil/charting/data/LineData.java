// Stand-in for MPAndroidChart (3.0.x-style API) written for this project: holds the chart's line
// data sets in order.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData {
  private final List<ILineDataSet> dataSets = new ArrayList<>();

  public LineData() {}

  public LineData(List<? extends ILineDataSet> dataSets) { this.dataSets.addAll(dataSets); }

  public List<ILineDataSet> getDataSets() { return dataSets; }
  public int getDataSetCount() { return dataSets.size(); }
  public ILineDataSet getDataSetByIndex(int index) { return dataSets.get(index); }
  public void addDataSet(ILineDataSet d) { dataSets.add(d); }
  public boolean contains(ILineDataSet d) { return dataSets.contains(d); }
}
