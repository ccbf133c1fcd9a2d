/*
 * Shows the end-of-review screen: a styled message built from the reviewed word count passed in
 * the intent, and the number of words fetched from the server for the same relationId. getView
 * builds the message, setListener wires the back and start buttons, and setData starts the
 * request, whose success callback fills tv_new_number. The start button opens
 * LearningNewWordsActivity for the same relationId and closes this screen.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.views.BabushkaText;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.bean.WordLearningListBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.UrlUtils;

import java.util.List;

public class ReviewWordsResultActivity extends BasicActivity implements  View.OnClickListener {
private String relationId;
private int size;
    private BabushkaText bt_text;
    private ImageView top_left;
    private TextView tv_new_number;
    private TextView tv_start;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_review_wordsresult;
    }

    @Override
    protected void getView() {
        Intent intent = getIntent();
        relationId= intent.getStringExtra("relationId");
        // Defaults to 0 when the extra is missing, so the message then shows 0.
        size= intent.getIntExtra("Size",0);
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        bt_text=findViewById(R.id.bt_text);
        top_left=findViewById(R.id.top_left);
        tv_new_number=findViewById(R.id.tv_new_number);
        tv_start=findViewById(R.id.tv_start);
        // Clears any earlier pieces before adding three new ones. Only the middle piece, the
        // count, is bold, yellow and larger, for example "恭喜，完成复习单词" followed by "12" and "个".
        // display() renders the pieces.
        bt_text.reset();
        bt_text.addPiece(new BabushkaText.Piece.Builder("恭喜，完成复习单词")
                .textColor(Color.parseColor("#FFFFFF"))
                .textSize(SystemUtils.sp2px(this, 19))
                .build());
        bt_text.addPiece(new BabushkaText.Piece.Builder(size+"")
                .style(Typeface.BOLD)
                .textColor(Color.parseColor("#FFD452"))
                .textSize(SystemUtils.sp2px(this, 30))
                .build());
        bt_text.addPiece(new BabushkaText.Piece.Builder("个")
                .textColor(Color.parseColor("#FFFFFF"))
                .textSize(SystemUtils.sp2px(this, 19))
                .build());
        bt_text.display();
}

    @Override
    protected void setListener() {
        top_left.setOnClickListener(this);
        tv_start.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        WordList(relationId);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id == R.id.top_left) {
            finish();
        }else if (id == R.id.tv_start) {
            Intent intent = new Intent(ReviewWordsResultActivity.this, LearningNewWordsActivity.class);
            intent.putExtra("relationId",relationId);
            // Passes a boolean flag under the key "Interface" for the next screen to read.
            intent.putExtra("Interface",true);
            startActivity(intent);
            // Closes this screen so that going back from the new one skips it.
            finish();
        }
    }
    /**
     * Sends a GET request for the word list with the stored token and id as headers and the
     * relation id as a query parameter. On success only the size of the words list is used. Each
     * level of the response is null-checked, and if any level is missing the label keeps its
     * layout text.
     */
    public  void WordList(String realtionId) {
        String token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        String Value = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        GetRequest<WordLearningListBean> post = OkGo.<WordLearningListBean>get(UrlUtils.WordList)
                .headers("Access-Token", token)
                .headers("Access-Value", Value)
                .params("relationId",realtionId);
        post.execute(new JsonCallback<WordLearningListBean>(){
            @Override
            public void onSuccess(Response<WordLearningListBean> response) {
                if (response!=null){
                    WordLearningListBean wordLearningListBean = response.body();
                    if (wordLearningListBean!=null){
                        WordLearningListBean.DataBean data = wordLearningListBean.getData();
                        if (data!=null){
                            List<WordLearningListBean.DataBean.WordsBean> words = data.getWords();
                            if (words!=null){
                                tv_new_number.setText(words.size()+"");
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<WordLearningListBean> response) {
                // Failures go only to the callback's default handling; the label is left
                // unchanged.
                super.onError(response);
            }
        });
    }
}
