/*
 * Wires MapSearchActivity's annotated fields and click handler to views found by id, then undoes
 * that wiring in unbind. The constructor fills the four view fields and attaches click listeners
 * to the clear and back views, keeping those two views so unbind can detach the listeners later.
 * unbind may run only once per binding.
 */
package com.bravofen.sh.app.module.map_search.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class MapSearchActivity_ViewBinding implements Unbinder {
  public MapSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener it installs; the back view below is kept for
   * the same reason.
   */
  public View tvSearchHistoryCleanView;

  public View ivBackView;

  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // With no source view given, lookups search the activity's whole decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type, instead of leaving the field null.
    target.etMapSearch = Utils.findRequiredViewAsType(source, R.id.et_map_search, "field 'etMapSearch'", TextView.class);
    target.llAroundTop = Utils.findRequiredViewAsType(source, R.id.ll_around_top, "field 'llAroundTop'", LinearLayout.class);
    target.rvMapSearch = Utils.findRequiredViewAsType(source, R.id.rv_map_search, "field 'rvMapSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_history_clean, "field 'tvSearchHistoryClean' and method 'onViewClicked'");
    target.tvSearchHistoryClean = Utils.castView(view, R.id.tv_search_history_clean, "field 'tvSearchHistoryClean'", TextView.class);
    tvSearchHistoryCleanView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // being dispatched. Both the clear and back views end up in the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    MapSearchActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMapSearch = null;
    target.llAroundTop = null;
    target.rvMapSearch = null;
    target.tvSearchHistoryClean = null;

    // Listeners are removed so the views stop referring to the activity through these anonymous
    // callbacks.
    tvSearchHistoryCleanView.setOnClickListener(null);
    tvSearchHistoryCleanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
