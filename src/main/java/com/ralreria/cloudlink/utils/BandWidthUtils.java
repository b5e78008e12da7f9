/*
 * Turns a window count and a bandwidth figure into a video frame size and a per-window bandwidth,
 * each returned as a three-int array. The pip and gallery methods pick a height tier (720, 360,
 * 180 or 90) from the bandwidth and, for the gallery, the window count. They derive the width by
 * dividing the height by 0.5625, a 16:9 frame, and split the bandwidth evenly across the windows
 * with rounding. The aux and mini methods use fixed heights and pass the whole bandwidth through.
 * No state is kept, and every method is static.
 */
package com.ralreria.cloudlink.utils;

import com.ralreria.commonlib.utils.log.LogUtil;

/**
 * project:BandWidthUtils 会议分辨率计算工具类
 */
public class BandWidthUtils
{
    private static final String TAG = "BandWidthUtils";
    
    /**
     * 默认视频路数
     */
    private static final float VIDEO_COUNT_DEFAULT = 2f;
    
    /**
     * 宽高比
     */
    private static final float SCREEN_W_H_05625 = 56.25f / 100f;
    
    /**
     * Added before the int cast of the per-window bandwidth so the truncation rounds to nearest:
     * 333.33 + 0.5 casts to 333, and 333.6 + 0.5 casts to 334.
     */
    private static final float SCREEN_W_H_05 = 1f / 2f;
    
    private static final float P_720 = 720f;
    
    private static final float P_360 = 360f;
    
    private static final float P_180 = 180f;
    
    private static final float P_90 = 90f;
    
    private static final float BW_512 = 512f;
    
    private static final float BW_1500 = 1500f;
    
    /**
     * Multiplying by 1f only widens the int bandwidth to float, so the divisions below are not
     * integer divisions.
     */
    private static final float BW_1 = 1f;
    
    private static final float BW_0 = 0f;
    
    /**
     * 获取画中画窗口视频大小
     * 
     * @param size
     *            画中画窗口数量
     * @param bandWidth
     *            网络带宽
     * @return [x, y, maxbandwidth]
     */
    @SuppressWarnings("all")
    public static int[] getPipVideoSize(int size, int bandWidth)
    {
        int[] result = new int[3];
        int width;
        float h, bw;
        bw = bandWidth * BW_1;
        
        // Zero or negative bandwidth counts as unknown and falls to the branch that shares 720
        // lines across the windows.
        if (bw > BW_0)
        {
            if (bw > BW_1500)
            {
                // 视频质量1500Kbps以上  会议分辨率是720P
                // 视频质量1500Kbps及以下  会议分辨率是360P
                h = P_720;
            }
            else
            {
                h = P_360;
            }
        }
        else
        {
            // 没有带宽信息时按窗口数量均分720P
            h = P_720 / size;
            LogUtil.i(TAG, "meeting bandwidth is empty");
        }
        
        // 720 / 0.5625 gives 1280, and 360 / 0.5625 gives 640; with no bandwidth and 3 windows, h
        // is 240 and the width 426 after truncation.
        width = (int) (h / SCREEN_W_H_05625);
        
        result[0] = width;
        result[1] = (int) h;
        // Example: bandwidth 1000 over 3 windows gives 333.33 + 0.5, cast to 333; with zero
        // bandwidth this slot is 0.
        result[2] = (int) (bw / size + SCREEN_W_H_05);
        return result;
    }
    
    /**
     * 获取画廊窗口视频大小
     * 
     * @param size
     *            画廊窗口数量
     * @param bandWidth
     *            网络带宽
     * @return [x, y, maxbandwidth]
     */
    @SuppressWarnings("all")
    public static int[] getGalleryVideoSize(int size, int bandWidth, boolean isAudience)
    {
        int[] result = new int[3];
        int width;
        float h, bw;
        bw = bandWidth * BW_1;
        
        // A single window gets the same 720/360 split as the pip method; for other counts the
        // tiers go by bandwidth above 1500, above 512 up to 1500, and 512 or less.
        if (bw > 0)
        {
            if (size == 1)
            {
                if (bw > BW_1500)
                {
                    h = P_720;
                }
                else
                {
                    h = P_360;
                }
                
            }
            else
            {
                if (bw > BW_1500)
                {
                    // 带宽：>1500K
                    if (size < VIDEO_COUNT_DEFAULT)
                    {
                        h = P_720;
                    }
                    else
                    {
                        // 视频2路及以上360P
                        h = P_360;
                    }
                }
                else if (bw > BW_512)// 512-1500K
                {
                    // Since size 1 was handled above, this is true only for counts of 0 or less; 2
                    // or more windows take the else.
                    if (size < VIDEO_COUNT_DEFAULT)
                    {
                        h = P_360;
                    }
                    else
                    {
                        // 视频2路及以上180P
                        h = P_360 / 2;
                    }
                }
                else
                {// 小于512K含512K
                    if (size < VIDEO_COUNT_DEFAULT)
                    {
                        h = P_180;
                    }
                    else if (isAudience)
                    {
                        // Audience members keep 180 lines even with many windows; others drop to
                        // 90, so 4 windows at 400 kbps give height 90, width 160 and 100 per
                        // window.
                        h = P_180;
                    }
                    else
                    {
                        // 视频2路及以上90P
                        h = P_90;
                    }
                    
                }
            }
            
        }
        else
        {
            // 没有带宽信息时按窗口数量均分720P
            h = P_720 / size;
            LogUtil.i(TAG, "meeting bandwidth is empty");
        }
        
        // Example: 4 windows at 800 kbps reach the 180 tier, giving width 320 and a per-window
        // bandwidth of 200.
        width = (int) (h / SCREEN_W_H_05625);
        
        result[0] = width;
        result[1] = (int) h;
        result[2] = (int) (bw / size + SCREEN_W_H_05);
        return result;
    }
    
    /**
     * 获取辅流视频大小
     * 
     * @param bandWidth
     *            网络带宽
     * @return [x, y, maxbandwidth]
     */
    @SuppressWarnings("all")
    public static int[] geAuxDataVideoSize(int bandWidth, boolean isSQCIF)
    {
        int[] result = new int[3];
        int width;
        float h, bw;
        bw = bandWidth * BW_1;
        
        // SQCIF selects 180 lines (width 320); otherwise it is 90 lines (width 160).
        if (isSQCIF)
        {
            h = P_180;
        }
        else
        {
            h = P_90;
            
        }
        width = (int) (h / SCREEN_W_H_05625);
        
        // Unlike the pip and gallery methods, slot 0 holds the height and slot 1 the width here;
        // slot 2 is the whole bandwidth, since it is divided by 1.
        result[0] = (int) (h);
        result[1] = width;
        result[2] = (int) (bw / 1 + SCREEN_W_H_05);
        return result;
    }
    
    /**
     * 获取assistant窗口视频大小
     * 
     * @param bandWidth
     *            网络带宽
     * @return [x, y, maxbandwidth]
     */
    @SuppressWarnings("all")
    public static int[] getMiniVideoSize(int bandWidth)
    {
        int[] result = new int[3];
        // Fixed at 360 lines: 360 / 0.5625 gives 640, stored height first and width second, as in
        // the aux method.
        int width = (int) ((P_180 * 2 / SCREEN_W_H_05625));
        float h = P_180 * 2, bw;
        bw = bandWidth * BW_1;
        result[0] = (int) (h);
        result[1] = width;
        // Dividing by BW_1 leaves the bandwidth unchanged, so slot 2 is just the input bandwidth.
        result[2] = (int) (bw / BW_1 + SCREEN_W_H_05);
        return result;
    }
}
