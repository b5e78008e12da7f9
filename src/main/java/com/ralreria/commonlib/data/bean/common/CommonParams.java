/*
 * Groups int constant sets under IntDef annotations, so lint can flag an int annotated with one of
 * the nested types when it is given a value outside that type's list.
 */
package com.ralreria.commonlib.data.bean.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc   : commonlib中通用参数
 * </pre>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CommonParams {
    //响铃类型
    @IntDef({RingType.INCOMING,RingType.DIALING,RingType.CLOSE,RingType.HOLD})
    @interface RingType{
        // The four ring types use the distinct values 1 to 4, so none of them matches an unset
        // int, which is 0.
        int INCOMING = 1; //来电
        int DIALING  = 2; //去电
        int CLOSE     = 3; //关闭
        int HOLD    = 4; //保持
    }

    /**
     * Poly-音视频/纯音频
     */
    @IntDef({PolyCallMode.AUDIO_VIDEO_CALL,PolyCallMode.AUDIO_CALL})
    @interface PolyCallMode{
        // AUDIO_VIDEO_CALL is 0, the int default, so an unset int that carries this annotation
        // reads as an audio-and-video call.
        int AUDIO_VIDEO_CALL = 0;//音视频
        int AUDIO_CALL  = 1;//纯音频
    }
   /**
     * Poly-分辨率
    */

    @IntDef({PolyVideoDefinition.VIDEO_384,PolyVideoDefinition.VIDEO_512,PolyVideoDefinition.VIDEO_768,PolyVideoDefinition.VIDEO_1024})
    @interface PolyVideoDefinition{
        // Each constant equals the number in its name. The IntDef lists them in a different order
        // from the declarations, which makes no difference to the check.
        int VIDEO_512 = 512;
        int VIDEO_384 = 384;
        int VIDEO_768 = 768;
        int VIDEO_1024 = 1024;
    }

    /**
     * 华为云会议-分辨率
     */
    @IntDef({HWVideoDefinition.VIDEO_DEFINITION_HD,HWVideoDefinition.VIDEO_DEFINITION_PD,HWVideoDefinition.VIDEO_DEFINITION_SD})
    @interface HWVideoDefinition{
        //高清
        int VIDEO_DEFINITION_HD = 1;
        //普清
        int VIDEO_DEFINITION_PD = 3;
        //标清
        int VIDEO_DEFINITION_SD = 2;

    }

    /**
     * Xy视频通话-分辨率
     */
    @IntDef({XyVideoDefinition.VIDEO_360P, XyVideoDefinition.VIDEO_720P})
    @interface XyVideoDefinition{
        //标清 360P
        int VIDEO_360P = 360;
        //高清 720P
        int VIDEO_720P = 720;
    }
}
