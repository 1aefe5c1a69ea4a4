/*
 * Connects MyHealthActivity's fields to the views found under a root view and routes taps on the
 * back icon and the commit button to onViewClicked; unbind reverses all of this. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.zalrabex.hqky.ui.ac_myfb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalrabex.hqky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHealthActivity_ViewBinding implements Unbinder {
  private MyHealthActivity target;

  /**
   * These two views are kept so that unbind can remove the click listeners set on them.
   */
  private View ivTitleLeftView;

  private View btcommitView;

  @UiThread
  public MyHealthActivity_ViewBinding(MyHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHealthActivity_ViewBinding(final MyHealthActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent, and
    // castView checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Clicks are debounced, so a rapid second tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeMenuListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btcommit, "field 'btcommit' and method 'onViewClicked'");
    target.btcommit = Utils.castView(view, R.id.btcommit, "field 'btcommit'", AppCompatButton.class);
    btcommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHealthActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views, and removing the listeners afterwards
    // stops the views from calling back into it.
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.listview = null;
    target.refreshLayout = null;
    target.btcommit = null;
    target.lll = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btcommitView.setOnClickListener(null);
    btcommitView = null;
  }
}
