/*
 * Contract for presenters: register a model and a view, read the view back, and release it on
 * destroy.
 */
package com.zalrabex.hqky.basemvp.present;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.basemvp.view.BaseView;

public interface Presenter<M extends Model,V extends BaseView> {
    void registerModel(M model);

    void registerView(V view);

    V getView();

    void destroy();
}
