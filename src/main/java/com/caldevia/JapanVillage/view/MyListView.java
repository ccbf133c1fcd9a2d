/*
 * Registers itself as its own scroll listener. When scrolling stops with the last adapter row
 * visible, it asks the LoadMoreListener for the next page. isLoading and isEnd gate that request:
 * loadMore() sets isLoading, and the caller must clear it through loadMoreComplete(),
 * loadMoreEnd() or refreshComplete(), or no further request is made.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView with load-more: when the last row comes into view the LoadMoreListener is called once,
 * until loadMoreComplete() (more may follow) or loadMoreEnd() (no more pages). refreshComplete()
 * clears the end state after a pull-to-refresh.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {
    private LoadMoreListener loadMoreListener;
    //正在加载
    private boolean isLoading = false;
    //已经没有更多
    private boolean isEnd = false;

    public MyListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(this);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    //本页加载完成，可以继续加载
    public void loadMoreComplete() {
        isLoading = false;
    }

    //没有更多数据了
    public void loadMoreEnd() {
        isLoading = false;
        isEnd = true;
    }

    //下拉刷新完成，重新允许加载更多
    public void refreshComplete() {
        isLoading = false;
        isEnd = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked only on SCROLL_STATE_IDLE, after a fling has ended. With 20 rows the last index
        // is 19, so a last visible position of 19 or more triggers the request.
        if (scrollState == SCROLL_STATE_IDLE && getAdapter() != null
                && getLastVisiblePosition() >= getAdapter().getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void loadMore() {
        // A request is sent only when a listener exists and no load is running or finished, so
        // repeated idle events during a load fire nothing.
        if (loadMoreListener != null && !isLoading && !isEnd) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
