/*
 * Marker interface for views, typed by their presenter; it declares no methods.
 */
package com.selmelia.tmplus.base.v;

import com.selmelia.tmplus.base.p.IPresenter;

public interface IBaseView<T extends IPresenter> {
}
