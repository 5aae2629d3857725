/*
 * Runs the binding of a withdrawal account. showIfNeeded fetches the channel list over the
 * network, then showDialog picks a saved record to start from. It opens the confirm dialog when
 * that record matches a fetched channel, and the bind dialog otherwise. In the bind dialog,
 * picking a channel rebuilds one text input per required field; submitting sends the inputs for
 * server-side checking, and only when every checked field passes are they merged into bindInfo and
 * posted for saving. A successful save replaces UserAccountManager's saved list, closes the bind
 * dialog and reopens the confirm dialog, whose confirm button hands bindInfo to the caller's
 * BindCallback.
 */
package com.torlerel.drama.link;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.AesUtil;
import com.Free.Drama.R;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.common.network.NetworkHelper;
import com.Free.Drama.common.network.ResponseCallback;
import com.Free.Drama.common.network.RequestInterface;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.interceptors.CenterFormDataInterceptor;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.Free.Drama.page_ui.pop.DialogHelper;

import callback.HttpCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Singleton that drives two dialogs: the bind dialog (pick a withdrawal channel and fill its
 * fields) and the confirm dialog (show the saved values). Dialog state and inputs live in fields
 * and carry over between calls until release(); bindInfo is read again from the saved list on
 * every showDialog.
 */
public class CashBindInfoUtils {

    private static final String TAG = "CashBindInfoUtils";
    private static CashBindInfoUtils instance;

    private static final String USER_BIND_INFO = "user_bind_info";
    private static final String WITHDRAWAL_CHANNEL_INFO = "withdrawal_channel_info";



    /**
     * Weak hold on the activity passed to showIfNeeded, so the singleton does not keep it alive.
     * Every view built by addEmptyField, addFilledField and showChannelDetails is created with it,
     * and postBindInfo reads it to reopen the confirm dialog; release() sets it to null.
     */
    private WeakReference<Context> contextRef;
    /**
     * Last parsed channel list, written by both loadChannelInfo and preloadChannelPics; release()
     * leaves it in place, and getChannelInfo returns it.
     */
    private FreeDramaChannelInfo channelInfo;
    private Dialog bindDialog;
    private Dialog confirmDialog;
    /**
     * Recreated each time the bind dialog is set up. Its selected channel decides which channel,
     * sub_channel and show_channel go into the validation request and into bindInfo after a passed
     * check.
     */
    private ChannelAdapter channelAdapter;
    /**
     * Holds the field rows of the bind dialog; setupFields empties it before adding the rows of a
     * newly chosen channel.
     */
    private LinearLayout bindContainer;
    private LinearLayout confirmContainer;
    /**
     * One EditText per required field of the selected channel, in needField order. Each one's tag
     * holds the field key under which submitBindInfo stores its text.
     */
    private List<EditText> inputs = new ArrayList<>();
    /**
     * Field key to entered text. addFilledField puts prefilled values here; submitBindInfo clears
     * it and refills it from the inputs. The validation response is checked against its keys, and
     * bindInfo is updated from its entries.
     */
    private Map<String, String> inputData = new HashMap<>();
    private BindCallback bindCallback;
    /**
     * True while a channel-list request from loadChannelInfo or preloadChannelPics is in flight;
     * showIfNeeded ignores calls while it is set.
     */
    private boolean requesting = false;
    /**
     * Set when either dialog is shown and cleared by both dismiss listeners, so repeated
     * showIfNeeded calls are ignored while a dialog is up.
     */
    private boolean dialogOpen = false;
    /**
     * The record being shown or edited. After a passed validation it is created if null, then its
     * channel fields and entered values are overwritten in place before it is posted.
     */
    private TxBindInfoBean bindInfo;

    /**
     * onBind receives the record when the confirm button is tapped. onClose runs only from the
     * close icons, not when a dialog is dismissed by back press or by code.
     */
    public interface BindCallback {
        void onBind(TxBindInfoBean bindInfo);
        default void onClose() {}
    }

    private CashBindInfoUtils() {}

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls still create
     * only one.
     */
    public static synchronized CashBindInfoUtils getInstance() {
        if (instance == null) instance = new CashBindInfoUtils();
        return instance;
    }

    /**
     * Returns early for a null or finishing activity, a pending channel request, a set dialogOpen
     * flag or a dialog still showing. Otherwise it shows the optional loading dialog, remembers
     * the activity weakly and fetches the channels; showDialog then decides which dialog appears.
     */
    public void showIfNeeded(Activity activity, BindCallback callback, Dialog loadingDialog) {
        if (activity == null || activity.isFinishing()) return;
        if (requesting || dialogOpen) {
            LogUtils.logVerbose("showBindDialog: 请求正在进行中或弹窗已显示，忽略重复调用");
            return;
        }
        if ((bindDialog != null && bindDialog.isShowing()) || (confirmDialog != null && confirmDialog.isShowing())) {
            LogUtils.logVerbose("showBindDialog: 弹窗已显示，忽略重复调用");
            return;
        }
        if (loadingDialog!=null){
            loadingDialog.show();
        }
        // Replaced on every accepted call, so the views built later use the newest activity.
        contextRef = new WeakReference<>(activity);
        loadChannelInfo(activity, loadingDialog, callback);
    }



    /**
     * Fetches the channel list, decrypts the body with AesUtil and parses it with Gson into
     * channelInfo, then shows a dialog. On error it clears requesting, hides the loading dialog
     * and toasts; no dialog opens and the callback is not stored.
     */
    private void loadChannelInfo(Activity activity, Dialog loadingDialog, BindCallback callback) {
        // Set before enqueueing so that showIfNeeded calls made in the meantime are ignored; both
        // callbacks clear it again.
        requesting = true;
        RequestInterface requestInterface = (RequestInterface) NetworkHelper.getInstance().getService("confme");
        Call<ResponseBody> call = requestInterface.getTxMethod();
        call.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                requesting = false;
                LogUtils.logVerbose(result);
                String decrypt = AesUtil.decrypt(result, false);
                Gson gsonParse = new Gson();
                channelInfo = gsonParse.fromJson(decrypt, FreeDramaChannelInfo.class);
                // Runs before the loading dialog is dismissed. showBindDialog toasts and returns
                // when the parsed data holds no channels.
                showDialog(activity, callback);
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onError(int code, String message) {
                requesting = false;

                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                Toast.makeText(activity, activity.getString(R.string.net_failed_toast), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 添加空渠道绑定信息
     * @param needFieldDTO 需要填充的字段信息
     */
    private void addEmptyField(FreeDramaChannelInfo.DataDTO.ChannelListDTO.NeedFieldDTO needFieldDTO) {
        // Builds one row: a bold title and an empty single-line input, both labelled with the
        // field description. The row goes into bindContainer and the input into inputs, tagged
        // with the field key so that submitBindInfo can map its text back to that key.
        LinearLayout linearLayout = new LinearLayout(contextRef.get());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dp2px(12), DensityUtils.dp2px(10), DensityUtils.dp2px(12), 0);
        linearLayout.setLayoutParams(params);

        TextView titleTextView = new TextView(contextRef.get());
        titleTextView.setTypeface(null, Typeface.BOLD); // 设置粗体
        titleTextView.setText(needFieldDTO.getFieldDesc());
        titleTextView.setTextColor(Color.parseColor("#662900"));
        titleTextView.setTextSize(15);
        titleTextView.setPadding(0, 0, 0, DensityUtils.dp2px(4));

        linearLayout.addView(titleTextView);

        EditText contentEdittext = new EditText(contextRef.get());
        contentEdittext.setTextSize(15);
        contentEdittext.setHint(needFieldDTO.getFieldDesc());
        contentEdittext.setTextColor(Color.parseColor("#662900"));
        contentEdittext.setHintTextColor(Color.parseColor("#AB9E83"));
        contentEdittext.setBackgroundResource(R.drawable.textbox_bind);
        contentEdittext.setPadding(DensityUtils.dp2px(6), DensityUtils.dp2px(8), DensityUtils.dp2px(6), DensityUtils.dp2px(9));
        contentEdittext.setInputType(InputType.TYPE_CLASS_TEXT);
        linearLayout.addView(contentEdittext);
        bindContainer.addView(linearLayout);

        // submitBindInfo walks the inputs in this order, and the first empty one stops the submit.
        inputs.add(contentEdittext);
        contentEdittext.setTag(needFieldDTO.getFieldValue());
    }

    /**
     * 添加填充后的渠道绑定信息
     * @param needFieldDTO 需要填充的字段信息
     * @param bindInfo 绑定的渠道信息
     */
    private void addFilledField(FreeDramaChannelInfo.DataDTO.ChannelListDTO.NeedFieldDTO needFieldDTO, TxBindInfoBean bindInfo) {
        // Builds the same row as addEmptyField, but the input starts with the given record's value
        // under this field's key, and that value is also copied into inputData. A missing or empty
        // saved value leaves the input blank.
        LinearLayout linearLayout = new LinearLayout(contextRef.get());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dp2px(12), DensityUtils.dp2px(10), DensityUtils.dp2px(12), 0);
        linearLayout.setLayoutParams(params);

        TextView titleTextView = new TextView(contextRef.get());
        titleTextView.setText(needFieldDTO.getFieldDesc());
        titleTextView.setTextColor(Color.parseColor("#662900"));
        titleTextView.setTextSize(15);
        titleTextView.setPadding(0, 0, 0, DensityUtils.dp2px(4));
        titleTextView.setTypeface(null, Typeface.BOLD); // 设置粗体
        linearLayout.addView(titleTextView);

        EditText contentEdittext = new EditText(contextRef.get());
        contentEdittext.setTextSize(15);
        contentEdittext.setHint(needFieldDTO.getFieldDesc());
        contentEdittext.setTextColor(Color.parseColor("#662900"));
        contentEdittext.setHintTextColor(Color.parseColor("#AB9E83"));
        contentEdittext.setBackgroundResource(R.drawable.textbox_bind);
        contentEdittext.setPadding(DensityUtils.dp2px(6), DensityUtils.dp2px(8), DensityUtils.dp2px(6), DensityUtils.dp2px(9));
        contentEdittext.setInputType(InputType.TYPE_CLASS_TEXT);

        String fieldValue = needFieldDTO.getFieldValue();
        String fieldValueStr = bindInfo.get(fieldValue);
        if (fieldValueStr!=null && !fieldValueStr.isEmpty()){
            contentEdittext.setText(fieldValueStr);
            inputData.put(fieldValue, fieldValueStr);
        }

        linearLayout.addView(contentEdittext);
        bindContainer.addView(linearLayout);

        inputs.add(contentEdittext);
        contentEdittext.setTag(fieldValue);
    }

    /**
     * Copies each input's trimmed text into inputData under its tag and, if none is empty, starts
     * validation for the selected channel. The true result only means the request was sent, not
     * that binding succeeded.
     */
    private boolean submitBindInfo(Activity activity) {
        FreeDramaChannelInfo.DataDTO.ChannelListDTO dataDTO = channelAdapter.getSelectedChannel();
        // Cleared first so that values prefilled by addFilledField or left from another channel
        // are not sent. Example: with two fields where the second holds only spaces, trimming
        // makes it empty, so it toasts, returns false and leaves inputData with only the first
        // entry.
        inputData.clear();
        for (EditText input : inputs) {
            String tag = (String) input.getTag();
            String value = input.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                Toast.makeText(activity, activity.getString(R.string.withdraw_detail_lose), Toast.LENGTH_SHORT).show();
                return false;
            }
            inputData.put(tag, value);
        }

        sendValidationRequest(dataDTO, inputData, activity);

        return true;
    }

    /**
     * 提交提现渠道信息之前需要对数据进行验证
     * @param channelData 用户选择的渠道信息
     * @param userData 用户输入的渠道信息
     * @param activity 当前Activity
     */
    private void sendValidationRequest(FreeDramaChannelInfo.DataDTO.ChannelListDTO channelData, Map<String, String> userData, Activity activity) {

        // The form carries channel, sub_channel and info, where info is the inputs map as JSON
        // text, one key per required field.
        Map<String, Object> validateParams = new HashMap<>();
        validateParams.put("channel", channelData.getChannel());
        validateParams.put("sub_channel", channelData.getSubChannel());
        validateParams.put("info", GsonUtils.toJson(userData));

        RequestInterface requestInterface = (RequestInterface) NetworkHelper.getInstance().getService("confme");
        Call<ResponseBody> call = requestInterface.matchMethod();

        // The URL is read from the unsent call so the validation params can be registered under it
        // with CenterFormDataInterceptor before the call is enqueued.
        String url = call.request().url().toString();
        LogUtils.log(TAG, "sendValidationRequest: " + validateParams);
        //添加校验参数
        CenterFormDataInterceptor.addBusinessParams(url, validateParams);

        call.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The body is decrypted and parsed into BindCheckEntry; any code other than 1 only
                // shows the network-failure toast.
                String decrypted = AesUtil.decrypt(result, false);
                LogUtils.log(TAG, decrypted);
                BindCheckEntry bindCheckEntry = GsonUtils.fromJson(decrypted, BindCheckEntry.class);
                if (bindCheckEntry.getCode().intValue() == 1) {
                    String checkInfo = bindCheckEntry.getData().getCheckInfo();
                    try {
                        //解析checkInfo信息
                        Map<String, Boolean> validationMap = GsonUtils.fromJson(checkInfo, HashMap.class);
                        //通过验证
                        Iterator<String> iterator = inputData.keySet().iterator();
                        // Only keys present in both inputData and checkInfo are checked, so a key
                        // missing from checkInfo passes. A key whose value is not exactly true
                        // shows that field's description, or "error" when no needField has that
                        // key, and the method returns without saving. Example: inputs {a, b} with
                        // checkInfo {"a":true,"b":false} toasts b's description.
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            if (validationMap.containsKey(next)) {
                                Boolean isValid = validationMap.get(next);
                                if (!Boolean.TRUE.equals(isValid)) {
                                    String desc = "error";
                                    FreeDramaChannelInfo.DataDTO.ChannelListDTO channelList =
                                            channelAdapter.getSelectedChannel();
                                    if (channelList!=null && channelList.getNeedField()!=null){
                                        for (FreeDramaChannelInfo.DataDTO.ChannelListDTO.NeedFieldDTO needFieldDTO : channelList.getNeedField()) {
                                            if (next.equals(needFieldDTO.getFieldValue())) {
                                                desc = needFieldDTO.getFieldDesc();
                                                break;
                                            }
                                        }
                                    }
                                    ToastUtils.show(MineApplication.getAppContext(), desc, Toast.LENGTH_SHORT);
                                    return;
                                }
                            }
                        }
                        // Created only when no saved record was chosen. Otherwise the current
                        // bindInfo object is changed in place, so keys the new channel does not
                        // ask for keep their old values.
                        if (bindInfo==null){
                            bindInfo = new TxBindInfoBean();
                        }

                        //数据没什么问题,用户信息都正确
                        //1.合并数据
                        FreeDramaChannelInfo.DataDTO.ChannelListDTO channelList =
                                channelAdapter.getSelectedChannel();
                        // The channel identity comes from the adapter's selection when the
                        // response arrives, not from the channelData sent with the request.
                        bindInfo.setChannel(channelList.getChannel());
                        bindInfo.setSub_channel(channelList.getSubChannel());
                        bindInfo.setShow_channel(channelList.getShowChannel());

                        for (Map.Entry<String, String> next : inputData.entrySet()) {
                            bindInfo.set(next.getKey(),next.getValue());
                        }

                        //2.保存数据
                        postBindInfo(bindInfo);
                    } catch (Exception e) {
                        // Reached when checkInfo cannot be parsed or a value cannot be read as a
                        // Boolean; shows the network-failure toast and saves nothing.
                        Toast.makeText(activity, activity.getString(R.string.net_failed_toast), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.net_failed_toast), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(activity, activity.getString(R.string.net_failed_toast), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 检查数据的完全性，对于本地数据和网络请求数据的对比
     * @return 如果本地数据和先请求的数据匹配则返回true,否则为false
     */
    private boolean hasMatchingChannel() {
        // Returns false when there is no bindInfo, no data or no channel list, and a null channel
        // or show_channel in bindInfo never matches. Example: a saved record whose show_channel is
        // no longer in the fetched list yields false, so showDialog opens the bind dialog.
        if (bindInfo == null || channelInfo == null || channelInfo.getData() == null) {
            return false;
        }
        List<FreeDramaChannelInfo.DataDTO.ChannelListDTO> channelList = channelInfo.getData().getChannelList();
        if (channelList == null) {
            return false;
        }
        for (FreeDramaChannelInfo.DataDTO.ChannelListDTO channel : channelList) {
            // This matches on channel plus show_channel, as setupFields, setupBindDialog and
            // setupConfirmDialog do.
            if (bindInfo.getChannel() != null && bindInfo.getChannel().equals(channel.getChannel()) &&
                    bindInfo.getShow_channel() != null && bindInfo.getShow_channel().equals(channel.getShowChannel())) {
                return true;
            }
        }

        return false;
    }


    /**
     * Checks that channels exist, builds the dialog through DialogHelper, wires it in
     * setupBindDialog and shows it. The dismiss listener clears dialogOpen however the dialog goes
     * away, including a back-press cancel, which setCancelable(true) allows.
     */
    private void showBindDialog(Activity activity) {
        if (channelInfo==null
                || channelInfo.getData()==null
                || channelInfo.getData().getChannelList()==null
                || channelInfo.getData().getChannelList().isEmpty()){
           Toast.makeText(activity, activity.getString(R.string.net_failed_toast), Toast.LENGTH_SHORT).show();
           return;
        }

        EventLogger.trackEvent("u_show_bind_info_dialog", null);

        bindDialog = DialogHelper.showBindWithDialog(activity);
        bindDialog.setOnDismissListener(this::onBindDialogDismiss);

        // The content root is handed to setupBindDialog so it can find the close icon, the channel
        // grid, the field container and the submit button.
        View dialogContent = bindDialog.findViewById(android.R.id.content);
        setupBindDialog(dialogContent, activity);

        bindDialog.setCancelable(true);
        // dialogOpen is set only once the dialog is built, after the data check: when the check or
        // the building fails the flag stays false, so a later tap can try again.
        dialogOpen = true;
        bindDialog.show();
    }


    /**
     * Opens the read-only summary of bindInfo. It is called from showDialog and after a successful
     * save in postBindInfo, and it does nothing if no fetched channel matches bindInfo or a
     * confirm dialog is already showing.
     */
    private void showConfirmDialog(Activity activity) {
        //判断bindInfo数据是否为空或者是否完整
        if (bindInfo == null || !hasMatchingChannel()){
            return;
        }

        if (confirmDialog != null && confirmDialog.isShowing()){
            return;
        }

        EventLogger.trackEvent("u_check_info", null);

        confirmDialog = DialogHelper.showBrConfirmDialog(activity);
        confirmDialog.setOnDismissListener(this::onConfirmDialogDismiss);

        setupConfirmDialog(activity);

        confirmDialog.setCancelable(true);
        dialogOpen = true;
        confirmDialog.show();
    }

    private void setupFields(FreeDramaChannelInfo.DataDTO.ChannelListDTO dataDTO) {
        // All three are reset so that the inputs and inputData describe only the channel now
        // shown; otherwise the previous channel's boxes would still be checked and submitted.
        bindContainer.removeAllViews();
        inputs.clear();
        inputData.clear();
        // 是否存在的标志
        boolean isExist = false;
        TxBindInfoBean temp = null;
        if (bindInfo!=null
                && bindInfo.getChannel()!=null
                && bindInfo.getChannel().equals(dataDTO.getChannel())
                && bindInfo.getShow_channel() != null
                && bindInfo.getShow_channel().equals(dataDTO.getShowChannel())
        ){
            isExist = true;
            temp= bindInfo;
        }else {
            // A channel other than bindInfo's can still be prefilled, from another saved record
            // for that channel; the first match in list order wins.
            ArrayList<TxBindInfoBean> txBindInfos = UserAccountManager.getInstance().getTxBindInfoList();
            if (txBindInfos!=null){
                for (TxBindInfoBean txBindInfo : txBindInfos) {
                    if (txBindInfo.getChannel()==null
                            || !txBindInfo.getChannel().equals(dataDTO.getChannel())
                            || txBindInfo.getShow_channel()==null
                            || !txBindInfo.getShow_channel().equals(dataDTO.getShowChannel())
                    ) {
                        continue;
                    }
                    isExist = true;
                    temp = txBindInfo;
                    break;
                }
            }
        }

        // A channel whose needField is null gets no rows, so submitBindInfo finds no inputs and
        // sends an empty info map.
        if (dataDTO.getNeedField() != null) {
            for (FreeDramaChannelInfo.DataDTO.ChannelListDTO.NeedFieldDTO needFieldDTO : dataDTO.getNeedField()) {
                if (isExist && temp!=null){
                    addFilledField(needFieldDTO,temp);
                }else{
                    addEmptyField(needFieldDTO);
                }
            }
        }

    }


    /**
     * Fills the channel grid, preselects a channel and wires close, channel change and submit. The
     * preselected index is the first channel matching bindInfo by channel and show_channel, or
     * else 0. Example: if bindInfo matches the third channel, index 2 is selected and its rows are
     * prefilled from bindInfo.
     */
    private void setupBindDialog(View dialogContent, Activity activity) {
        ImageView close_ib = dialogContent.findViewById(R.id.iv_close);
        RecyclerView channelRv = dialogContent.findViewById(R.id.recycler_view);
        bindContainer = dialogContent.findViewById(R.id.container_ll);
        TextView bindBtn = dialogContent.findViewById(R.id.tv_btn);

        close_ib.setOnClickListener(v -> onCloseClick(v));

        List<FreeDramaChannelInfo.DataDTO.ChannelListDTO> channelList =
                channelInfo.getData().getChannelList();

        channelAdapter = new ChannelAdapter(activity, channelList);
        // 巴西的提现方式适配规则，采用一行显示一个，其他地区一行显示两个
        boolean isBrazil = "BR".equals(IpRegionHelper.countryCode);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, isBrazil ? 1 : 2);
        channelRv.setLayoutManager(gridLayoutManager);
        channelRv.setAdapter(channelAdapter);
        //处理初始化
        int posPos = 0;
        if (bindInfo!=null){
            int size = channelList.size();
            for (int i = 0; i < size; i++) {
                FreeDramaChannelInfo.DataDTO.ChannelListDTO bindChannel = channelList.get(i);
                if (bindInfo.getChannel()!=null
                        && bindInfo.getChannel().equals(bindChannel.getChannel())
                        && bindInfo.getShow_channel()!=null
                        && bindInfo.getShow_channel().equals(bindChannel.getShowChannel())
                ){
                    posPos = i;
                    break;
                }
            }
        }

        // Both the adapter selection and the built rows come from the same index.
        channelAdapter.selectPosition(posPos);
        setupFields(channelList.get(posPos));


        // A channel tap rebuilds the rows for that channel, so anything typed for the previous
        // channel is discarded.
        channelAdapter.setOnItemClickListener(dataDTO -> onChannelSelected(dataDTO));

        bindBtn.setOnClickListener(v -> onSubmitClick(activity, v));
    }

    /**
     * Close reports onClose and dismisses, revise reopens the bind dialog, and confirm passes
     * bindInfo on. The channel icon and field lines appear only when a fetched channel matches
     * bindInfo by channel and show_channel. bindInfo must be non-null, as showConfirmDialog has
     * already checked.
     */
    private void setupConfirmDialog(Activity activity) {
        ImageView channelPic = confirmDialog.findViewById(R.id.item_iv);
        TextView bindBtn = confirmDialog.findViewById(R.id.tv_btn);
        confirmContainer = confirmDialog.findViewById(R.id.container_ll);

        confirmDialog.findViewById(R.id.iv_close).setOnClickListener(v -> onBindCloseClick(v));
        confirmDialog.findViewById(R.id.btn_revise).setOnClickListener(v -> onReviseClick(activity, v));
        //2.显示绑定渠道的图标
        FreeDramaChannelInfo.DataDTO.ChannelListDTO dataDTO = null;
        if (channelInfo!=null && channelInfo.getData()!=null){
            List<FreeDramaChannelInfo.DataDTO.ChannelListDTO> channelList = channelInfo.getData().getChannelList();
            for (FreeDramaChannelInfo.DataDTO.ChannelListDTO channelListDTO : channelList) {
                if (bindInfo.getChannel() != null && bindInfo.getChannel().equals(channelListDTO.getChannel())
                        && bindInfo.getShow_channel() != null && bindInfo.getShow_channel().equals(channelListDTO.getShowChannel())) {
                    dataDTO = channelListDTO;
                    break;
                }
            }
        }

        if (dataDTO!=null){
            String channelPicUrl = dataDTO.getChannelPic();
            ImageLoaderUtil.loadGlideUrl(channelPic,channelPicUrl, R.color.cover_placeholder);
            //3.展示已经填写的信息
            showChannelDetails(dataDTO);
        }
        LogUtils.log(TAG, bindInfo.toString());
        bindBtn.setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * Adds one row per needField that has a non-empty value in bindInfo: a bold label followed by
     * ": ", then the value. The container is emptied first and stays empty if the context has been
     * collected.
     */
    private void showChannelDetails(FreeDramaChannelInfo.DataDTO.ChannelListDTO channelListDTO) {
        confirmContainer.removeAllViews();
        Context context1 = contextRef.get();
        if (context1==null){
            return;
        }
        if (channelListDTO.getNeedField() != null){
            for (FreeDramaChannelInfo.DataDTO.ChannelListDTO.NeedFieldDTO needFieldDTO :
                    channelListDTO.getNeedField()) {
                String fieldValue = needFieldDTO.getFieldValue();
                // The label here comes from getFieldValueTranslate, while the bind dialog rows use
                // getFieldDesc.
                String fieldDesc = needFieldDTO.getFieldValueTranslate();
                String fieldValueStr = bindInfo.get(fieldValue);

                if (TextUtils.isEmpty(fieldValueStr)){
                    continue;
                }

                // 创建水平布局
                LinearLayout horizontalLayout = new LinearLayout(context1);
                horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));

                // 创建字段描述TextView
                TextView descTextView = new TextView(context1);
                descTextView.setText(fieldDesc + ": ");
                descTextView.setTypeface(null, Typeface.BOLD); // 设置加粗
                descTextView.setTextColor(Color.parseColor("#662900"));
                descTextView.setTextSize(15);
                descTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));

                // 创建字段值TextView
                TextView valueTextView = new TextView(context1);

                valueTextView.setText(fieldValueStr);
                valueTextView.setTextColor(Color.parseColor("#FF2469"));
                valueTextView.setTextSize(15);
                valueTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));


                // 将两个TextView添加到水平布局中
                horizontalLayout.addView(descTextView);
                horizontalLayout.addView(valueTextView);

                // 设置布局参数
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), DensityUtils.dp2px(20));
                horizontalLayout.setLayoutParams(layoutParams);

                // 将水平布局添加到主容器中
                confirmContainer.addView(horizontalLayout);
            }
        }
    }

    /**
     * Only clears the flag and logs.
     */
    private void onBindDialogDismiss(DialogInterface dialog) {
        dialogOpen = false;
        LogUtils.log(TAG, "bindDialog dismissed, 重置状态");
    }

    /**
     * Both dismiss listeners clear the same flag. After onReviseClick dismisses the confirm
     * dialog, dialogOpen is false while the bind dialog shows; showIfNeeded's isShowing check
     * still blocks a second dialog then.
     */
    private void onConfirmDialogDismiss(DialogInterface dialog) {
        dialogOpen = false;
        LogUtils.log(TAG, "confirmDialog dismissed, 重置状态");
    }

    /**
     * Handles the confirm dialog's close icon: reports onClose, then dismisses.
     */
    private void onBindCloseClick(View v) {
        if (bindCallback != null) bindCallback.onClose();
        if (confirmDialog != null) confirmDialog.dismiss();
    }

    /**
     * Handles the bind dialog's close icon: reports onClose, then dismisses.
     */
    private void onCloseClick(View v) {
        if (bindCallback != null) bindCallback.onClose();
        if (bindDialog != null) bindDialog.dismiss();
    }

    private void onChannelSelected(FreeDramaChannelInfo.DataDTO.ChannelListDTO dataDTO) {
        setupFields(dataDTO);
    }

    private void onSubmitClick(Activity activity, View v) {
        submitBindInfo(activity);
    }

    /**
     * Opens the bind dialog first, preselected on bindInfo's channel with its values prefilled,
     * then closes the confirm dialog.
     */
    private void onReviseClick(Activity activity, View v) {
        showBindDialog(activity);
        if (confirmDialog != null) confirmDialog.dismiss();
    }

    /**
     * Dismisses first, then gives the callback the same bindInfo object this class keeps and
     * changes, not a copy.
     */
    private void onConfirmClick(View v) {
        confirmDialog.dismiss();
        if (bindCallback != null) bindCallback.onBind(bindInfo);
    }

    /**
     * 释放资源方法，用于统一管理资源清理
     */
    public void release() {
        // 重置状态标志
        requesting = false;
        // channelInfo and bindInfo are kept. A request still in flight is not cancelled, so its
        // callback can still run after this.
        dialogOpen = false;

        // 关闭并清理bindDialog
        if (bindDialog != null) {
            if (bindDialog.isShowing()) {
                bindDialog.dismiss();
            }
            bindDialog = null;
        }

        // 关闭并清理confirmDialog
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }

        // 清理适配器
        channelAdapter = null;

        // 清理输入框列表
        if (inputs != null) {
            inputs.clear();
        }

        // 清理输入数据
        if (inputData != null) {
            inputData.clear();
        }

        // 清理回调
        bindCallback = null;

        // 清理上下文引用
        contextRef = null;

        LogUtils.log(TAG, "cleanup: 资源已清理，状态已重置");
    }

    /**
     * The withdraw screens' edit entry, as their updateAccountState has it: the edit icon while no
     * payout account is bound, the edit text once one is.
     */
    public static void updateBindViews(View editIv, View editTv) {
        // An account counts as bound when the saved list is non-null and non-empty; in each case
        // exactly one of the two views is visible.
        List<TxBindInfoBean> bound = UserAccountManager.getInstance().getTxBindInfoList();
        boolean isBound = bound != null && !bound.isEmpty();
        editTv.setVisibility(isBound ? View.VISIBLE : View.GONE);
        editIv.setVisibility(isBound ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取渠道信息
     * @return 渠道信息对象
     */
    public FreeDramaChannelInfo getChannelInfo() {
        // Returns the latest result of either fetch, or null if nothing has been parsed yet.
        return channelInfo;
    }

    /**
     * 从网络请求渠道信息图片，并进行预加载
     * @param context 上下文
     */
    public void preloadChannelPics(Context context) {
        // Fetches the same channel list as loadChannelInfo and stores it in channelInfo, then asks
        // Glide to preload every channel picture with DiskCacheStrategy.ALL. It sets requesting as
        // well, so showIfNeeded calls are ignored until this request finishes.
        requesting = true;
        RequestInterface requestInterface = (RequestInterface) NetworkHelper.getInstance().getService("confme");
        Call<ResponseBody> call = requestInterface.getTxMethod();
        call.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                requesting = false;

                LogUtils.log(TAG, result);

                String decrypt = AesUtil.decrypt(result, false);
                Gson gsonParse = new Gson();
                channelInfo = gsonParse.fromJson(decrypt, FreeDramaChannelInfo.class);
                if (channelInfo!=null && channelInfo.getData()!=null && channelInfo.getData().getChannelList() !=null){
                    List<FreeDramaChannelInfo.DataDTO.ChannelListDTO> channelList =
                            channelInfo.getData().getChannelList();
                    for (FreeDramaChannelInfo.DataDTO.ChannelListDTO dataDTO : channelList) {
                        String channelPicUrl = dataDTO.getChannelPic();
                        // Glide.with(context) ties each load to that context's lifecycle.
                        Glide.with(context).load(channelPicUrl).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
                    }
                }

            }

            @Override
            public void onError(int code, String message) {
                requesting = false;
            }
        });
    }




    /**
     * Builds a map of nine fields from the merged record, serializes it with Gson and posts it as
     * the business_data form field to ApiConfig.bangdtxNewUrl.
     */
    private void postBindInfo(TxBindInfoBean withdrawalChannelInfo) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("cpf", withdrawalChannelInfo.getCpf());
        params.put("payee_name", withdrawalChannelInfo.getPayee_name());
        params.put("show_channel", withdrawalChannelInfo.getShow_channel());
        params.put("sub_channel", withdrawalChannelInfo.getSub_channel());
        params.put("channel", withdrawalChannelInfo.getChannel());
        params.put("kind", withdrawalChannelInfo.getKind());
        params.put("name", withdrawalChannelInfo.getName());
        params.put("id_num", withdrawalChannelInfo.getId_num());
        params.put("account", withdrawalChannelInfo.getAccount());

        Gson gson = new Gson();
        String json = gson.toJson(params);
        ((PostRequest) RetrofitHttpManager.post(ApiConfig.bangdtxNewUrl).params("business_data", json)).execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                LogUtils.log("wd",response);
                // saved becomes true as soon as the response code is 1, before the list is stored,
                // so an exception while parsing tx_bind_info still counts as saved. A parse
                // failure of the response, or any other code, leaves it false and shows the
                // failure toast.
                boolean saved = false;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        saved = true;
                        // 请求成功
                        //记录最后的绑定状态
                        SharedPrefs.putString("file_user_data", "add_bind_info_show_channel",withdrawalChannelInfo.getShow_channel());
                        EventLogger.trackEvent("u_bind_tx_success", null);

                        //保存绑定信息列表
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        if (dataObj!=null){
                            String txBindInfoStr = dataObj.optString("tx_bind_info");
                            // The server's tx_bind_info array replaces the saved list as a whole;
                            // when data is absent, the old list stays.
                            ArrayList<TxBindInfoBean> txBindInfoList = GsonUtils.fromJson(txBindInfoStr, new TypeToken<ArrayList<TxBindInfoBean>>() {
                            }.getType());
                            UserAccountManager.getInstance().setTxBindInfoList(txBindInfoList);
                        }
                    }
                } catch (Exception e) {

                }
                if (!saved) {
                    showSaveFailed();
                    return;
                }
                //3.隐藏之前的弹出框
                if (bindDialog != null && bindDialog.isShowing()){
                    bindDialog.dismiss();
                }
                //4.显示最新的数据
                Context context = contextRef != null ? contextRef.get() : null;
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    showConfirmDialog((Activity) context);
                }
            }

            @Override
            public void onError(ApiException e) {
                showSaveFailed();
            }
        });
    }

    /**
     * Uses the application context, so the toast does not need the activity to still exist.
     */
    private void showSaveFailed() {
        Context context = MineApplication.getAppContext();
        ToastUtils.show(context, context.getString(R.string.net_failed_toast), Toast.LENGTH_SHORT);
    }

    /**
     * Picks the starting record from the saved list: the entry whose show_channel equals the one
     * postBindInfo last stored, or else index 0. Example: with saved show_channels [A, B] and B
     * stored, bindInfo is the second entry; with C stored or nothing stored, it is the first. It
     * then opens the confirm dialog if that record matches a fetched channel, otherwise the bind
     * dialog.
     */
    private void showDialog(Activity activity, BindCallback callback) {
        // 检查activity状态
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 检查是否已经有弹窗显示
        if ((bindDialog != null && bindDialog.isShowing()) ||
                (confirmDialog != null && confirmDialog.isShowing())) {
            LogUtils.logVerbose("showDialog: 弹窗已显示，忽略重复调用");
            return;
        }

        // The callback is stored only after the channel list has loaded, so a failed fetch never
        // keeps it.
        bindCallback = callback;
        //获取最近使用的支付渠道
        ArrayList<TxBindInfoBean> allTxInfos = UserAccountManager.getInstance().getTxBindInfoList();
        // With a null or empty saved list, bindInfo is cleared.
        if (allTxInfos!=null && !allTxInfos.isEmpty()){
            int temp =0;
            String lastShow_channel = SharedPrefs.getString("file_user_data", "add_bind_info_show_channel", "");
            if (!TextUtils.isEmpty(lastShow_channel)) {
                for (int i = 0; i < allTxInfos.size(); i++) {
                    if (lastShow_channel.equals(allTxInfos.get(i).getShow_channel())) {
                        temp = i;
                        break;
                    }
                }
            }
            bindInfo = allTxInfos.get(temp);
        } else {
            bindInfo = null;
        }


        //1.查询绑定信息
        if (bindInfo!=null && hasMatchingChannel()){
            showConfirmDialog(activity);
        }else {
            showBindDialog(activity);
        }

    }

}
