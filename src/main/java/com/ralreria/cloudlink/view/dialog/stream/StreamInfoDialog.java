/*
 * Shows a centred dialog of media-quality figures for the current call: audio send and receive
 * values, a list of video streams handed to StreamInfoAdapter, and send or receive figures for the
 * auxiliary data stream. refresh() asks CallMgr for quality data of the current call, falling back
 * to the conference call, and flattens it into textMap keyed by view name. initData() then copies
 * those entries into the views, writing an empty string for any missing key. show() queues message
 * 16 on a StreamHandler built with this dialog, never twice at once, and dismiss() and both close
 * clicks clear it. Row widths come from the orientation read once in the constructor.
 */
package com.ralreria.cloudlink.view.dialog.stream;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.ecterminalsdk.base.TsdkCallStreamInfo;
import com.huawei.ecterminalsdk.base.TsdkCallVideoStreamInfo;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.module.presenter.CallPresenter;
import com.ralreria.commonlib.utils.ConvertUtils;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 描述：Stream信息监控
 */
public class StreamInfoDialog extends Dialog
{
    private final static String TAG = "StreamInfoDialog";

    /**
     * Rows whose width setRowWith resets on every initData pass; each id must resolve to a
     * LinearLayout child of a LinearLayout, because the code casts the row and its layout params
     * to those types.
     */
    private static final int[] ROW_IDS = {
            R.id.row_1, R.id.row_2, R.id.row_3, R.id.row_4, R.id.row_5, R.id.row_6, R.id.row_7};

    private final CallPresenter mCallPresenter;

    /**
     * Pixel width given to the rows and the video list, fixed at construction; it can be wider
     * than the window in portrait, because it is raised to at least dp2px(450f).
     */
    private final int mRowWidth;

    /**
     * Created last in the constructor, so it is still null while initView and initData run there;
     * the click listeners only use it later, when a click happens.
     */
    private final StreamHandler mStreamHandler;
    // Audio
    private TextView text_1_1;
    private TextView text_1_2;
    private TextView text_2_1;
    private TextView text_2_2;
    private TextView text_3_1;
    private TextView text_3_2;
    private TextView text_4_1;
    private TextView text_4_2;
    private TextView text_0_1;
    private TextView text_0_2;
    /**
     * Set in initView only when the RecyclerView is found; initData passes the video stream list
     * to it.
     */
    private StreamInfoAdapter mStreamInfoAdapter;
    private TextView text_5_1_0;
    private TextView text_5_2_0;
    private TextView text_6_1_0;
    private TextView text_6_2_0;
    private TextView text_7_1_0;
    private TextView text_7_2_0;
    private TextView text_8_1_0;
    private TextView text_8_2_0;
    private TextView text_9_1_0;
    private TextView text_9_2_0;
    private TextView text_10_1_0;
    private TextView text_10_2_0;
    private TextView text_0_1_2_0;
    private TextView text_0_2_2_0;
    private Group groupVideo;
    private Group groupAux;

    public StreamInfoDialog(@NonNull Context context, CallPresenter callPresenter)
    {
        super(context, R.style.DialogStyle);
        mCallPresenter = callPresenter;

        setContentView(R.layout.dialog_stream_info);
        // The orientation is read once here, so the window and row sizes do not follow a later
        // rotation unless a new dialog is made.
        int orientation = context.getResources().getConfiguration().orientation;
        int w, h;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationStyleFade);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // Three quarters of each screen side, e.g. 1920 x 1080 gives a 1440 x 810 window; the
            // rows then lose dp2px(30f) from that width.
            w = (int) ((double) DeviceManager.getScreenWidth() / 4f * 3);
            h = (int) ((double) DeviceManager.getScreenHeight() / 4f * 3);
            //取行的宽度
            mRowWidth = w - ConvertUtils.dp2px(30f);
        }
        else
        {
            // Portrait uses five sixths of the width and two thirds of the height, e.g. 1080 x
            // 1920 gives 900 x 1280; the rows then take the larger of 900 and dp2px(450f), so they
            // may be wider than the window.
            w = (int) ((double) DeviceManager.getScreenWidth() / 6 * 5);
            h = (int) ((double) DeviceManager.getScreenHeight() / 3 * 2);
            //取行的宽度
            mRowWidth = Math.max(w, ConvertUtils.dp2px(450f));
        }

        // The size must be applied after setContentView, which runs above, so that the layout
        // fills this window.
        window.setLayout(w, h);

        // textMap is still the empty map from its field initializer here, so this first pass fills
        // every text view with an empty string until refresh() runs.
        initView();
        initData();

        mStreamHandler = new StreamHandler(this);
    }

    @Override
    public void show()
    {
        super.show();
        // Message 16 is not queued a second time while one is pending, so calling show()
        // repeatedly does not stack duplicate messages.
        if (mStreamHandler.hasMessages(16))
        {
            return;
        }
        mStreamHandler.sendEmptyMessage(16);
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        // The handler is assigned last in the constructor; this check covers a dismiss reached
        // before that assignment.
        if (mStreamHandler != null)
        {
            // Only message 16 is removed here; the close listeners also clear every other callback
            // and message on the handler.
            mStreamHandler.removeMessages(16);
        }
    }

    /**
     * Rebuilds textMap from fresh quality data and redraws; when no call id or quality data is
     * available, the map is empty and every view shows an empty string.
     */
    public void refresh()
    {
        textMap = qosToMap(getQosInfo());
        initData();
    }

    private TsdkCallStreamInfo getQosInfo()
    {
        TsdkCallStreamInfo streamInfo;
        int currentCallId = CallMgr.getInstance().getCallId();
        // A call id of 0 means CallMgr has no active call, so the conference call id is used
        // instead; the quality returned for it may still be null.
        if (currentCallId == 0)
        {
            //会议中
            int conferenceCallId = MeetingMgr.getInstance().getCurrentConferenceCallID();
            if (conferenceCallId == 0)
            {
                LogUtil.i(TAG, "getQosInfo CallId is null");
                return null;
            }
            return CallMgr.getInstance().getCallQuality(conferenceCallId);
        }
        else
        {
            streamInfo = CallMgr.getInstance().getCallQuality(currentCallId);
            // With a call id but no quality data for it, the conference call is tried as a
            // fallback; null is returned only when both lookups give nothing.
            if (streamInfo == null)
            {
                int conferenceCallId = MeetingMgr.getInstance().getCurrentConferenceCallID();
                streamInfo = CallMgr.getInstance().getCallQuality(conferenceCallId);
                if (streamInfo == null)
                {
                    LogUtil.i(TAG, "getQosInfo mQosInfo is null");
                    return null;
                }
            }
        }
        return streamInfo;
    }

    /**
     * Holds the figures from the last refresh, keyed by the view name that shows them; video
     * entries are stored as a list under "text_0_1_2".
     */
    private Map<String, Object> textMap = new HashMap<>();

    /**
     * Flattens the SDK stream info into string values keyed by view name; each send or receive
     * side is filled only when its codec name is non-blank after trimming, so a side with no codec
     * leaves its keys out and those views show an empty string.
     */
    private Map<String, Object> qosToMap(TsdkCallStreamInfo qosInfo)
    {
        Map<String, Object> result = new HashMap<>(25);
        // No quality data gives an empty map, which initData turns into blank text everywhere.
        if (qosInfo == null)
        {
            return result;
        }
        if (!TextUtils.isEmpty(qosInfo.getAudioStreamInfo().getEncodeProtocol().trim()))
        {
            result.put("text_0_1", "" + qosInfo.getAudioStreamInfo().getEncodeProtocol());
            result.put("text_1_1", "" + qosInfo.getAudioStreamInfo().getSendBitRate());
            result.put("text_2_1", "" + qosInfo.getAudioStreamInfo().getSendLossFraction());
            result.put("text_3_1", "" + qosInfo.getAudioStreamInfo().getSendDelay());
            result.put("text_4_1", "" + qosInfo.getAudioStreamInfo().getSendJitter());
        }
        if (!TextUtils.isEmpty(qosInfo.getAudioStreamInfo().getDecodeProtocol().trim()))
        {
            result.put("text_0_2", "" + qosInfo.getAudioStreamInfo().getDecodeProtocol());
            result.put("text_1_2", "" + qosInfo.getAudioStreamInfo().getRecvBitRate());
            result.put("text_2_2", "" + qosInfo.getAudioStreamInfo().getRecvLossFraction());
            result.put("text_3_2", "" + qosInfo.getAudioStreamInfo().getRecvDelay());
            result.put("text_4_2", "" + qosInfo.getAudioStreamInfo().getRecvJitter());
        }

        // In an SVC meeting the list starts with one encode entry and then adds every decoding
        // stream; otherwise the single video info object is added once for each of its sides that
        // has a size.
        if (mCallPresenter.isSvcMeeting())
        {
            ArrayList<TsdkCallVideoStreamInfo> listInfo = new ArrayList<>();
            List<TsdkCallVideoStreamInfo> svcList = qosInfo.getSvcVideoStreamInfo();
            // Only the first stream with an encoder size is kept, because of the break.
            for (TsdkCallVideoStreamInfo mediaInfo : svcList)
            {
                String encoderSize = mediaInfo.getEncoderSize();
                if (!TextUtils.isEmpty(encoderSize))
                {
                    listInfo.add(mediaInfo);
                    break;
                }
            }
            // When no stream encodes, an empty info object is put first, so the encode entry
            // always stays at index 0. For example, [A encoding, B decoding] gives [A, B], and [B
            // decoding] alone gives [empty, B].
            if (listInfo.size() == 0)
            {
                TsdkCallVideoStreamInfo videoStreamInfo = new TsdkCallVideoStreamInfo();
                listInfo.add(videoStreamInfo);
            }
            // Every stream with a decoder size is appended; a stream with both sizes appears
            // twice, once as encode and once as decode.
            for (TsdkCallVideoStreamInfo mediaInfo : svcList)
            {
                String decoderSize = mediaInfo.getDecoderSize();
                if (!TextUtils.isEmpty(decoderSize))
                {
                    LogUtil.i(TAG, "qosToMap() decoderSize == " + decoderSize + " decodeName == " + mediaInfo.getDecodeName());
                    listInfo.add(mediaInfo);
                }
            }
            result.put("text_0_1_2", listInfo);
        }
        else
        {
            // The same object may be added twice here, once for the encoder size and once for the
            // decoder size, so the list holds zero to two entries.
            List<TsdkCallVideoStreamInfo> listInfo = new ArrayList<>();
            if (!TextUtils.isEmpty(qosInfo.getVideoStreamInfo().getEncoderSize()))
            {
                listInfo.add(qosInfo.getVideoStreamInfo());
            }
            if (!TextUtils.isEmpty(qosInfo.getVideoStreamInfo().getDecoderSize()))
            {
                listInfo.add(qosInfo.getVideoStreamInfo());
            }
            result.put("text_0_1_2", listInfo);
        }

        // The data-stream send side uses the encode name as its guard, and the receive side below
        // uses the decode name.
        if (!TextUtils.isEmpty(qosInfo.getDataStreamInfo().getEncodeName().trim()))
        {
            result.put("text_0_1_2_0", "" + qosInfo.getDataStreamInfo().getEncodeName());
            result.put("text_5_1_0", "" + qosInfo.getDataStreamInfo().getSendBitRate());
            // The encoder size is stored without string concatenation, unlike the other values;
            // initData still calls toString() on it.
            result.put("text_6_1_0", qosInfo.getDataStreamInfo().getEncoderSize());
            result.put("text_7_1_0", "" + qosInfo.getDataStreamInfo().getSendLossFraction());
            result.put("text_8_1_0", "" + qosInfo.getDataStreamInfo().getSendDelay());
            result.put("text_9_1_0", "" + qosInfo.getDataStreamInfo().getSendJitter());
            result.put("text_10_1_0", "" + qosInfo.getDataStreamInfo().getSendFrameRate());
        }
        if (!TextUtils.isEmpty(qosInfo.getDataStreamInfo().getDecodeName().trim()))
        {
            result.put("text_0_2_2_0", "" + qosInfo.getDataStreamInfo().getDecodeName());
            result.put("text_5_2_0", "" + qosInfo.getDataStreamInfo().getRecvBitRate());
            result.put("text_6_2_0", qosInfo.getDataStreamInfo().getDecoderSize());
            result.put("text_7_2_0", "" + qosInfo.getDataStreamInfo().getRecvLossFraction());
            result.put("text_8_2_0", "" + qosInfo.getDataStreamInfo().getRecvDelay());
            result.put("text_9_2_0", "" + qosInfo.getDataStreamInfo().getRecvJitter());
            result.put("text_10_2_0", "" + qosInfo.getDataStreamInfo().getRecvFrameRate());
        }
        return result;
    }

    /**
     * Caches the views from dialog_stream_info and wires the video list and the two dismiss
     * clicks; the close icon and the content area both close the dialog.
     */
    private void initView()
    {
        text_1_1 = findViewById(R.id.text_1_1);
        text_1_2 = findViewById(R.id.text_1_2);
        text_2_1 = findViewById(R.id.text_2_1);
        text_2_2 = findViewById(R.id.text_2_2);
        text_3_1 = findViewById(R.id.text_3_1);
        text_3_2 = findViewById(R.id.text_3_2);
        text_4_1 = findViewById(R.id.text_4_1);
        text_4_2 = findViewById(R.id.text_4_2);
        text_0_1 = findViewById(R.id.text_0_1);
        text_0_2 = findViewById(R.id.text_0_2);

        RecyclerView rvStreamVideo = findViewById(R.id.rv_stream_video);
        text_5_1_0 = findViewById(R.id.text_5_1_0);
        text_5_2_0 = findViewById(R.id.text_5_2_0);
        text_6_1_0 = findViewById(R.id.text_6_1_0);
        text_6_2_0 = findViewById(R.id.text_6_2_0);
        text_7_1_0 = findViewById(R.id.text_7_1_0);
        text_7_2_0 = findViewById(R.id.text_7_2_0);
        text_8_1_0 = findViewById(R.id.text_8_1_0);
        text_8_2_0 = findViewById(R.id.text_8_2_0);
        text_9_1_0 = findViewById(R.id.text_9_1_0);
        text_9_2_0 = findViewById(R.id.text_9_2_0);
        text_10_1_0 = findViewById(R.id.text_10_1_0);
        text_10_2_0 = findViewById(R.id.text_10_2_0);

        text_0_1_2_0 = findViewById(R.id.text_0_1_2_0);
        text_0_2_2_0 = findViewById(R.id.text_0_2_2_0);

        groupVideo = findViewById(R.id.group_video);
        groupAux = findViewById(R.id.group_aux);

        // The video list is only set up when the layout contains it; mStreamInfoAdapter stays null
        // otherwise.
        if (rvStreamVideo != null)
        {
            rvStreamVideo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvStreamVideo.setAdapter(mStreamInfoAdapter = new StreamInfoAdapter());
        }
        findViewById(R.id.iv_close).setOnClickListener(view ->
        {
            dismiss();
            // Clears every pending callback and message on the handler, not only message 16, which
            // dismiss() already removes.
            mStreamHandler.removeCallbacksAndMessages(null);
        });
        findViewById(R.id.dialog_stream_content).setOnClickListener(view ->
        {
            dismiss();
            mStreamHandler.removeCallbacksAndMessages(null);
        });
    }

    /**
     * Resizes the rows, then writes textMap into the views; the unchecked cast is for the video
     * list stored as Object in the map.
     */
    @SuppressWarnings("unchecked")
    private void initData()
    {
        //设置行宽度
        setRowWith(mRowWidth);

        // Voice calls hide the video and auxiliary groups and fill only the ten audio views.
        if (!mCallPresenter.isVideo())
        {
            groupVideo.setVisibility(View.GONE);
            groupAux.setVisibility(View.GONE);
            //语音呼叫仅显示音频流信息
            text_0_1.setText((textMap.get("text_0_1") != null ? Objects.requireNonNull(textMap.get("text_0_1")).toString() : ""));
            text_0_2.setText((textMap.get("text_0_2") != null ? Objects.requireNonNull(textMap.get("text_0_2")).toString() : ""));

            text_1_1.setText((textMap.get("text_1_1") != null ? Objects.requireNonNull(textMap.get("text_1_1")).toString() : ""));
            text_1_2.setText((textMap.get("text_1_2") != null ? Objects.requireNonNull(textMap.get("text_1_2")).toString() : ""));

            text_2_1.setText((textMap.get("text_2_1") != null ? Objects.requireNonNull(textMap.get("text_2_1")).toString() : ""));
            text_2_2.setText((textMap.get("text_2_2") != null ? Objects.requireNonNull(textMap.get("text_2_2")).toString() : ""));

            text_3_1.setText((textMap.get("text_3_1") != null ? Objects.requireNonNull(textMap.get("text_3_1")).toString() : ""));
            text_3_2.setText((textMap.get("text_3_2") != null ? Objects.requireNonNull(textMap.get("text_3_2")).toString() : ""));

            text_4_1.setText((textMap.get("text_4_1") != null ? Objects.requireNonNull(textMap.get("text_4_1")).toString() : ""));
            text_4_2.setText((textMap.get("text_4_2") != null ? Objects.requireNonNull(textMap.get("text_4_2")).toString() : ""));
        }
        else
        {
            groupVideo.setVisibility(View.VISIBLE);
            text_0_1.setText((textMap.get("text_0_1") != null ? Objects.requireNonNull(textMap.get("text_0_1")).toString() : ""));
            text_0_2.setText((textMap.get("text_0_2") != null ? Objects.requireNonNull(textMap.get("text_0_2")).toString() : ""));

            text_1_1.setText((textMap.get("text_1_1") != null ? Objects.requireNonNull(textMap.get("text_1_1")).toString() : ""));
            text_1_2.setText((textMap.get("text_1_2") != null ? Objects.requireNonNull(textMap.get("text_1_2")).toString() : ""));

            text_2_1.setText((textMap.get("text_2_1") != null ? Objects.requireNonNull(textMap.get("text_2_1")).toString() : ""));
            text_2_2.setText((textMap.get("text_2_2") != null ? Objects.requireNonNull(textMap.get("text_2_2")).toString() : ""));

            text_3_1.setText((textMap.get("text_3_1") != null ? Objects.requireNonNull(textMap.get("text_3_1")).toString() : ""));
            text_3_2.setText((textMap.get("text_3_2") != null ? Objects.requireNonNull(textMap.get("text_3_2")).toString() : ""));

            text_4_1.setText((textMap.get("text_4_1") != null ? Objects.requireNonNull(textMap.get("text_4_1")).toString() : ""));
            text_4_2.setText((textMap.get("text_4_2") != null ? Objects.requireNonNull(textMap.get("text_4_2")).toString() : ""));
            // The list is replaced only when present; in a video call whose map has no video
            // entry, as after a null quality result, the adapter keeps its previous list.
            List<TsdkCallVideoStreamInfo> list = (List<TsdkCallVideoStreamInfo>) textMap.get("text_0_1_2");
            if (list != null)
            {
                mStreamInfoAdapter.setStreamInfoList(list);
            }

            // When sending auxiliary data, the send column shows the data-stream figures and the
            // receive column shows "-"; otherwise the columns swap roles.
            if(MeetingController.getInstance().isSendAux()){
                text_0_1_2_0.setText((textMap.get("text_0_1_2_0") != null ? Objects.requireNonNull(textMap.get("text_0_1_2_0")).toString() : ""));
                text_5_1_0.setText((textMap.get("text_5_1_0") != null ? Objects.requireNonNull(textMap.get("text_5_1_0")).toString() : ""));
                text_6_1_0.setText((textMap.get("text_6_1_0") != null ? Objects.requireNonNull(textMap.get("text_6_1_0")).toString() : ""));
                text_7_1_0.setText((textMap.get("text_7_1_0") != null ? Objects.requireNonNull(textMap.get("text_7_1_0")).toString() : ""));
                text_8_1_0.setText((textMap.get("text_8_1_0") != null ? Objects.requireNonNull(textMap.get("text_8_1_0")).toString() : ""));
                text_9_1_0.setText((textMap.get("text_9_1_0") != null ? Objects.requireNonNull(textMap.get("text_9_1_0")).toString() : ""));
                text_10_1_0.setText((textMap.get("text_10_1_0") != null ? Objects.requireNonNull(textMap.get("text_10_1_0")).toString() : ""));
                text_0_2_2_0.setText("-");
                text_5_2_0.setText("-");
                text_6_2_0.setText("-");
                text_7_2_0.setText("-");
                text_8_2_0.setText("-");
                text_9_2_0.setText("-");
                text_10_2_0.setText("-");
            }
            else{
                text_0_1_2_0.setText("-");
                text_5_1_0.setText("-");
                text_6_1_0.setText("-");
                text_7_1_0.setText("-");
                text_8_1_0.setText("-");
                text_9_1_0.setText("-");
                text_10_1_0.setText("-");

                text_0_2_2_0.setText((textMap.get("text_0_2_2_0") != null ? Objects.requireNonNull(textMap.get("text_0_2_2_0")).toString() : ""));
                text_5_2_0.setText((textMap.get("text_5_2_0") != null ? Objects.requireNonNull(textMap.get("text_5_2_0")).toString() : ""));
                text_6_2_0.setText((textMap.get("text_6_2_0") != null ? Objects.requireNonNull(textMap.get("text_6_2_0")).toString() : ""));
                text_7_2_0.setText((textMap.get("text_7_2_0") != null ? Objects.requireNonNull(textMap.get("text_7_2_0")).toString() : ""));
                text_8_2_0.setText((textMap.get("text_8_2_0") != null ? Objects.requireNonNull(textMap.get("text_8_2_0")).toString() : ""));
                text_9_2_0.setText((textMap.get("text_9_2_0") != null ? Objects.requireNonNull(textMap.get("text_9_2_0")).toString() : ""));
                text_10_2_0.setText((textMap.get("text_10_2_0") != null ? Objects.requireNonNull(textMap.get("text_10_2_0")).toString() : ""));
            }

            // The auxiliary group is visible only when the presenter reports isHaAux(), whichever
            // column was filled above.
            if(mCallPresenter.isHaAux()){
                groupAux.setVisibility(View.VISIBLE);
            }else{
                groupAux.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets every row in ROW_IDS and the video list to the given pixel width, except that in video
     * calls rows 1 to 3 get about three quarters of it.
     */
    private void setRowWith(int with)
    {
        for (int rowId : ROW_IDS)
        {
            LinearLayout row = findViewById(rowId);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) row.getLayoutParams();
            if (mCallPresenter.isVideo() && (rowId == R.id.row_1 || rowId == R.id.row_2 || rowId == R.id.row_3))
            {
                // Converts to dp, adds 0.5, takes three quarters and converts back with rounding:
                // 1350 px at density 3.0 gives 450.5 dp, then 337.875 dp, then 1013.625 + 0.5,
                // cast to 1014 px.
                layoutParams.width =
                        (int) ((((with / DeviceManager.getDensity()) + 0.5f) / 4f * 3f) * DeviceManager.getDensity() + 0.5f);
            }
            else
            {
                layoutParams.width = with;
            }
            row.setLayoutParams(layoutParams);
        }
        // The video list always takes the full row width, in voice calls too.
        RecyclerView recyclerView = findViewById(R.id.rv_stream_video);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.width = with;
        recyclerView.setLayoutParams(layoutParams);
    }
}
