/*
 * Factories a base activity calls at creation to obtain a screen's model, presenter and view.
 */
package com.zalrabex.hqky.basemvp;

import com.zalrabex.hqky.basemvp.model.Model;
import com.zalrabex.hqky.basemvp.present.BasePresenter;
import com.zalrabex.hqky.basemvp.view.BaseView;

public interface BaseMvp<M extends Model, V extends BaseView, P extends BasePresenter>  {

    M createModel();
    P createPresenter();
    V createView();

}
