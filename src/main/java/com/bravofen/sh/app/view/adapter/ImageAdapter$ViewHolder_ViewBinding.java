/*
 * Wires an ImageAdapter.ViewHolder to its row view: the constructor looks up the picture and
 * placeholder ImageViews by id and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.bravofen.sh.app.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImageAdapter.ViewHolder target;

  @UiThread
  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivYanField = Utils.findRequiredViewAsType(source, R.id.iv_yan_field, "field 'ivYanField'", ImageView.class);
    target.ivYanFieldPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_yan_field_placeholder, "field 'ivYanFieldPlaceHolder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target before the fields makes a second unbind fail with
    // IllegalStateException instead of running twice.
    ImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYanField = null;
    target.ivYanFieldPlaceHolder = null;
  }
}
