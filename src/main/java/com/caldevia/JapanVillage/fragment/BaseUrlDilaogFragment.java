/*
 * Dialog that lets the user pick one of three server base URLs and make it the app's current one.
 * The three check boxes behave as a single-choice group. setData fills the fields, ticks the box
 * whose text equals ServerUrlUtils.SERVER_URL, and then attaches listeners that copy the chosen
 * field's text into url and untick the other two boxes. commit writes url into
 * ServerUrlUtils.SERVER_URL, stores it in an ACache named "TestUrl" when the API level allows, and
 * closes the dialog; an empty url counts as no change.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

public class BaseUrlDilaogFragment extends DialogFragment {

    private EditText editTestUrl,editProductUrl,edit_www;

    private CheckBox checkTestUrl,checkProductUrl,check_www_url;

    /**
     * Chosen address. It stays empty until the user ticks a box, because the initial tick in
     * setData happens before any listener is attached; commit treats empty as no change.
     */
    private String url = "";

    private Button btnCommit;

    public static BaseUrlDilaogFragment newInstance() {
        Bundle args = new Bundle();
        BaseUrlDilaogFragment fragment = new BaseUrlDilaogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InformDialog);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View v = inflater.inflate(R.layout.dialog_swticher, container);

        editTestUrl = (EditText) v.findViewById(R.id.edit_test_url);
        checkTestUrl = (CheckBox) v.findViewById(R.id.check_test_url);
        editProductUrl = (EditText)v.findViewById(R.id.edit_product_url);
        checkProductUrl = (CheckBox)v.findViewById(R.id.check_product_url);
        btnCommit = (Button) v.findViewById(R.id.btn_commit);
        edit_www = (EditText)v.findViewById(R.id.edit_www);
        check_www_url = (CheckBox)v.findViewById(R.id.check_www_url);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // setData needs all six views bound first, because it fills and ticks them.
        setData();
        return v;
    }


    private void setData() {
        editTestUrl.setText("https://uat.app.example");
        editProductUrl.setText("http://dev-webapi.app.example");
        edit_www.setText("https://www.app.example");
        // Only an exact string match ticks a box; any other SERVER_URL leaves all three unticked.
        if(ServerUrlUtils.SERVER_URL.equals("https://uat.app.example")){
            checkedTest();
        }else if(ServerUrlUtils.SERVER_URL.equals("http://dev-webapi.app.example")){
            checkedProduct();
        }else if(ServerUrlUtils.SERVER_URL.equals("https://www.app.example")){
            checkedWWW();
        }

        // Each listener acts only when its box becomes checked. The text is read at that moment,
        // so later edits to the field are not picked up unless the box is ticked again. The
        // unchecks issued by checkedTest fire the other listeners with false, which they ignore.
        checkTestUrl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    url = editTestUrl.getText().toString();
                    checkedTest();
                }
            }
        });

        checkProductUrl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    url = editProductUrl.getText().toString();
                    checkedProduct();
                }
            }
        });

        check_www_url.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    url = edit_www.getText().toString();
                    checkedWWW();
                }
            }
        });
    }

    /**
     * Keeps the selection single; checkedProduct and checkedWWW do the same for their own box.
     */
    private void checkedTest(){
        checkTestUrl.setChecked(true);
        checkProductUrl.setChecked(false);
        check_www_url.setChecked(false);
    }

    private void checkedProduct(){
        checkTestUrl.setChecked(false);
        checkProductUrl.setChecked(true);
        check_www_url.setChecked(false);
    }

    private void checkedWWW(){
        checkTestUrl.setChecked(false);
        checkProductUrl.setChecked(false);
        check_www_url.setChecked(true);
    }

    /**
     * Example: ticking the second box sets url to that field's text, and commit assigns it to
     * SERVER_URL. Pressing commit without ticking anything leaves url empty and shows the
     * no-change toast.
     */
    private void commit(){
        if(TextUtils.isEmpty(url)){
            Toast.makeText(getActivity(), "未做更改", Toast.LENGTH_SHORT).show();
        }else {
            ServerUrlUtils.SERVER_URL = url;
            ACache aCache = null;
            // getContext() on the framework DialogFragment exists only from API 23. On older
            // devices the choice lives only in the in-memory SERVER_URL and is not cached.
            if (Build.VERSION.SDK_INT >= 23) {
                aCache = ACache.get(getContext(), "TestUrl");
            }
            if (aCache != null) {
                aCache.put("Url",url);
            }
            Toast.makeText(getActivity(), "更改成功请重启App", Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches, so every commit press closes the dialog.
        dismiss();
    }
}
