/*
 * Lists error-correction entries, each with a selectable mark, and keeps a map of which entries
 * are selected. Each row's holder reports its state back through itemSelected, both when bound and
 * when tapped. After every report the adapter passes the whole map to ErrorItemInterfaces.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.Interfaces.ErrorItemInterfaces;
import com.caldevia.JapanVillage.Interfaces.ErrorListItemBtn;
import com.caldevia.JapanVillage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ErrorCorrectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ErrorListItemBtn {
    private ErrorItemInterfaces errorItemInterfaces;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> errorList;
    private boolean selectAll=false;
    /**
     * Keys are 1-based positions as strings, e.g. "1" for the first row; values are the last
     * selection reported for that row.
     */
    private Map<String , Boolean> map ;
    private Context context;
    public ErrorCorrectionAdapter(Context context, ArrayList<String> errorList,  ErrorItemInterfaces errorItemInterfaces) {
        this.context = context;
        this.errorList = errorList;
        this.errorItemInterfaces = errorItemInterfaces;
        this.mLayoutInflater = LayoutInflater.from(context);
        map=new HashMap<>();
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ErrorCorrectionHolder(mLayoutInflater.inflate(R.layout.item_errorcorrection, parent, false), this,context);
    }

    /**
     * A row is shown selected when selectAll is set or its map entry is TRUE; a missing entry
     * counts as unselected. The holder then reports this flag back, writing it into the map.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ErrorCorrectionHolder) holder).bindHolder(errorList.get(position), position,selectAll || Boolean.TRUE.equals(map.get(String.valueOf(position + 1))));


    }

    /**
     * 获取数据条数
     */
    @Override
    public int getItemCount() {
        return this.errorList.size();
    }

    @Override
    public void itemSelected(String position, boolean flag) {
        // A repeated key overwrites, so the map holds one entry per row that has been bound or
        // tapped.
        map.put(position , flag);
        boolean allChecked = true;
        for (Map.Entry<String , Boolean> entry : map.entrySet()){
            if (entry.getValue() != true){
                allChecked = false;
            }
        }
        // The listener gets the adapter's own map object, which later reports keep modifying.
        if(errorItemInterfaces != null ){
            errorItemInterfaces.selectedEntries(map);
        }
    }

}
