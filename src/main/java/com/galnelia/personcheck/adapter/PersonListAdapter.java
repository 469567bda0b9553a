/*
 * RecyclerView adapter for person records. Rows with collecttype "4" show a masked name and card
 * number; other rows format name, sex, nation and card number through string resources. Every row
 * also shows the registration time and an alarm status. Status "0" shows "正常" in green; anything
 * else shows the record's alarm type name in red. As in the other adapters, the click listener is
 * captured when each holder is created, so it must be set first.
 */
package com.galnelia.personcheck.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelia.autils.DateUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.model.bean.JCZListMsgBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PersonListAdapter extends RecyclerView.Adapter<PersonListAdapter.PersonListVh> {
    private LayoutInflater mInflater;
    private List<JCZListMsgBean.DataBean.RecordsBean> data;
    private PersonListVh.MyItemClickListener mItemClickListener;
    private Context mContext;

    public PersonListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<JCZListMsgBean.DataBean.RecordsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public PersonListVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.recycle_item_person, parent, false);
        return new PersonListVh(v, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonListVh holder, int position) {
        // Clears all four texts first, since a recycled holder may still hold another row's
        // values.
        holder.tvNameSexNation.setText("");
        holder.tvCardNum.setText("");
        holder.tvAlarmType.setText("");
        holder.tvOperationTime.setText("");
        if ("4".equals(data.get(position).getCollecttype())) {
            String peopleName = data.get(position).getName();
            // Each replace swaps every copy of one character for "*", so the string keeps its
            // length but ends up all stars.
            String maskedAfterTwo = peopleName.length() < 2 ? "" : peopleName.substring(2);
            for (int i = 0; i < maskedAfterTwo.length(); i++) {
                maskedAfterTwo = maskedAfterTwo.replace(String.valueOf(maskedAfterTwo.charAt(i)), "*");
            }
            // Unlike the line above, this has no length guard. It runs for every masked row,
            // including ones whose name is a single character.
            String maskedAfterOne = peopleName.substring(1);
            for (int i = 0; i < maskedAfterOne.length(); i++) {
                maskedAfterOne = maskedAfterOne.replace(String.valueOf(maskedAfterOne.charAt(i)), "*");
            }
            // A one-character name is masked whole. Two- and three-character names keep one
            // character, e.g. "ABC" gives "A**". Longer names keep two, e.g. "ABCD" gives "AB**".
            if (peopleName.length() < 2) {
                holder.tvNameSexNation.setText("*");
            } else if (peopleName.length() == 2 || peopleName.length() == 3) {
                holder.tvNameSexNation.setText(peopleName.substring(0, 1) + maskedAfterOne);
            } else {
                holder.tvNameSexNation.setText(peopleName.substring(0, 2) + maskedAfterTwo);
            }
            // Same mask as the detail screen: first 3 characters, 9 stars, then everything from
            // index 12; a missing number or one shorter than 12 characters is masked whole.
            String cardNum = StrUtils.isEmpty(data.get(position).getCardnum()) ? "" : data.get(position).getCardnum();
            cardNum = cardNum.length() < 12 ? cardNum.replaceAll(".", "*") : cardNum.substring(0, 3) + "*********" + cardNum.substring(12);
            // The masked number goes into the same list_cardNum format used for unmasked rows, so
            // both kinds of row share one layout.
            holder.tvCardNum.setText(String.format(mContext.getResources().getString(R.string.list_cardNum), cardNum));
        } else {
            // Rows with any other collecttype, including null, show the unmasked values.
            holder.tvCardNum.setText(String.format(mContext.getResources().getString(R.string.list_cardNum), data.get(position).getCardnum()));
            holder.tvNameSexNation.setText(String.format(mContext.getResources().getString(R.string.list_name_sex_nation), data.get(position).getName(), data.get(position).getSex(), data.get(position).getNation()));
        }
        // Every row shows its formatted registration time, whatever its masking.
        holder.tvOperationTime.setText(String.format(mContext.getResources().getString(R.string.list_operation), DateUtils.formatLong(data.get(position).getRegtime())));
        String personIsalarm = data.get(position).getPersonIsalarm();
        // Only the exact string "0" counts as normal. Null or any other value shows the alarm type
        // name in red.
        if ("0".equals(personIsalarm)) {
            holder.tvAlarmType.setText("正常");
            holder.tvAlarmType.setTextColor(mContext.getResources().getColor(R.color.color_00eb3d));
        } else {
            holder.tvAlarmType.setText(data.get(position).getBjrydlmc());
            holder.tvAlarmType.setTextColor(mContext.getResources().getColor(R.color.color_ff0000));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public static class PersonListVh extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvCardNum;
        private TextView tvNameSexNation;
        private TextView tvAlarmType;
        private TextView tvOperationTime;
        private RelativeLayout mRlContent;
        private MyItemClickListener mListener;

        public interface MyItemClickListener {
            void onItemClick(View view, int position);
        }

        public PersonListVh(View v, MyItemClickListener myItemClickListener) {
            super(v);
            // Scales the row with AutoUtils and then requests a layout pass.
            AutoUtils.autoSize(v);
            v.requestLayout();
            mListener = myItemClickListener;
            v.setOnClickListener(this);
            tvCardNum = v.findViewById(R.id.tv_idcard_num);
            tvNameSexNation = v.findViewById(R.id.tv_other_message);
            tvAlarmType = v.findViewById(R.id.tv_is_zdyr);
            tvOperationTime = v.findViewById(R.id.tv_time);
            // Looked up but not used by this adapter.
            mRlContent = v.findViewById(R.id.rl_content);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Sends the row's position at click time to the listener captured when the holder
                // was made.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Affects only holders created after this call.
     */
    public void setOnItemClickListener(PersonListVh.MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }
}
