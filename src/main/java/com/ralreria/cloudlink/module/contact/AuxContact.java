/*
 * Declares the presenter and view contracts for the Aux screen; AuxPresenter below fills the
 * view's data and float slots with SurfaceViews taken from VideoMgr.
 */
package com.ralreria.cloudlink.module.contact;

import android.view.SurfaceView;

import com.ralreria.commonlib.base.parent.IBaseView;

public interface AuxContact {

    interface IAuxPresenter {
        void setDataVideoContainer();

        void watchSvcAttendees();
    }

    interface IAuxView extends IBaseView {
        void addDataVideo(SurfaceView surfaceView);

        void addFloatVideo(SurfaceView surfaceView);
    }
}
