/*
 * Shows one lesson video: newInstance packs an index, a video url and a cover image url into the
 * arguments, and getView reads them back to set up the JzvdStd player with a custom play icon and
 * the cover as its thumbnail.
 */
package com.caldevia.JapanVillage.fragment.appointment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.fragment.BasicFragment;

import java.util.Objects;

public class ClassDetailsFragment extends BasicFragment {
    public static ClassDetailsFragment newInstance(int index, String url,String coverImgUrl) {
        ClassDetailsFragment classDetailsFragment = new ClassDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        bundle.putString("url",url);
        bundle.putString("photo",coverImgUrl);
        classDetailsFragment.setArguments(bundle);
        return classDetailsFragment;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_classdetails;
    }

    @Override
    protected void getView(View view) {
        // The arguments are only filled by newInstance, so the fragment must be created through
        // it.
        getArguments().getInt("index");
        String url = getArguments().getString("url");
        String photo = getArguments().getString("photo");
        JzvdStd mJzvd = view.findViewById(R.id.jzvdstd);
        mJzvd.setUp(url, "", 0);
        mJzvd.startButton.setImageResource(R.mipmap.ic_classdetailspage_play);
        // Any error while loading the cover, including requireNonNull throwing with no attached
        // activity, is caught and printed, so the player is still set up without a thumbnail;
        // FIT_XY stretches the cover to fill the thumbnail.
        try{
            Glide.with(Objects.requireNonNull(getActivity())).load(photo).into(mJzvd.thumbImageView);
            mJzvd.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
