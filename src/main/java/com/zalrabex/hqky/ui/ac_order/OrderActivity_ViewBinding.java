/*
 * Looks up OrderActivity's title bar, tab strip and pager by id, stores them in the activity's
 * fields, and routes clicks on the left title icon to onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind clears every field and the click listener, and throws
 * if it is called twice.
 */
package com.zalrabex.hqky.ui.ac_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept so unbind can detach the click listener attached below.
   */
  private View titleLeftView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the message names the field and the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on an earlier
    // one, so finish is not run repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tl = null;
    target.vp = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
