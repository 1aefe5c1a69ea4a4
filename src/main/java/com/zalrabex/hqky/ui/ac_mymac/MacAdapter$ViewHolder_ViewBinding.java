/*
 * Attaches the three widgets of one device-list row to a MacAdapter.ViewHolder and detaches them
 * again. The constructor finds each id under the row view and casts it to the field's widget type.
 */
package com.zalrabex.hqky.ui.ac_mymac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class MacAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MacAdapter.ViewHolder target;

  @UiThread
  public MacAdapter$ViewHolder_ViewBinding(MacAdapter.ViewHolder target, View source) {
    this.target = target;

    target.macname = Utils.findRequiredViewAsType(source, R.id.macname, "field 'macname'", TextView.class);
    target.macfun = Utils.findRequiredViewAsType(source, R.id.macfun, "field 'macfun'", TextView.class);
    target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MacAdapter.ViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.macname = null;
    target.macfun = null;
    target.ivs = null;
  }
}
