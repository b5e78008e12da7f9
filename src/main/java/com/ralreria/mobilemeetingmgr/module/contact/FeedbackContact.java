/*
 * Contract for the feedback screen: the view supplies the typed content, shows a count passed in
 * as text and starts a given email Intent.
 */
package com.ralreria.mobilemeetingmgr.module.contact;

import android.content.Intent;

import com.ralreria.commonlib.base.parent.IBaseView;

public interface FeedbackContact {

    interface IFeedbackView extends IBaseView {

        String getFeedbackContent();

        void setContentCount(String content);

        void startToEmail(Intent intent);
    }

    interface IFeedbackPresenter {

        void goBack();

        void submitFeedback();

        void setContentCount(int count);
    }
}
