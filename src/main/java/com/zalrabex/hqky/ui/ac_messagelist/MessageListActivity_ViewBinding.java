/*
 * Binds MessageListActivity's views and its back-icon click for ButterKnife. The one-argument
 * constructor searches the activity window's decor view. The two-argument one looks up each id in
 * the given view, assigns the activity's fields and routes iv_title_left clicks to onViewClicked.
 * unbind reverses this once: it nulls the fields and removes the click listener, and it throws on
 * any further call.
 */
package com.zalrabex.hqky.ui.ac_messagelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's ivTitleLeft field has
   * been nulled.
   */
  private View ivTitleLeftView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // The decor view is the window root, so every view set by setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // This view is fetched untyped first because it serves both as the ivTitleLeft field and as
    // the click source; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.rltitle = null;
    target.lll = null;
    target.listView = null;

    // The listener is removed through the saved view because the activity's own field was nulled
    // above.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
