/*
 * Base adapter that inflates one layout for every row, keeps the items in mData and hands each row
 * to the subclass's convert along with its position and item. Subclasses supply getLayoutID and
 * convert. The add, remove and clear methods change mData and then refresh the whole list with
 * notifyDataSetChanged, while the ViewHolder caches child views by id so that convert can look
 * them up cheaply on each bind.
 */
package com.selmelia.tmplus.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class CommonRecyclerAdapter<D> extends RecyclerView.Adapter<CommonRecyclerAdapter.ViewHolder> {

    protected List<D> mData;

    protected abstract int getLayoutID();

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first row is created;
     * convert can use it because every bind follows a create.
     */
    protected Context mContext;

    protected abstract void convert(CommonRecyclerAdapter<D>.ViewHolder holder,int position,D data);

    public List<D> getDataList(){
        return mData;
    }

    public CommonRecyclerAdapter(){
        if(mData==null){
            mData = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public CommonRecyclerAdapter<D>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(getLayoutID(), parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull CommonRecyclerAdapter.ViewHolder holder, int position) {
        // An empty list passes null as the item, which also keeps getItemData from taking a modulo
        // of zero.
        convert(holder,position, mData.size()>0 ? getItemData(position):null);
    }

    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }

    public void addData(D data){
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<D> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void removeData(D data){
        mData.remove(data);
        notifyDataSetChanged();
    }

    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    public D getItemData(int position){
        // The index wraps with modulo: with 3 items, position 4 reads index 1.
        return mData.get(position%mData.size());
    }

    public List<D> getData(){
        return mData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mConvertView;
        private HashMap<Integer, View> mViews;

        public ViewHolder(View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new HashMap<>();
        }

        /**
         * Each id is searched with findViewById once and then served from mViews; the cast takes
         * whatever type the caller assigns, so asking for the wrong type fails at that call with
         * ClassCastException.
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

    }
}
