/*
 * Binds the five row views of a UseAdapter.ViewHolder by resource id when the holder is built, and
 * clears them again on unbind. Each lookup uses ButterKnife's required-view helper, which fails at
 * once if the row layout lacks that id or the view has a different type.
 */
package com.zalrabex.hqky.ui.ac_uselist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class UseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UseAdapter.ViewHolder target;

  @UiThread
  public UseAdapter$ViewHolder_ViewBinding(UseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", ImageView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvid = Utils.findRequiredViewAsType(source, R.id.tvid, "field 'tvid'", TextView.class);
    target.tvpw = Utils.findRequiredViewAsType(source, R.id.tvpw, "field 'tvpw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivs = null;
    target.tvtime = null;
    target.tvname = null;
    target.tvid = null;
    target.tvpw = null;
  }
}
