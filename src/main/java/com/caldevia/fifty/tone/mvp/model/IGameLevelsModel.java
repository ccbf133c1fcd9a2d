/*
 * Declares one input-free asynchronous call that delivers LevelListBean.DataBean to the supplied
 * listener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.LevelListBean;

public interface IGameLevelsModel {

    /**
     * 针对每一关展示当前最佳战绩
     * @param listener
     */
    void handleGameLevels(OnLoadDatasListener<LevelListBean.DataBean> listener);
}
