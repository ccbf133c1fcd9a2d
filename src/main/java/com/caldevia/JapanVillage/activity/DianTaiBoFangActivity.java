/*
 * Activity whose only click handling is the back icon, which sends the whole task to the
 * background instead of finishing the activity.
 */
package com.caldevia.JapanVillage.activity;

import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.caldevia.JapanVillage.R;

public class DianTaiBoFangActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_diantaibofang_back:
                moveTaskToBack(false);
        }
    }
}
