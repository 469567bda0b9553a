/*
 * Exposes the alarm people screen's views as final fields: a card photo, many TextViews inside a
 * ScrollView, and two LinearLayouts each paired with a plain View. The subclass sets all of them
 * once.
 */
package com.galnelia.personcheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class ActivityAlarmPeopleBinding extends ViewDataBinding {
  /**
   * ivCardPhoto is the only image view; the subclass takes it from slot 3.
   */
  @NonNull
  public final ImageView ivCardPhoto;

  /**
   * lineZbrname and lineZbrtel are typed as plain View, so only generic View methods such as
   * setVisibility are reachable through them.
   */
  @NonNull
  public final View lineZbrname;

  @NonNull
  public final View lineZbrtel;

  @NonNull
  public final LinearLayout llZbrname;

  @NonNull
  public final LinearLayout llZbrtel;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlarmcause;

  @NonNull
  public final TextView tvAlarmtype;

  @NonNull
  public final TextView tvAlarmtypeTypeDetails;

  @NonNull
  public final TextView tvHjdaddress;

  @NonNull
  public final TextView tvIdcard;

  @NonNull
  public final TextView tvNameSexNationBirthday;

  @NonNull
  public final TextView tvXzdaddress;

  @NonNull
  public final TextView tvZbrname;

  @NonNull
  public final TextView tvZbrtel;

  /**
   * Parameters follow alphabetical field order, not layout order, and the subclass reorders its
   * slots to fit, so adding a view means updating both lists.
   */
  protected ActivityAlarmPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCardPhoto, View lineZbrname, View lineZbrtel, LinearLayout llZbrname,
      LinearLayout llZbrtel, ScrollView sv, Toolbar toolbar, TextView tvAlarmcause,
      TextView tvAlarmtype, TextView tvAlarmtypeTypeDetails, TextView tvHjdaddress,
      TextView tvIdcard, TextView tvNameSexNationBirthday, TextView tvXzdaddress,
      TextView tvZbrname, TextView tvZbrtel) {
    // _localFieldCount is 0 here because the screen tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardPhoto = ivCardPhoto;
    this.lineZbrname = lineZbrname;
    this.lineZbrtel = lineZbrtel;
    this.llZbrname = llZbrname;
    this.llZbrtel = llZbrtel;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvAlarmcause = tvAlarmcause;
    this.tvAlarmtype = tvAlarmtype;
    this.tvAlarmtypeTypeDetails = tvAlarmtypeTypeDetails;
    this.tvHjdaddress = tvHjdaddress;
    this.tvIdcard = tvIdcard;
    this.tvNameSexNationBirthday = tvNameSexNationBirthday;
    this.tvXzdaddress = tvXzdaddress;
    this.tvZbrname = tvZbrname;
    this.tvZbrtel = tvZbrtel;
  }
}
