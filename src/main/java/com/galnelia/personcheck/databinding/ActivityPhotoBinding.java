/*
 * Holds a toolbar and one image view of the photo layout as public final fields, filled once by a
 * subclass constructor.
 */
package com.galnelia.personcheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewPhoto, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPhoto = imageViewPhoto;
    this.toolbar = toolbar;
  }
}
