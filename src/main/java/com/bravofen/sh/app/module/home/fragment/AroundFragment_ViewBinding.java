/*
 * Connects one inflated layout to an AroundFragment. The constructor assigns sixteen view fields
 * by id and gives eight views a debounced click listener, each forwarding to target.onViewClicked.
 * unbind nulls those fields and detaches those listeners, so the views and the click routing are
 * released together. The constructor must run on the main thread after the layout is inflated and
 * before the fragment reads any bound field.
 */
package com.bravofen.sh.app.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.bravofen.sh.app.R;

/**
 * Binds views and click handlers from one inflated fragment_around into an AroundFragment. It can
 * be unbound only once.
 */
public class AroundFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind clears it. A null here is how unbind recognises a repeat call.
   */
  public AroundFragment target;

  /**
   * The views that got a click listener, kept so that unbind can detach it.
   */
  public View etAroundSearchView;

  public View llAroundParkTypeView;

  public View ivAroundListView;

  public View ivAroundListCloseView;

  public View llAroundLocationView;

  public View llAroundNotShowSituationView;

  public View llAroundEpayTypeView;

  public View llAroundLoadMoreView;

  @UiThread
  public AroundFragment_ViewBinding(final AroundFragment target, View source) {
    this.target = target;

    // One scratch variable serves every lookup that also needs a listener. The matching View field
    // keeps each of those views for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so a layout change fails at bind time rather than at first use. The quoted
    // text only shapes that message.
    target.llAroundTop = Utils.findRequiredViewAsType(source, R.id.ll_around_top, "field 'llAroundTop'", LinearLayout.class);
    target.mvAround = Utils.findRequiredViewAsType(source, R.id.mv_around, "field 'mvAround'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.iv_around_list, "field 'ivAroundList' and method 'onViewClicked'");
    // castView checks the type separately from the lookup above, so the error names the field when
    // the widget type is wrong.
    target.ivAroundList = Utils.castView(view, R.id.iv_around_list, "field 'ivAroundList'", ImageView.class);
    ivAroundListView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same method with the tapped view, so onViewClicked has to
        // branch on that view.
        target.onViewClicked(clicked);
      }
    });
    target.llAroundList = Utils.findRequiredViewAsType(source, R.id.ll_around_list, "field 'llAroundList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_around_list_close, "field 'ivAroundListClose' and method 'onViewClicked'");
    target.ivAroundListClose = Utils.castView(view, R.id.iv_around_list_close, "field 'ivAroundListClose'", ImageView.class);
    ivAroundListCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAround = Utils.findRequiredViewAsType(source, R.id.ll_around, "field 'llAround'", LinearLayout.class);
    target.rvAroundPark = Utils.findRequiredViewAsType(source, R.id.rv_around_park, "field 'rvAroundPark'", RecyclerView.class);
    // The search box is typed as TextView and gets a click listener, so tapping it goes through
    // onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.et_around_search, "field 'etAroundSearch' and method 'onViewClicked'");
    target.etAroundSearch = Utils.castView(view, R.id.et_around_search, "field 'etAroundSearch'", TextView.class);
    etAroundSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_around_load_more, "field 'llAroundLoadMore' and method 'onViewClicked'");
    target.llAroundLoadMore = Utils.castView(view, R.id.ll_around_load_more, "field 'llAroundLoadMore'", LinearLayout.class);
    llAroundLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The radio group and its three buttons get no listener here, so any reaction to checking them
    // must be set up by the fragment.
    target.rgAroundTab = Utils.findRequiredViewAsType(source, R.id.rg_around_tab, "field 'rgAroundTab'", RadioGroup.class);
    target.rbAroundMoney = Utils.findRequiredViewAsType(source, R.id.rb_around_money, "field 'rbAroundMoney'", RadioButton.class);
    target.rbAroundDistance = Utils.findRequiredViewAsType(source, R.id.rb_around_distance, "field 'rbAroundDistance'", RadioButton.class);
    target.rbAroundTotal = Utils.findRequiredViewAsType(source, R.id.rb_around_total, "field 'rbAroundTotal'", RadioButton.class);
    // These three images get no listener of their own. ll_around_epay_type, ll_around_park_type
    // and ll_around_not_show_situation below do.
    target.ivAroundEpayType = Utils.findRequiredViewAsType(source, R.id.iv_around_epay_type, "field 'ivAroundEpayType'", ImageView.class);
    target.ivAroundParkType = Utils.findRequiredViewAsType(source, R.id.iv_around_park_type, "field 'ivAroundParkType'", ImageView.class);
    target.ivAroundNotShowSituation = Utils.findRequiredViewAsType(source, R.id.iv_around_not_show_situation, "field 'ivAroundNotShowSituation'", ImageView.class);
    // These four have no field on the fragment. They are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_around_park_type, "method 'onViewClicked'");
    llAroundParkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_around_location, "method 'onViewClicked'");
    llAroundLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_around_not_show_situation, "method 'onViewClicked'");
    llAroundNotShowSituationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_around_epay_type, "method 'onViewClicked'");
    llAroundEpayTypeView = view;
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
    // The local copy lets this.target be cleared before the fields are nulled through it.
    AroundFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment holds none of the old views, and any later use of these fields
    // throws NullPointerException.
    target.llAroundTop = null;
    target.mvAround = null;
    target.ivAroundList = null;
    target.llAroundList = null;
    target.ivAroundListClose = null;
    target.llAround = null;
    target.rvAroundPark = null;
    target.etAroundSearch = null;
    target.llAroundLoadMore = null;
    target.rgAroundTab = null;
    target.rbAroundMoney = null;
    target.rbAroundDistance = null;
    target.rbAroundTotal = null;
    target.ivAroundEpayType = null;
    target.ivAroundParkType = null;
    target.ivAroundNotShowSituation = null;

    // Detaching each listener stops a view that outlives the binding from calling into the
    // fragment after unbind. The order of the eight does not matter.
    etAroundSearchView.setOnClickListener(null);
    etAroundSearchView = null;
    llAroundParkTypeView.setOnClickListener(null);
    llAroundParkTypeView = null;
    ivAroundListView.setOnClickListener(null);
    ivAroundListView = null;
    ivAroundListCloseView.setOnClickListener(null);
    ivAroundListCloseView = null;
    llAroundLocationView.setOnClickListener(null);
    llAroundLocationView = null;
    llAroundNotShowSituationView.setOnClickListener(null);
    llAroundNotShowSituationView = null;
    llAroundEpayTypeView.setOnClickListener(null);
    llAroundEpayTypeView = null;
    llAroundLoadMoreView.setOnClickListener(null);
    llAroundLoadMoreView = null;
  }
}
