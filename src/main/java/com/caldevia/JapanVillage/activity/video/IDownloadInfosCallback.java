/*
 * Callback that receives a whole list of video download task items at once.
 */
package com.caldevia.JapanVillage.activity.video;

import java.util.List;

public interface IDownloadInfosCallback {
    void onDownloadInfos(List<VideoTaskItem> infos);
}
