/*
 * Connects MyMacActivity's annotated fields and its onViewClicked handler to the views of its
 * layout. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each id and casts it to the field type. For the three
 * clickable views it installs a DebouncingOnClickListener that forwards to onViewClicked, and it
 * keeps references to those views so unbind can detach their listeners.
 */
package com.zalrabex.hqky.ui.ac_mymac;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalrabex.hqky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMacActivity_ViewBinding implements Unbinder {
  private MyMacActivity target;

  private View ivTitleLeftView;

  private View ivTitleRightView;

  private View tvAddView;

  @UiThread
  public MyMacActivity_ViewBinding(MyMacActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMacActivity_ViewBinding(final MyMacActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once as plain Views, kept for unbind,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not, for example,
    // open two add dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeMenuListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etsn = Utils.findRequiredViewAsType(source, R.id.etsn, "field 'etsn'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than touch released views. The
    // fields are nulled and the three click listeners removed, so the views no longer call back
    // into the activity.
    MyMacActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.listview = null;
    target.refreshLayout = null;
    target.lll = null;
    target.tvAdd = null;
    target.etsn = null;
    target.ll = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
