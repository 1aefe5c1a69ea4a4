/*
 * Connects UseListActivity to its layout: it finds the title bar views, list, refresh layout and
 * empty-state layout by id and stores them in the activity's fields. It also routes clicks on the
 * left title icon to onViewClicked. unbind reverses this, nulling every field and removing the
 * click listener.
 */
package com.zalrabex.hqky.ui.ac_uselist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseListActivity_ViewBinding implements Unbinder {
  private UseListActivity target;

  private View ivTitleLeftView;

  @UiThread
  public UseListActivity_ViewBinding(UseListActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseListActivity_ViewBinding(final UseListActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, because it is needed both as a typed field and as the view that
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // Kept so that unbind can remove the listener after the activity's field has been cleared.
    ivTitleLeftView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
    // still being handled, so a fast double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseListActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.listview = null;
    target.refreshLayout = null;
    target.lll = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
