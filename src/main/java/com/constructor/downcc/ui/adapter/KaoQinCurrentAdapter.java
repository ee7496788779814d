/*
 * Shows an editable list of KaoQinCurrentBean attendance entries, one numbered card per entry,
 * with text fields and two picker areas. Each text field gets a watcher that writes every edit
 * back into the bean at the bound position, so the list itself holds the form's state. Taps on
 * delete, the work-type area and the hour-type text are reported through onItemDeleteListener as a
 * type key plus position, leaving the actual deletion or picking to the caller. The listener is
 * called without a null check, so it must be set before any of these views can be tapped.
 */
package com.constructor.downcc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.request.KaoQinRequset;
import com.constructor.downcc.widget.CustormTextWatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KaoQinCurrentAdapter extends RecyclerView.Adapter<KaoQinCurrentAdapter.MyViewHolder> {
    private List<KaoQinRequset.KaoQinCurrentBean> list;
    private LayoutInflater layoutInflater;
    private Context context;
    private onItemDeleteListener mOnItemDeleteListener;
    /**
     * Allocated here; none of the methods in this class read or write it.
     */
    Map<Integer, String> mMap = new HashMap<>();

    public KaoQinCurrentAdapter(Context context, List<KaoQinRequset.KaoQinCurrentBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_kaoqin_current, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Rows are not recycled, so the watchers added below stay bound to one position
        holder.setIsRecyclable(false);
        // Card titles are numbered from 1, so position 0 shows the prefix followed by 1.
        holder.tv_kaoqin.setText("考勤" + (position+1));

        // An empty work name shows the placeholder in color_999999, while a set name shows in
        // color_0C0C0C.
        if (TextUtils.isEmpty(list.get(position).getWorkName())){
            holder.tv_type_gongzhong.setText("请选择");
            holder.tv_type_gongzhong.setTextColor(context.getResources().getColor(R.color.color_999999 ));
        }else {
            holder.tv_type_gongzhong.setText(list.get(position).getWorkName());
            holder.tv_type_gongzhong.setTextColor(context.getResources().getColor(R.color.color_0C0C0C));
        }



        holder.et_name.setText(list.get(position).getName());
        holder.et_gonghao.setText(list.get(position).getWorkNum());
        // Concatenating with an empty string turns the work time into text whatever its declared
        // type, so setText receives a String; the same applies to the vehicle times below.
        holder.et_hour.setText(list.get(position).getWorkTime()+"");

        // The placeholder appears when no hour-type text is set; otherwise the stored text is
        // shown.
        if (TextUtils.isEmpty(list.get(position).getWorkTimeText())){
            holder.tv_type_hour.setText("请选择");
            holder.tv_type_hour.setTextColor(context.getResources().getColor(R.color.color_999999 ));
        }else {
            holder.tv_type_hour.setText(list.get(position).getWorkTimeText());
            holder.tv_type_hour.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        holder.et_checi.setText(list.get(position).getVehicleTimes()+"");
        holder.et_desc.setText(list.get(position).getRemark());


        // Within this call the fields are filled before the watchers are attached, so the setText
        // calls above do not trigger these write-backs.
        holder.et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the field's full current text, including the empty string when
                // the field is cleared.
                list.get(position).setName(s.toString());
            }
        });

        holder.et_gonghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                list.get(position).setWorkNum(s.toString());
            }
        });
        // The hour field uses CustormTextWatcher, built with the field and 51; only
        // afterTextChanged is overridden here.
        holder.et_hour.addTextChangedListener(new CustormTextWatcher(holder.et_hour,51) {

        @Override
            public void afterTextChanged(Editable s) {
            // Empty text is not stored, so clearing the field keeps the last non-empty value. For
            // example, typing "8" and then deleting it leaves the bean's work time at "8".
            if(!TextUtils.isEmpty(s.toString())){
                list.get(position).setWorkTime(s.toString());
            }
        }
    });

        holder.et_checi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the hour field: an empty field leaves the last stored vehicle count
                // in place.
                if(!TextUtils.isEmpty(s.toString())){
                    list.get(position).setVehicleTimes(s.toString());
                }
            }
        });
        holder.et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark is stored even when empty, unlike the hour and vehicle fields.
                list.get(position).setRemark(s.toString());
            }
        });

        // The delete, work-type and hour-type taps all go through onDeleteClick with the keys
        // "DELETE", "gongzhong" and "gongshi", each carrying the position captured at bind time.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDeleteListener.onDeleteClick("DELETE", position);
            }
        });
        holder.rl_gongzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnItemDeleteListener.onDeleteClick("gongzhong", position);
            }
        });
        holder.tv_type_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDeleteListener.onDeleteClick("gongshi", position);
            }
        });

    }
    /**
     * Repeats onBindViewHolder's binding without the setIsRecyclable(false) call. Because it is a
     * plain public method rather than an override, RecyclerView never invokes it, so it runs only
     * when called directly.
     */
    public  void onBindViewHolder1(final MyViewHolder holder, final int position) {
        holder.tv_kaoqin.setText("考勤" + (position+1));

        if (TextUtils.isEmpty(list.get(position).getWorkName())){
            holder.tv_type_gongzhong.setText("请选择");
            holder.tv_type_gongzhong.setTextColor(context.getResources().getColor(R.color.color_999999 ));
        }else {
            holder.tv_type_gongzhong.setText(list.get(position).getWorkName());
            holder.tv_type_gongzhong.setTextColor(context.getResources().getColor(R.color.color_0C0C0C));
        }



        holder.et_name.setText(list.get(position).getName());
        holder.et_gonghao.setText(list.get(position).getWorkNum());
        holder.et_hour.setText(list.get(position).getWorkTime()+"");

        if (TextUtils.isEmpty(list.get(position).getWorkTimeText())){
            holder.tv_type_hour.setText("请选择");
            holder.tv_type_hour.setTextColor(context.getResources().getColor(R.color.color_999999 ));
        }else {
            holder.tv_type_hour.setText(list.get(position).getWorkTimeText());
            holder.tv_type_hour.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        holder.et_checi.setText(list.get(position).getVehicleTimes()+"");
        holder.et_desc.setText(list.get(position).getRemark());


        holder.et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                list.get(position).setName(s.toString());
            }
        });

        holder.et_gonghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                list.get(position).setWorkNum(s.toString());
            }
        });
        holder.et_hour.addTextChangedListener(new CustormTextWatcher(holder.et_hour,51) {

            @Override
            public void afterTextChanged(Editable s) {
                // As in onBindViewHolder, empty hour text is skipped and the bean keeps its
                // previous value.
                if(!TextUtils.isEmpty(s.toString())){
                    list.get(position).setWorkTime(s.toString());
                }
            }
        });

        holder.et_checi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    list.get(position).setVehicleTimes(s.toString());
                }
            }
        });
        holder.et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark is written even when the field is empty.
                list.get(position).setRemark(s.toString());
            }
        });

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDeleteListener.onDeleteClick("DELETE", position);
            }
        });
        holder.rl_gongzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnItemDeleteListener.onDeleteClick("gongzhong", position);
            }
        });
        holder.tv_type_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDeleteListener.onDeleteClick("gongshi", position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list's size, so the owner must notify the adapter after adding or
        // removing beans.
        return list.size();
    }


    public void setOnItemDeleteClickListener(onItemDeleteListener deleteClickListener) {
        mOnItemDeleteListener = deleteClickListener;
    }

    /**
     * Despite its name, this listener receives every row action, told apart by the type key:
     * "DELETE", "gongzhong" or "gongshi".
     */
    public interface onItemDeleteListener {
        void onDeleteClick(String type, int position);
    }


    /**
     * Looks up each row view once when the holder is created, so binding only sets values and
     * listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_kaoqin, tv_delete, tv_type_gongzhong, tv_type_hour;
        EditText et_name, et_gonghao, et_hour, et_checi, et_desc;
        RelativeLayout rl_gongzhong;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_kaoqin = itemView.findViewById(R.id.tv_kaoqin);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_type_gongzhong = itemView.findViewById(R.id.tv_type_gongzhong);
            tv_type_hour = itemView.findViewById(R.id.tv_type_hour);

            et_name = itemView.findViewById(R.id.et_name);
            et_gonghao = itemView.findViewById(R.id.et_gonghao);
            et_hour = itemView.findViewById(R.id.et_hour);
            et_checi = itemView.findViewById(R.id.et_checi);
            et_desc = itemView.findViewById(R.id.et_desc);

            rl_gongzhong = itemView.findViewById(R.id.rl_gongzhong);
        }

    }

}
