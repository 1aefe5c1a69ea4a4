/*
 * Binds JFActivity's six view fields by id and routes clicks on ivl and tvt to its onClick, then
 * undoes both on unbind. ButterKnife.bind(activity) reaches it from onCreate after setContentView.
 * The two clickable views are also kept in fields of their own, so unbind can remove their
 * listeners after the activity's fields are nulled.
 */
package com.zalrabex.hqky.ui.ac_jf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JFActivity_ViewBinding implements Unbinder
{
    private JFActivity target;

    private View ivlView;
    private View tvtView;

    @UiThread
    public JFActivity_ViewBinding(JFActivity target)
    {
        // The window's decor view serves as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JFActivity_ViewBinding(final JFActivity target, View source)
    {
        this.target = target;

        View view;
        // Lookup and type check are separate steps here, so the same view can fill the field and
        // also receive the click listener. The description names both for error messages.
        view = Utils.findRequiredView(source, R.id.ivl, "field 'ivl' and method 'onClick'");
        target.ivl = Utils.castView(view, R.id.ivl, "field 'ivl'", ImageView.class);
        ivlView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap calls
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                // Both listeners call the same onClick, which tells the views apart by id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvt, "field 'tvt' and method 'onClick'");
        target.tvt = Utils.castView(view, R.id.tvt, "field 'tvt'", TextView.class);
        tvtView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        target.tvjf = Utils.findRequiredViewAsType(source, R.id.tvjf, "field 'tvjf'", TextView.class);
        target.tvh = Utils.findRequiredViewAsType(source, R.id.tvh, "field 'tvh'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        JFActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind throw instead of acting twice.
        this.target = null;

        target.ivl = null;
        target.tvt = null;
        target.tvjf = null;
        target.tvh = null;
        target.listview = null;
        target.refreshLayout = null;

        // Each listener captures the activity, so removing it drops the view's reference back to
        // the activity.
        ivlView.setOnClickListener(null);
        ivlView = null;
        tvtView.setOnClickListener(null);
        tvtView = null;
    }
}
