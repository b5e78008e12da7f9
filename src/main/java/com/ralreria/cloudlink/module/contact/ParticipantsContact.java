/*
 * Declares the participant list contracts. The presenter acts on a single participant chosen by
 * number, or on the meeting as a whole through share, chairman and video mute, and it reacts to
 * HWEvent. The view shows a RecyclerView adapter it is given, toggles the add entry, sets titles,
 * and returns a result through setResult or, with a number, through setResultAndData.
 */
package com.ralreria.cloudlink.module.contact;

import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.commonlib.base.parent.IBaseView;

public interface ParticipantsContact {
    
    interface IParticipantsPresenter {
        void share();
        
        void releaseChairman();
        
        void requestChairman();
        
        void jumpToAdd();
        
        void muteVideo(boolean isMute);
        
        void getParticipants();
        
        void hangupOrCallOut(String number, boolean handUp);
        
        void removeParticipant(String number);
        
        void broadcast(String number, boolean broadcast);
        
        void muteVoice(boolean isMute, String number, boolean selected);
        
        void onEvent(HWEvent event);
    }
    
    interface IParticipantsView extends IBaseView {
        void setAdapter(RecyclerView.Adapter<?> adapter);
        
        void hideAdd(boolean hide);
        
        void setTitle(String title);
        
        void changeUI(String title);
        
        void setResult();
        
        /**
         * Takes a string, while hideAdd takes a boolean.
         */
        void showAdd(String ralreria_show_add);
        
        void setResultAndData(String number);
        
        void hideRefreshLoading();
    }
}
