/*
 * Contract for server setting: the view sets and returns the address and port as strings, and the
 * presenter's save method takes no arguments.
 */
package com.ralreria.mobilemeetingmgr.module.contact;

import com.ralreria.commonlib.base.parent.IBaseView;

public interface ServerSettingContact {

    interface IServerSettingView extends IBaseView {

        void setServerAddress(String address);

        String getServerAddress();

        void setServerPort(String port);

        String getServerPort();
    }

    interface IServerSettingPresenter {

        void saveServerAddress();
    }
}
