/*
 * Builds a single-choice list of countries from the account's country configuration, lets the user
 * mark one entry, and on confirm logs the choice and opens Middle2Activity. onCreate inflates the
 * binding, then initView fills middleList through createList before the adapter wraps that same
 * list. Item clicks move the selection by flipping isSelected on the beans and redrawing only the
 * changed rows. prePosition remembers the selected row and stays -1 until the first pick. Back
 * presses are swallowed, so confirming is the only way forward.
 */
package com.torlerel.drama;

import databinding.Middle1ActivityBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.Free.Drama.utils.TouchFeedback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class Middle1Activity extends BaseActivity implements View.OnClickListener{
    private Context mContext;
    private Middle1ActivityBinding binding;

    private List<MiddleBean> middleList = new ArrayList<>();
    private MiddleAdapter middleAdapter;
    private int prePosition=-1;


    @Override
    public void initImmersionBar() {
    }

    @Override
    protected String getPageId() {
        return "p_middle_1";
    }

    // 按序号 "1"、"2"… 依次读取配置项，直到缺失为止
    private void createList(JSONObject jsonObject){
        // Keys are read starting from "1" because number is raised before the first lookup. Each
        // item found recurses once, so keys "1", "2" and "4" give two beans and stop at the
        // missing "3".
        number++;
        // A null config makes optJSONObject throw, and the catch absorbs it. The list keeps
        // whatever was built so far, which in that case is nothing.
        try {
            JSONObject item = jsonObject.optJSONObject(number + "" );
            if(item != null){
                MiddleBean tmpBean = new MiddleBean();
                tmpBean.setCountry_name( item.optString("country_name") );
                tmpBean.setLanguage_name( item.optString("language_name") );
                tmpBean.setFlag_url( item.optString("flag_url") );
                tmpBean.setSelected(false);
                middleList.add( tmpBean );
                createList(jsonObject);
            }
        }catch (Exception e){
        }
    }
    /**
     * Counter shared by createList's recursive calls; it starts at 0 and is only ever incremented.
     */
    int number=0;
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        JSONObject jsonObject = UserAccountManager.getInstance().getCountryConf();
        createList(jsonObject);

        TouchFeedback.applyPressFeedback(binding.sureIv);
        // 为按钮设置监听器
        binding.sureIv.setOnClickListener(this);

        middleAdapter = new MiddleAdapter(mContext, middleList);
        middleAdapter.setOnItemClickListener(new MiddleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if(middleList ==null  ||  middleList.isEmpty()){
                    return;
                }

                // Picking row 2 after row 0 clears row 0's flag and redraws it before marking row
                // 2, so one row stays selected. Picking the same row again just reselects it.
                if(prePosition!=-1){
                    middleList.get(prePosition).setSelected(false);
                    middleAdapter.notifyItemChanged(prePosition);
                }

                middleList.get(position).setSelected(true);
                middleAdapter.notifyItemChanged(position);
                prePosition=position;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With no item animator, the selection swap redraws without a change animation.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(middleAdapter);
    }

    private void loadAd(){
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.sure_iv){
            if(middleList == null){
                return;
            }

            // -1 means nothing has been picked yet, so a hint toast is shown and nothing else
            // happens.
            if(prePosition==-1){
                ToastUtils.show(mContext,mContext.getResources().getString(R.string.language_chose_tip),Toast.LENGTH_SHORT);
                return;
            }
            HashMap<String,String> params = new HashMap<>();
            params.put("choice",middleList.get(prePosition).getCountry_name());
            EventLogger.trackEvent("u_click_middle_1_btn",params);

            this.finish();
            startActivity(new Intent(mContext, Middle2Activity.class));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = Middle1ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setViewMargin();

        initView();
        // An enabled callback with an empty handler consumes back presses, so back does nothing on
        // this screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
            @Override
            public void handleOnBackPressed() {

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
