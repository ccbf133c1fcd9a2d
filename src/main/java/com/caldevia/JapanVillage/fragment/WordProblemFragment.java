/*
 * Shows the text-question screen from a fixed layout and sets the status bar to white once its
 * view is bound; it sets no listeners and loads no data.
 */
package com.caldevia.JapanVillage.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.FitStateUI;

/*
 *
 * 文字问题界面
 *
 * */
public class WordProblemFragment extends BasicFragment {

    public static WordProblemFragment newInstance(String item) {
        Bundle bundle = new Bundle();
        WordProblemFragment fragment = new WordProblemFragment();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wordproblem;
    }

    @Override
    protected void getView(View view) {
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Acts only on the back key's down action, finishing the host activity and returning true;
     * every other key or action returns false and is left unconsumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            getActivity().finish();
            return true;
        }
        //保留依然可以修改音量  false为不保留
        return false;
    }

    @Override
    protected void setData(boolean isNetWork) {

    }
}
