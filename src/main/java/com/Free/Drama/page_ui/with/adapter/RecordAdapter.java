/*
 * Lists withdrawal records, each showing its time, its formatted amount and a status label.
 * onBindViewHolder picks the label and a matching text color from the record's status code and
 * hides the divider under the last row. The list is held by reference and never changed here.
 */
package com.Free.Drama.page_ui.with.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.page_ui.with.entity.ExtractRecordEntity;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<ExtractRecordEntity.DataBean.RecordsBean> records;

    public RecordAdapter(Context context, List<ExtractRecordEntity.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // The records list must not be null, since size() is called on it directly here and in
        // onBindViewHolder.
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder holder1 = (RecordViewHolder) holder;
        // Only the last row loses its divider; with 3 records, rows 0 and 1 show it and row 2
        // hides it. Both branches set visibility because recycled views keep their old state.
        if (position == records.size() - 1) {
            holder1.divider.setVisibility(View.GONE);
        } else {
            holder1.divider.setVisibility(View.VISIBLE);
        }
        ExtractRecordEntity.DataBean.RecordsBean bean = records.get(position);
        // Status 2 shows the success label in green, 1 the failed label in red, and any other
        // value, including 0 or unknown codes, the review label in grey.
        int status = bean.getStatus();
        if (status == 2) {//成功
            holder1.successStatus.setVisibility(View.VISIBLE);
            holder1.failedStatus.setVisibility(View.GONE);
            // The review label is INVISIBLE rather than GONE, so it keeps its space in the row
            // while the other labels are GONE.
            holder1.reviewStatus.setVisibility(View.INVISIBLE);
            holder1.withdrawTime.setTextColor(Color.parseColor("#079000"));
            holder1.amount.setTextColor(Color.parseColor("#079000"));
        }else if (status == 1){//失败
            holder1.successStatus.setVisibility(View.GONE);
            holder1.failedStatus.setVisibility(View.VISIBLE);
            holder1.reviewStatus.setVisibility(View.INVISIBLE);
            holder1.withdrawTime.setTextColor(Color.parseColor("#F53847"));
            holder1.amount.setTextColor(Color.parseColor("#F53847"));
        }else {//审核
            holder1.successStatus.setVisibility(View.GONE);
            holder1.failedStatus.setVisibility(View.GONE);
            holder1.reviewStatus.setVisibility(View.VISIBLE);
            holder1.withdrawTime.setTextColor(Color.parseColor("#888888"));
            holder1.amount.setTextColor(Color.parseColor("#888888"));
        }
        holder1.withdrawTime.setText(bean.getWithdraw_time());
        // The amount goes through FormatUtils.formatMoney.
        holder1.amount.setText(FormatUtils.formatMoney(bean.getWithdraw_num()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cash_record_item, viewGroup, false);
        return new RecordViewHolder(view);
    }

    /**
     * Static, so it holds no reference to the adapter; the views are looked up once here and
     * reused on every bind.
     */
    public static final class RecordViewHolder extends RecyclerView.ViewHolder {

        TextView withdrawTime;
        TextView amount;
        TextView successStatus;
        TextView failedStatus;
        TextView reviewStatus;
        View divider;

        public RecordViewHolder(@NonNull View convertView) {
            super(convertView);
            withdrawTime = convertView.findViewById(R.id.tv_time);
            amount = convertView.findViewById(R.id.tv_amount);
            successStatus = convertView.findViewById(R.id.tv_status_success);
            failedStatus = convertView.findViewById(R.id.tv_status_fali);
            reviewStatus = convertView.findViewById(R.id.tv_status_ditinjau);
            // The divider is the view with id view in cash_record_item.
            divider = convertView.findViewById(R.id.view);
        }
    }
}
