/*
 * Callback with one method, onLoadMore, used to request more items.
 */
package com.caldevia.JapanVillage.view;

//实现无限滚动的接口
public interface LoadMoreListener {
    void onLoadMore();
}
