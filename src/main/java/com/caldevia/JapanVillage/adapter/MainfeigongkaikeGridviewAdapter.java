/*
 * Feeds a GridView a fixed set of eleven cells with no data behind them; each cell inflates the
 * same layout, and its view button shows a toast with that cell's position.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.caldevia.JapanVillage.R;

public class MainfeigongkaikeGridviewAdapter extends BaseAdapter {


    Context mContext;

    public MainfeigongkaikeGridviewAdapter(Context context) {
        mContext = context;

    }

    @Override
    public int getCount() {
        // The count is hard-coded, so the grid always has eleven cells whatever is passed in.
        return 11;
    }

    @Override
    public Object getItem(int position) {
        // No cell has a backing object: getItem gives null and getItemId gives 0 for every
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new view is inflated only when none is offered for reuse; recycled views get their
        // holder back from the tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.mianfeigongkaike_item, null);
            vh.tv_mianfeigongkaike_item_chakan= (TextView) convertView.findViewById(R.id.tv_mianfeigongkaike_item_chakan);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The listener is replaced on every getView call, so a reused view reports its current
        // position, counted from zero: the fourth cell shows 3.
        final String position1=""+position;
        vh.tv_mianfeigongkaike_item_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"查看回顾的位置是第："+position1+"个",Toast.LENGTH_SHORT).show();
            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView tv_mianfeigongkaike_item_chakan;
    }
}
