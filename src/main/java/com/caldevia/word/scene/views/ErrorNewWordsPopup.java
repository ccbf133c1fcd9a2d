/*
 * Lets the user tick error categories for a word and reports them as JSON. The confirm handler
 * reads the choice flags from data, while item clicks toggle them through the adapter, and opening
 * the popup clears them first. On confirm it collects the EnumValue of each ticked entry in list
 * order, dismisses, and then hands over the serialised result.
 */
package com.caldevia.word.scene.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ErrorNewWordsAdapter;
import com.caldevia.word.scene.bean.GetWordErrorTypeBean;
import com.caldevia.word.scene.bean.SaveWordErrorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词纠错：列出错误类型供多选。确定时把 wordId 与所选类型的 EnumValue 组成 SaveWordErrorBean 的
 * JSON 交给调用方（什么都没选时不提交）；取消只关闭。
 */
public class ErrorNewWordsPopup extends CenterPopupView {
    private Context context;
    /**
     * Kept by reference and changed in place: choice flags are cleared and toggled on these
     * objects, so the caller's list sees the changes.
     */
    private List<GetWordErrorTypeBean.DataBean> data;
    private String wordId;
    private OnclickInterface onclickInterface;

    public ErrorNewWordsPopup(Context context, List<GetWordErrorTypeBean.DataBean> data, String wordId, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.data = data;
        this.wordId = wordId;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_errorwords;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tvTrue = findViewById(R.id.tv_true);
        TextView tvCancel = findViewById(R.id.tv_cancel);

        // Each opening starts with nothing ticked.
        if (data != null) {
            for (GetWordErrorTypeBean.DataBean bean : data) {
                // The reset is needed because the beans belong to the caller and may still carry
                // flags from an earlier opening.
                bean.setChoice(false);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Item clicks flip the flag on beans from adapter.getData(), but confirm reads flags from
        // data, so both must hold the same bean objects.
        final ErrorNewWordsAdapter adapter = new ErrorNewWordsAdapter(R.layout.item_errorcorrection, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GetWordErrorTypeBean.DataBean bean = adapter.getData().get(position);
                bean.setChoice(!bean.isChoice());
                // Rebinds only the clicked row so its tick state is redrawn.
                adapter.notifyItemChanged(position);
            }
        });

        tvTrue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collected in list order, e.g. ticks on the first and third entries with
                // EnumValues 2 and 5 give [2, 5].
                List<Integer> types = new ArrayList<>();
                if (data != null) {
                    for (GetWordErrorTypeBean.DataBean bean : data) {
                        if (bean.isChoice()) {
                            types.add(bean.getEnumValue());
                        }
                    }
                }
                dismiss();
                // With nothing ticked the popup just closes and the callback is skipped, so the
                // caller never gets an empty types list.
                if (types.size() > 0) {
                    SaveWordErrorBean saveWordErrorBean = new SaveWordErrorBean();
                    saveWordErrorBean.setWordId(wordId);
                    saveWordErrorBean.setTypes(types);
                    // Gson serialises the bean's fields (wordId and types) to the JSON string,
                    // with a new Gson built for each submit.
                    onclickInterface.onClick(new Gson().toJson(saveWordErrorBean));
                }
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnclickInterface {
        void onClick(String content);
    }
}
