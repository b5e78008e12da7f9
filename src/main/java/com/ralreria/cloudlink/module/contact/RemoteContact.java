/*
 * Declares the contracts for a single remote video page. The view has big, remote and float slots
 * that each take a SurfaceView, along with a name label and a float for its bottom placement.
 * refreshParams carries the call info, the watched member, the member list and an isRefresh flag,
 * and the same signature sits on both presenter and view. The view also reports isAdd and
 * isShowFragment and exposes its CallActivity.
 */
package com.ralreria.cloudlink.module.contact;

import android.view.SurfaceView;

import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.commonlib.base.parent.IBaseView;

import java.util.List;

public interface RemoteContact {
    
    interface IRemotePresenter {
        void removeSvcBigVideo();
        
        List<Member> getMemberList();
        
        void refreshParams(CallInfo callInfo, Member watchMember, List<Member> mList, boolean isRefresh);
        
        /**
         * Takes no arguments, so any data it needs must already have arrived through refreshParams
         * or be read from the view.
         */
        void lazyLoad();
        
        void onEvent(HWEvent event);
    }
    
    interface IRemoteView extends IBaseView {
        void addLocalBigVideo(SurfaceView surfaceView);
        
        void showLocalBigVide(boolean isLocal);
        
        void addRemoteVideo(SurfaceView surfaceView);
        
        void setName(String contactName);
        
        void setNameBottom(float bb);
        
        void addFloatVideo(SurfaceView localView);
        
        void setRemoteVideoVisibility(boolean remoteVideoVisibility);
        
        Member getWatchMember();
        
        CallActivity getCallActivity();
        
        List<Member> getMemberList();
        
        void refreshParams(CallInfo callInfo, Member watchMember, List<Member> mList, boolean isRefresh);
        
        boolean isAdd();
        
        boolean isShowFragment();
    }
}
