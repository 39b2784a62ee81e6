// Stand-in for MPAndroidChart-Realm written for this project: a LineDataSet built from plain
// entries (no Realm results are read); the type parameter only names the row type.
package com.github.mikephil.charting.data.realm.implementation;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

public class RealmLineDataSet<T> extends LineDataSet {
  public RealmLineDataSet(List<Entry> values, String label) { super(values, label); }
}
