/*
 * Fills an ItemAdapter.ViewHolder's three text views from a row view by id, and clears them on
 * unbind. ButterKnife.bind(holder, view) in the holder's constructor reaches it, so it runs once
 * for each inflated row.
 */
package com.zalrabex.hqky.ui.ac_jf;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class ItemAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private ItemAdapter.ViewHolder target;

    @UiThread
    public ItemAdapter$ViewHolder_ViewBinding(ItemAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // Each required lookup throws when the row layout lacks the id or the view found is not a
        // TextView.
        target.tvt = Utils.findRequiredViewAsType(source, R.id.tvt, "field 'tvt'", TextView.class);
        target.tvsj = Utils.findRequiredViewAsType(source, R.id.tvsj, "field 'tvsj'", TextView.class);
        target.tvfs = Utils.findRequiredViewAsType(source, R.id.tvfs, "field 'tvfs'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ItemAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind throw instead of clearing twice.
        this.target = null;

        target.tvt = null;
        target.tvsj = null;
        target.tvfs = null;
    }
}
