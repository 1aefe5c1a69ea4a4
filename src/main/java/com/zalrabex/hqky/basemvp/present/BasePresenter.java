/*
 * Holds the model and view a presenter works with. The owner registers both after creation and
 * calls destroy when done, which drops only the view.
 */
package com.zalrabex.hqky.basemvp.present;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.basemvp.view.BaseView;

public abstract class BasePresenter<M extends Model, V extends BaseView> implements Presenter<M,V> {

    protected M model;
    protected V view;

    @Override
    public void registerModel(M model) {
        this.model = model;
    }

    @Override
    public void registerView(V view) {
        this.view = view;
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public void destroy() {
                // Only the view is released, so subclasses must null-check getView after destroy;
                // the model stays set.
                if (view != null) {
                    view = null;
                }
    }

}
