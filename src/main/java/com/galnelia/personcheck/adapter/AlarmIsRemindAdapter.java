/*
 * RecyclerView adapter for dictionary entries. Each row shows the entry's value and a checkbox
 * that mirrors its isSelect flag. setDatas() replaces the list and redraws every row. Row clicks
 * go to the listener given to setOnItemClickListener(), but each holder captures that listener
 * when it is created, so it must be set before rows are made. Clicking a row does not change
 * isSelect here; the checkbox changes only when the data is rebound.
 */
package com.galnelia.personcheck.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galnelia.personcheck.R;
import com.galnelia.personcheck.model.bean.DictionaryBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AlarmIsRemindAdapter extends RecyclerView.Adapter<AlarmIsRemindAdapter.AlarmIsRemindVh> {
    private LayoutInflater mInflater;
    private List<DictionaryBean.DataBean> data;
    private AlarmIsRemindVh.MyItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * Keeps the Context for resources and an inflater for creating rows.
     */
    public AlarmIsRemindAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext= context;
    }
    /**
     * Stores the caller's list reference. Later changes to that list show only after another
     * notify call.
     */
    public void setDatas(List<DictionaryBean.DataBean> data){
        this.data=data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public AlarmIsRemindVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.recycle_item_alarm_is_remind, parent, false);
        // The listener current at this moment is passed in. Holders created earlier keep whichever
        // listener they were given.
        return new AlarmIsRemindVh(v,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmIsRemindVh holder, int position) {
        String value = data.get(position).getValue();
        holder.tvValue.setText(value);
        // The colour is set on every bind, so recycled rows all share the same text colour.
        holder.tvValue.setTextColor(mContext.getResources().getColor(R.color.color_3));
        // Both branches set the checkbox, because a recycled holder may still show the previous
        // row's state.
        if (data.get(position).isSelect()){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas() is called.
        return data==null?0:data.size();
    }
    public static class AlarmIsRemindVh extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tvValue;
        private CheckBox checkBox;
        private MyItemClickListener mListener;

        public interface MyItemClickListener {
            void onItemClick(View view, int position);
        }

        AlarmIsRemindVh(View v,MyItemClickListener myItemClickListener) {
            super(v);
            // Scales the inflated row with AutoUtils and then requests a new layout pass for the
            // new sizes.
            AutoUtils.autoSize(v);
            v.requestLayout();
            mListener=myItemClickListener;
            v.setOnClickListener(this);
            tvValue = v.findViewById(R.id.tv_dic_value);
            checkBox = v.findViewById(R.id.cb_dic);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read at click time, so it refers to the row's current place in
                // the list.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
    /**
     * Affects only holders created after this call.
     */
    public void setOnItemClickListener(AlarmIsRemindVh.MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }
}
