/*
 * RecyclerView adapter that shows the value of each dictionary entry as a single text row for a
 * pop-up list. setData() replaces the list and refreshes it. Row clicks go to the listener set
 * through setOnItemClickListener(), which each holder captures when it is created, so the listener
 * must be set before rows are made.
 */
package com.galnelia.personcheck.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnelia.personcheck.R;
import com.galnelia.personcheck.model.bean.DictionaryBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DicAdapter extends RecyclerView.Adapter<DicAdapter.DicVh> {
    private LayoutInflater mInflater;
    private List<DictionaryBean.DataBean> mDatas;
    private DicVh.MyItemClickListener mItemClickListener;

    public DicAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setData(List<DictionaryBean.DataBean> datas){
        this.mDatas=datas;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public DicVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.pop_common_item, parent, false);
        // Passes in the listener current at creation time. Later setOnItemClickListener() calls do
        // not reach existing holders.
        return new DicVh(v,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull DicVh holder, int position) {
        holder.mTextView.setText(mDatas.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter works before setData() is called.
        return mDatas==null?0:mDatas.size();
    }

    public static class DicVh extends RecyclerView.ViewHolder implements View.OnClickListener{

        private MyItemClickListener mListener;
        private TextView mTextView;

        public interface MyItemClickListener {
            void onItemClick(View view, int position);
        }

        public DicVh(View v, MyItemClickListener listener) {
            super(v);
            // Scales the row with AutoUtils before requesting a layout pass.
            AutoUtils.autoSize(v);
            v.requestLayout();
            this.mListener=listener;
            v.setOnClickListener(this);
            mTextView = v.findViewById(R.id.tv);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the row's position at click time, which the caller uses to look up its
                // entry.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
    public void setOnItemClickListener(DicVh.MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }
}
