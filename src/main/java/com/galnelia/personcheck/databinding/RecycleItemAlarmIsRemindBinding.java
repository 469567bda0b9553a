/*
 * Abstract binding for a list row holding a checkbox and a text view; the concrete subclass finds
 * both views and passes them to this constructor.
 */
package com.galnelia.personcheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class RecycleItemAlarmIsRemindBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDic;

  @NonNull
  public final TextView tvDicValue;

  /**
   * The local field count tells the base class how many observable fields this layout watches.
   */
  protected RecycleItemAlarmIsRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDic, TextView tvDicValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDic = cbDic;
    this.tvDicValue = tvDicValue;
  }
}
