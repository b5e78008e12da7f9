/*
 * Lists the MFA methods from the user's strategy and starts the chosen one through an external
 * app. onActivityCreated builds the list, reads the UserResultBean argument, wires the verify
 * button and registers a broadcast receiver that onDestroy unregisters. Tapping verify, once
 * checkSSOVersion passes and the list is non-empty, sends the selected method, the user name and
 * the theme flag to VerifyApi.verify. The outcome comes back as a broadcast: success closes the
 * activity and reports to the shared login callback, and any other code shows the message as a
 * tip.
 */
package com.drabera.sdk.verify.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabera.sdk.R;
import com.drabera.sdk.biz.common.CommonApi;
import com.drabera.sdk.core.Constants;
import com.drabera.sdk.core.ui.BaseFragment;
import com.drabera.sdk.user.bean.UserResultBean;
import com.drabera.sdk.verify.VerifyApi;
import com.drabera.sdk.verify.bean.AppVerifyStrategyMethod;
import com.drabera.sdk.verify.bean.MfaMethod;
import com.drabera.sdk.verify.bean.StrongVerifyItemDto;
import com.drabera.sdk.verify.params.SsoVerifyParam;
import com.drabera.sdk.verify.util.VerifyHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SsoVerifyFragment extends BaseFragment {

    /**
     * Method list from the strategy; readArguments replaces a null list with an empty one so size
     * and isEmpty calls work.
     */
    private List<AppVerifyStrategyMethod> methods;
    private UserResultBean userResult;

    //当前选中的验证方式
    private AppVerifyStrategyMethod selectedMethod;


    private MethodListAdapter adapter;
    private RecyclerView recyclerView;
    private Button verifyButton;

    @Override
    protected int layoutResId() {
        return R.layout.loginsdk_fragment_sso;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // findViews runs first so the button exists before bindListeners sets its listener;
        // readArguments fills methods, which the adapter reads for its rows.
        findViews();
        readArguments();
        bindListeners();
        //监听sdk 返回结果的广播
        registerResultReceiver();
    }

    @Override
    public void onDestroy() {
        if (resultReceiver != null) {
            // Pairs with the registration made in onActivityCreated.
            mContext.unregisterReceiver(resultReceiver);
        }
        super.onDestroy();
    }

    private void registerResultReceiver() {
        // The same action the receiver below checks for.
        IntentFilter filter = new IntentFilter("com.jingantech.sdk.sso.verify.result");
        mContext.registerReceiver(resultReceiver, filter);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userResult = (UserResultBean) arguments.getSerializable("UserResultBean");
            methods = userResult.getStrategyMethodList();
            if (methods == null) {
                methods = new ArrayList<>();
            }
        }
    }

    private void bindListeners() {
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVerify();
            }
        });
    }

    private void startVerify() {
        //首先校验版本,
        if(checkSSOVersion("MFA") && !methods.isEmpty()){
            selectedMethod = adapter.getSelectedMethod();
            // An enum's toString gives its constant name, for example FACE, which becomes the
            // mfaMethod extra.
            String mfaMethod = selectedMethod.getMethod().toString();
            SsoVerifyParam param = new SsoVerifyParam();
            param.setMfaMethod(mfaMethod);
            param.setUsername(userResult.getUserInfo().getUserName());
            param.setGrey(CommonApi.getInstance().getThemeStyle());
            // verify only launches the external screen; the outcome arrives through
            // resultReceiver.
            VerifyApi.getInstance().verify(param);
        }

    }

    private void findViews() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.loginsdk_recycle_verify_sso);
        verifyButton = (Button) mRootView.findViewById(R.id.loginsdk_btn_sso_verify);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MethodListAdapter();
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.loginsdk_common_shape_divider));
        recyclerView.addItemDecoration(divider);

    }

    /**
     * Adapter over methods with a single selection: selectedIndex holds the chosen row, starting
     * at the first, and holders tracks bound view holders so a tap can repaint every indicator.
     */
    class MethodListAdapter extends RecyclerView.Adapter<MethodListAdapter.MethodViewHolder> {

        /**
         * Only methods with an entry here get an icon and label; the constructor fills four.
         */
        private Map<MfaMethod, StrongVerifyItemDto> itemMap = new HashMap<>();

        /**
         * Bound holders, each kept at most once; refreshSelection walks them to repaint
         * indicators.
         */
        private List<MethodViewHolder> holders = new ArrayList<>();

        //当前选中的验证index
        private int selectedIndex = 0;


        public MethodListAdapter() {
            // itemMap is always empty on a new adapter, so the four entries are added each time
            // one is built.
            if (itemMap.isEmpty()) {
                itemMap.put(MfaMethod.FINGERPRINT, new StrongVerifyItemDto(MfaMethod.FINGERPRINT,
                        VerifyHelper.getAttrColor(getContext(), R.attr.loginsdk_verify_icon_item_finger),
                        R.string.loginsdk_label_biological_finger));
                itemMap.put(MfaMethod.VOICE, new StrongVerifyItemDto(MfaMethod.VOICE,
                        VerifyHelper.getAttrColor(getContext(), R.attr.loginsdk_verify_icon_item_voice),
                        R.string.loginsdk_label_biological_voice));
                itemMap.put(MfaMethod.FACE, new StrongVerifyItemDto(MfaMethod.FACE,
                        VerifyHelper.getAttrColor(getContext(), R.attr.loginsdk_verify_icon_item_face),
                        R.string.loginsdk_label_biological_face));
                itemMap.put(MfaMethod.NATIVEPASS, new StrongVerifyItemDto(MfaMethod.NATIVEPASS,
                        VerifyHelper.getAttrColor(getContext(), R.attr.loginsdk_verify_icon_item_password),
                        R.string.loginsdk_label_password_verify));
            }
        }

        @Override
        public MethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(mContext, R.layout.loginsdk_recycle_item_sso, null);
            // Layout params are set by hand because the item is inflated without a parent.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MethodViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MethodViewHolder holder, final int position) {
            AppVerifyStrategyMethod method = methods.get(position);
            if (method != null) {
                MfaMethod mMethod = method.getMethod();
                // A method with no itemMap entry, for example SMS_OTP, is left unbound and gets no
                // click listener.
                StrongVerifyItemDto itemDto = itemMap.get(mMethod);
                if (itemDto != null) {
                    holder.bind(itemDto, position);
                    // Removing first keeps a recycled holder from appearing twice in holders.
                    holders.remove(holder);
                    holders.add(holder);
                    holder.reasonContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures the bound position; a tap stores it and
                            // repaints all tracked holders.
                            selectedIndex = position;
                            refreshSelection();
                        }
                    });
                }

            }
        }

        @Override
        public int getItemCount() {
            return methods.size();
        }

        /**
         * Compares each holder's adapter position with selectedIndex. Example: after tapping row
         * 2, the holder at position 2 gets the selected icon and the rest the normal one.
         */
        public void refreshSelection() {
            if (!holders.isEmpty()) {
                for (int i = 0; i < holders.size(); i++) {
                    holders.get(i).setIndicatorSelected(holders.get(i).getAdapterPosition() == selectedIndex);
                }
            }
        }

        /**
         * Returns the first method when no row has been tapped.
         */
        public AppVerifyStrategyMethod getSelectedMethod() {
            return methods.get(selectedIndex);
        }

        class MethodViewHolder extends RecyclerView.ViewHolder {

            LinearLayout reasonContainer;
            ImageView iconView;
            TextView titleView;
            ImageView indicatorView;

            public MethodViewHolder(View itemView) {
                super(itemView);
                reasonContainer = (LinearLayout) itemView.findViewById(R.id.loginsdk_ll_reason_container);
                iconView = (ImageView) itemView.findViewById(R.id.loginsdk_iv_icon);
                titleView = (TextView) itemView.findViewById(R.id.loginsdk_tv_title_item);
                indicatorView = (ImageView) itemView.findViewById(R.id.loginsdk_iv_indicator_item);
            }

            public void bind(StrongVerifyItemDto itemDto, int position) {
                iconView.setImageResource(itemDto.getIcon());
                // labelId is a string resource id, so setText loads the text from resources.
                titleView.setText(itemDto.getLabelId());
                if (position == selectedIndex) {
                    setIndicatorSelected(true);
                } else {
                    setIndicatorSelected(false);
                }
            }

            public void setIndicatorSelected(boolean selected) {
                if (selected) {
                    // The selected icon id comes from VerifyHelper.getAttrColor with a theme
                    // attribute, while the normal icon is a fixed drawable.
                    indicatorView.setImageResource(VerifyHelper.getAttrColor(getContext(), R.attr.loginsdk_common_icon_choice_selected));
                } else {
                    indicatorView.setImageResource(R.drawable.loginsdk_common_icon_choice_normal);
                }
            }
        }
    }

    //接收认证结果广播
    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter already limits the receiver to
            // it.
            if (intent.getAction().equals("com.jingantech.sdk.sso.verify.result")) {
                Bundle bundle = intent.getExtras();
                String code = bundle.getString("code");
                String message = bundle.getString("message");
                // Only the code success ends the flow: the activity finishes and the shared
                // callback gets userResult, then is cleared so it fires once; any other code shows
                // the message and leaves the screen open.
                switch (code) {
                    case "success":
                        finishActivity();
                        Constants.loginCallback.onSuccess(userResult);
                        Constants.loginCallback = null;
                        break;
                    default:
                        showTip(message);
                        break;
                }
            }
        }
    };


    public static SsoVerifyFragment newInstance(UserResultBean userResult){
        SsoVerifyFragment fragment = new SsoVerifyFragment();
        Bundle bundle = new Bundle();
        // The key must match the one readArguments reads.
        bundle.putSerializable("UserResultBean",userResult);
        fragment.setArguments(bundle);
        return fragment;
    }

}
