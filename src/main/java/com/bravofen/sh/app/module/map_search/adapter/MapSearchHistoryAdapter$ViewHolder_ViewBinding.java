/*
 * Fills a search history row holder's two text fields from its item view, and clears them again in
 * unbind. The binding can be cleared only once.
 */
package com.bravofen.sh.app.module.map_search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class MapSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MapSearchHistoryAdapter.ViewHolder target;

  @UiThread
  public MapSearchHistoryAdapter$ViewHolder_ViewBinding(MapSearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both text views are required. A row layout missing either id, or holding a view of the wrong
    // type, fails while the holder is being constructed.
    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
    target.tvSearchAddress = Utils.findRequiredViewAsType(source, R.id.tv_search_address, "field 'tvSearchAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchHistoryAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields so that a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchName = null;
    target.tvSearchAddress = null;
  }
}
