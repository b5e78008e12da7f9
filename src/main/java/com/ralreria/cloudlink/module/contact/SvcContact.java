/*
 * Declares the contracts for the Svc multi-video page. The view exposes six lettered slots, A to
 * F. Each slot takes a SurfaceView, a background resource id and a name text. Slots C, D and F
 * also take a float through setTextBottom. showTowPerson and showFourPerson switch between
 * layouts. The presenter side receives the watched member list through refreshParams, is started
 * with lazyLoad and an isSvc flag, and reacts to HWEvent.
 */
package com.ralreria.cloudlink.module.contact;

import android.view.SurfaceView;

import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.commonlib.base.parent.IBaseView;

import java.util.List;

public interface SvcContact {
    
    interface ISvcPresenter {
        void doubleClickRemoteVideo(int tag);
        
        List<Member> getWatchMembers();
        
        void refreshParams(List<Member> list);
        
        void lazyLoad(boolean isSvc);
        
        void onEvent(HWEvent event);
    }
    
    interface ISvcView extends IBaseView {
        List<Member> getWatchMembers();
        
        void addFloatVideo(SurfaceView localVideoView);
        
        /**
         * Only slots A and E take an add flag along with the SurfaceView; B, C, D and F take the
         * view alone.
         */
        void addVideoA(SurfaceView remoteVideoView, boolean add);
        
        void addVideoB(SurfaceView remoteVideoView);
        
        void addVideoC(SurfaceView remoteVideoView);
        
        void addVideoD(SurfaceView remoteVideoView);
        
        void addVideoE(SurfaceView remoteVideoView, boolean add);
        
        void addVideoF(SurfaceView remoteVideoView);
        
        void setBackgroundA(int resId);
        
        void setBackgroundE(int backgroundA);
        
        void setBackgroundC(int backgroundA);
        
        void setTextA(String name);
        
        void setTextBottomC(float bb);
        
        void setTextC(String name);
        
        void setTextE(String name);
        
        void setBackgroundD(int backgroundA);
        
        void setTextBottomD(float bb);
        
        void setTextD(String name);
        
        /**
         * Slot D alone can be shown or hidden with a flag and removed through a separate call.
         */
        void showVideD(boolean vidD);
        
        void removeVideD();
        
        void showFourPerson(boolean show);
        
        void showTowPerson(boolean show);
        
        void setBackgroundB(int backgroundA);
        
        void setTextB(String name);
        
        void setBackgroundF(int backgroundA);
        
        void setTextBottomF(float bb);
        
        void setTextF(String name);
        
        void refreshParams(List<Member> list);
    }
}
