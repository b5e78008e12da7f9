/*
 * Contract for the settings screen: the view shows a version and shows or hides the video
 * definition option; the presenter declares no methods.
 */
package com.ralreria.mobilemeetingmgr.module.contact;

import com.ralreria.commonlib.base.parent.IBaseView;

public interface SettingContact {

    interface ISettingView extends IBaseView {

        void setVersion(String version);

        void setVideoDefinitionVisible(boolean isVisible);
    }

    interface ISettingPresenter {

    }
}
