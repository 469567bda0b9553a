/*
 * Exposes the about screen's toolbar, content area and app-name label as final fields, filled once
 * by the subclass from the inflated view.
 */
package com.galnelia.personcheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView textViewAppName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount counts the observable fields the layout tracks; this screen's subclass passes
   * 0.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlContent, TextView textViewAppName, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.textViewAppName = textViewAppName;
    this.toolbar = toolbar;
  }
}
