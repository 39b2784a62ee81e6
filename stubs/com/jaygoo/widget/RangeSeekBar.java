// Stand-in for jaygoo RangeSeekBar written for this project: a View that keeps its left/right
// progress values and indicator format (readable through the getters); it draws nothing and
// cannot be dragged.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
  private float leftValue;
  private float rightValue;
  private String indicatorTextDecimalFormat;

  public RangeSeekBar(Context context) { this(context, null); }
  public RangeSeekBar(Context context, AttributeSet attrs) { super(context, attrs); }

  public void setProgress(float value) { leftValue = value; }
  public void setProgress(float leftValue, float rightValue) {
    this.leftValue = leftValue;
    this.rightValue = rightValue;
  }
  public float getLeftValue() { return leftValue; }
  public float getRightValue() { return rightValue; }
  public String getIndicatorTextDecimalFormat() { return indicatorTextDecimalFormat; }
  public void setIndicatorTextDecimalFormat(String format) { indicatorTextDecimalFormat = format; }
}
