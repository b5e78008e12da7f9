/*
 * Keeps one process-wide instance holding CloudLink settings and runtime state: the HW config, the
 * HD flag, the SMC server URL, a cached watched member, a silent flag, and the paths of the
 * bundled media files. initMediaFile builds the four media paths under the app's external "media"
 * files directory, then calls importMediaFile. importMediaFile copies the matching assets into
 * those paths on a background thread, but only for files that are missing. The path getters return
 * null until initMediaFile or the matching setter has run. NetworkStateChangeHandle reads the
 * server URL from this instance to choose between IPv4 and IPv6.
 */
package com.ralreria.cloudlink.common;

import com.ralreria.cloudlink.bean.Member;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.data.bean.config.HWConfig;
import com.ralreria.commonlib.utils.file.FileUtil;

import java.io.File;
import java.io.IOException;

public class CloudLinkData {

    // 单例对象
    private static CloudLinkData instance;
    // 配置信息
    private HWConfig mHWConfig;

    private boolean isSupportHDACC;

    private Member watchMemberCache;

    /**
     * NetworkStateChangeHandle.changeNetwork reads this through getInstance to decide whether to
     * hand the SDK a local IPv6 or IPv4 address.
     */
    private String smcServerUrl;

    // 批注图片目录路径
    private String bmpPathDef;
    // 是否处于静默状态
    private boolean isSilentState = false;

    private String videoBmpFilePathDef; // 视频黑屏图片文件路径

    private String ringingPathDef; // 来电振铃声文件路径

    private String ringBackPathDef; // 回铃音文件路径

    /**
     * Each of these names is used twice: as the asset to open and as the file name written under
     * the media directory.
     */
    private static final String BMP_FILE = "CameraBlack.BMP";

    private static final String RINGING_FILE = "ringing.wav";

    private static final String RING_BACK_FILE = "ring_back.wav";

    /**
     * A directory name, not a file: the annotation images are copied into this folder.
     */
    private static final String ANNOT_FILE = "annotImages";

    private static final String PATH_MEDIA = "media";

    private CloudLinkData() {
    }

    /**
     * The first check skips the lock once the instance exists; the second check, inside the lock,
     * stops two racing first callers from each creating an instance.
     */
    public static CloudLinkData getInstance() {
        CloudLinkData result = instance;
        if (result == null) {
            synchronized (CloudLinkData.class) {
                result = instance;
                if (result == null) {
                    instance = result = new CloudLinkData();
                }
            }
        }
        return instance;
    }

    public HWConfig getHWConfig() {
        return mHWConfig;
    }

    public void setHWConfig(HWConfig hwConfig) {
        this.mHWConfig = hwConfig;
    }

    public boolean isSupportHDACC() {
        return isSupportHDACC;
    }

    public void setSupportHDACC(boolean supportHDACC) {
        isSupportHDACC = supportHDACC;
    }

    public String getSmcServerUrl() {
        return smcServerUrl;
    }

    public void setSmcServerUrl(String smcServerUrl) {
        this.smcServerUrl = smcServerUrl;
    }

    public String getVideoBmpFilePathDef() {
        return videoBmpFilePathDef;
    }

    public void setVideoBmpFilePathDef(String videoBmpFilePathDef) {
        this.videoBmpFilePathDef = videoBmpFilePathDef;
    }

    public String getRingingPathDef() {
        return ringingPathDef;
    }

    public void setRingingPathDef(String ringingPathDef) {
        this.ringingPathDef = ringingPathDef;
    }

    public String getRingBackPathDef() {
        return ringBackPathDef;
    }

    public void setRingBackPathDef(String ringBackPathDef) {
        this.ringBackPathDef = ringBackPathDef;
    }

    public String getBmpPathDef() {
        return bmpPathDef;
    }

    public void setBmpPathDef(String bmpPathDef) {
        this.bmpPathDef = bmpPathDef;
    }

    public Member getWatchMemberCache() {
        return watchMemberCache;
    }

    public void setWatchMemberCache(Member watchMemberCache) {
        this.watchMemberCache = watchMemberCache;
    }

    public boolean isSilentState() {
        return isSilentState;
    }

    public void setSilentState(boolean silentState) {
        isSilentState = silentState;
    }

    public void initMediaFile() {
        // Each path is the external media directory plus a separator and a file name, e.g. a media
        // directory of /data/files/media gives /data/files/media/ringing.wav.
        videoBmpFilePathDef =
                AppContext.getContext().getExternalFilesDir(PATH_MEDIA) + File.separator + BMP_FILE;
        ringingPathDef =
                AppContext.getContext().getExternalFilesDir(PATH_MEDIA) + File.separator + RINGING_FILE;
        ringBackPathDef =
                AppContext.getContext().getExternalFilesDir(PATH_MEDIA) + File.separator + RING_BACK_FILE;
        bmpPathDef =
                AppContext.getContext().getExternalFilesDir(PATH_MEDIA) + File.separator + ANNOT_FILE;

        // Must run after the four assignments above, because the copy thread reads these fields to
        // find its targets.
        importMediaFile();
    }

    /**
     * 导入多媒体文件
     */
    private void importMediaFile() {
        // Without an SD card no files are copied, yet the paths set by initMediaFile stay in place
        // and point at files that may not exist.
        if (!FileUtil.isSdCardExist()) {
            return;
        }

        // Copying runs on its own thread, so initMediaFile returns before the files exist; callers
        // cannot assume a path is readable right after init.
        new Thread(() -> {
            try {
                // Copies only when the target is absent, so a file already on disk is never
                // overwritten by the asset.
                if (FileUtil.notExists(ringingPathDef)) {
                    FileUtil.copyFile(AppContext.getContext().getAssets().open(RINGING_FILE),
                            ringingPathDef);
                }
                if (FileUtil.notExists(ringBackPathDef)) {
                    FileUtil.copyFile(AppContext.getContext().getAssets().open(RING_BACK_FILE),
                            ringBackPathDef);
                }
                if (FileUtil.notExists(videoBmpFilePathDef)) {
                    FileUtil.copyFile(AppContext.getContext().getAssets().open(BMP_FILE),
                            videoBmpFilePathDef);
                }
                File bmpFile = new File(bmpPathDef);
                // mkdir creates only the last path level, which is enough because
                // getExternalFilesDir has already produced the parent media directory.
                if (!bmpFile.exists()) {
                    bmpFile.mkdir();
                }
                // All seven images are read from the root of the assets and written into the
                // annotation directory under the same names.
                String[] annotImg =
                        {"check.bmp", "xcheck.bmp", "lpointer.bmp", "rpointer.bmp", "upointer.bmp",
                                "dpointer.bmp", "lp.bmp"};
                String[] annotImgPath = new String[annotImg.length];
                for (int i = 0; i < annotImg.length; i++) {
                    annotImgPath[i] = bmpPathDef + File.separator + annotImg[i];
                    if (FileUtil.notExists(annotImgPath[i])) {
                        FileUtil.copyFile(AppContext.getContext().getAssets().open(annotImg[i]),
                                annotImgPath[i]);
                    }
                }
            } catch (IOException e) {
                // Any IOException ends the whole thread, so a failed copy also skips every file
                // after it in this sequence.
                e.printStackTrace();
            }
        }).start();
    }

}
