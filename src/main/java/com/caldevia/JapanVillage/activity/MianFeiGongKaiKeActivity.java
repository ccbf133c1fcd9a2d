/*
 * Shows a screen with a back button and a grid whose cells come from
 * MainfeigongkaikeGridviewAdapter. onCreate inflates the layout before initView runs, and initView
 * looks up both views and wires them, so the lookups need setContentView to have run first.
 */
package com.caldevia.JapanVillage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.MainfeigongkaikeGridviewAdapter;

/*免费公开课*/
public class MianFeiGongKaiKeActivity extends BaseActivity {


    private ImageView iv_mianfeigongkaike_back;
    private GridView mainfeigongkaike_gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mian_fei_gong_kai_ke);
        initView();

    }

    private void initView() {


        iv_mianfeigongkaike_back = (ImageView) findViewById(R.id.iv_mianfeigongkaike_back);
        //返回
        iv_mianfeigongkaike_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MianFeiGongKaiKeActivity.this.finish();
            }
        });

        //网格布局
        mainfeigongkaike_gridview = (GridView) findViewById(R.id.mainfeigongkaike_gridview);
        // The adapter is built with the application context, not with this activity.
        MainfeigongkaikeGridviewAdapter adapter = new MainfeigongkaikeGridviewAdapter(getApplicationContext());
        mainfeigongkaike_gridview.setAdapter(adapter);

    }
}
