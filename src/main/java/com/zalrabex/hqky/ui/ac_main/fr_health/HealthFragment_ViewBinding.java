/*
 * Binds HealthFragment's four view fields from an inflated layout and sends clicks on btcommit and
 * lll to onViewClicked through ButterKnife's debouncing listener. The two clickable views are also
 * kept here, so that unbind can detach their listeners after clearing the fragment's fields.
 */
package com.zalrabex.hqky.ui.ac_main.fr_health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  private View btcommitView;

  private View emptyLayoutView;

  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.btcommit, "field 'btcommit' and method 'onViewClicked'");
    target.btcommit = Utils.castView(view, R.id.btcommit, "field 'btcommit'", AppCompatButton.class);
    btcommitView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lll, "field 'lll' and method 'onViewClicked'");
    target.lll = Utils.castView(view, R.id.lll, "field 'lll'", LinearLayout.class);
    emptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btcommit = null;
    target.lll = null;
    target.listView = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    btcommitView.setOnClickListener(null);
    btcommitView = null;
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
  }
}
