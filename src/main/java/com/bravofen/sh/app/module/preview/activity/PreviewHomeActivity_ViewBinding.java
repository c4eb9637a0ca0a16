/*
 * Binds the annotated fields and click handler of PreviewHomeActivity to the views of a layout.
 * The constructor looks up each view by id, failing if one is missing or of the wrong type. It
 * also sends clicks on the back and right buttons to onViewClicked through a debouncing listener.
 * unbind undoes this once, clearing the fields and both listeners.
 */
package com.bravofen.sh.app.module.preview.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

public class PreviewHomeActivity_ViewBinding implements Unbinder {
  public PreviewHomeActivity target;

  /**
   * Kept so that unbind can remove the click listeners from the same views they were set on.
   */
  public View tvRightView;

  public View ivBackView;

  @UiThread
  public PreviewHomeActivity_ViewBinding(PreviewHomeActivity target) {
    // With no root given, the whole window decor view of the activity is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewHomeActivity_ViewBinding(final PreviewHomeActivity target, View source) {
    this.target = target;

    target.wbPreview = Utils.findRequiredViewAsType(source, R.id.wb_preview, "field 'wbPreview'", WebView.class);
    target.pvPreview = Utils.findRequiredViewAsType(source, R.id.pv_preview, "field 'pvPreview'", PhotoView.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    View view;
    // tv_right is both a field and a click target, so it is found as a plain View, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pdfPreview = Utils.findRequiredViewAsType(source, R.id.pdf_preview, "field 'pdfPreview'", PDFView.class);
    // iv_back has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewHomeActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPreview = null;
    target.pvPreview = null;
    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.tvRight = null;
    target.pdfPreview = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
