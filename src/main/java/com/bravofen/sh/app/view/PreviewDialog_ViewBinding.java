/*
 * Binds the views of a PreviewDialog's layout into its fields and sends clicks on the cancel
 * image, the reset row and the delete row to the dialog's one onViewClicked handler. The
 * constructor finds each view by id inside the given source view, casts it into the dialog's
 * field, and keeps the raw view here so that unbind can later detach its listener. unbind clears
 * all of this and may run only once per binding; a second call throws because target is already
 * null.
 */
package com.bravofen.sh.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PreviewDialog_ViewBinding implements Unbinder {
  public PreviewDialog target;

  public View ivPreviewCancelView;

  public View llPreviewResetView;

  public View llPreviewDeleteView;

  @UiThread
  public PreviewDialog_ViewBinding(PreviewDialog target) {
    // Searches the whole window's decor view, so every bound id must be somewhere in the dialog's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewDialog_ViewBinding(final PreviewDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, and the quoted description names the
    // field in the error.
    target.ivPreviewPhoto = Utils.findRequiredViewAsType(source, R.id.iv_preview_photo, "field 'ivPreviewPhoto'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.iv_preview_cancel, "field 'ivPreviewCancel' and method 'onViewClicked'");
    target.ivPreviewCancel = Utils.castView(view, R.id.iv_preview_cancel, "field 'ivPreviewCancel'", ImageView.class);
    ivPreviewCancelView = view;
    // The debouncing listener drops a repeat click that comes before the first one is handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_preview_reset, "field 'llPreviewReset' and method 'onViewClicked'");
    target.llPreviewReset = Utils.castView(view, R.id.ll_preview_reset, "field 'llPreviewReset'", LinearLayout.class);
    llPreviewResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_preview_delete, "field 'llPreviewDelete' and method 'onViewClicked'");
    target.llPreviewDelete = Utils.castView(view, R.id.ll_preview_delete, "field 'llPreviewDelete'", LinearLayout.class);
    llPreviewDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling target before the teardown makes any later unbind call fail the check above.
    this.target = null;

    target.ivPreviewPhoto = null;
    target.ivPreviewCancel = null;
    target.llPreviewReset = null;
    target.llPreviewDelete = null;

    // Listeners are removed through the views kept in this object, because the dialog's own fields
    // were nulled just above.
    ivPreviewCancelView.setOnClickListener(null);
    ivPreviewCancelView = null;

    llPreviewResetView.setOnClickListener(null);
    llPreviewResetView = null;

    llPreviewDeleteView.setOnClickListener(null);
    llPreviewDeleteView = null;

  }
}
