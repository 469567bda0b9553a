/*
 * Exposes nine views of a person-detail layout as public final fields: a toolbar, a scroll view, a
 * photo image view and six text views. A subclass sets them once from this constructor, after
 * locating them in the inflated tree.
 */
package com.galnelia.personcheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class ActivityNormalPeopleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCardPhoto;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCjlx;

  @NonNull
  public final TextView tvDjr;

  @NonNull
  public final TextView tvDjsj;

  @NonNull
  public final TextView tvIdcard;

  @NonNull
  public final TextView tvNameSexNationBirthday;

  @NonNull
  public final TextView tvXzdaddress;

  /**
   * Parameters follow the field names in alphabetical order, so a subclass must pass each view in
   * exactly this position.
   */
  protected ActivityNormalPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCardPhoto, ScrollView sv, Toolbar toolbar, TextView tvCjlx, TextView tvDjr, TextView tvDjsj, TextView tvIdcard, TextView tvNameSexNationBirthday, TextView tvXzdaddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardPhoto = ivCardPhoto;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvCjlx = tvCjlx;
    this.tvDjr = tvDjr;
    this.tvDjsj = tvDjsj;
    this.tvIdcard = tvIdcard;
    this.tvNameSexNationBirthday = tvNameSexNationBirthday;
    this.tvXzdaddress = tvXzdaddress;
  }
}
