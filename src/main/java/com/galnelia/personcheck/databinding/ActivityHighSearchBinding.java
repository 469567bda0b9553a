/*
 * Exposes the high search screen's views as final fields, set once by the subclass. These are two
 * EditTexts, three TextViews, four CheckBoxes, a Button, a content LinearLayout and a toolbar.
 */
package com.galnelia.personcheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityHighSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView checktimeMax;

  @NonNull
  public final TextView checktimeMin;

  /**
   * cxIsAlarm/cxIsNoAlarm and cxMan/cxWoman are independent CheckBoxes, so nothing here stops both
   * boxes of a pair from being checked.
   */
  @NonNull
  public final CheckBox cxIsAlarm;

  @NonNull
  public final CheckBox cxIsNoAlarm;

  @NonNull
  public final CheckBox cxMan;

  @NonNull
  public final CheckBox cxWoman;

  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etName;

  /**
   * etNation is typed TextView, not EditText, so EditText-only methods are not reachable through
   * this field without a cast.
   */
  @NonNull
  public final TextView etNation;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow alphabetical field order; the subclass picks the matching slot for each one.
   */
  protected ActivityHighSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSure, TextView checktimeMax, TextView checktimeMin, CheckBox cxIsAlarm,
      CheckBox cxIsNoAlarm, CheckBox cxMan, CheckBox cxWoman, EditText etIdcard, EditText etName,
      TextView etNation, LinearLayout llContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.checktimeMax = checktimeMax;
    this.checktimeMin = checktimeMin;
    this.cxIsAlarm = cxIsAlarm;
    this.cxIsNoAlarm = cxIsNoAlarm;
    this.cxMan = cxMan;
    this.cxWoman = cxWoman;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.etNation = etNation;
    this.llContent = llContent;
    this.toolbar = toolbar;
  }
}
