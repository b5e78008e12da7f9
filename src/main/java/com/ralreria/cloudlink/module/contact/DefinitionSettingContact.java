/*
 * Declares the definition-setting contracts. The presenter stores a chosen video definition and
 * builds styled labels, and the view's initText is called from the presenter's start.
 */
package com.ralreria.cloudlink.module.contact;

import com.ralreria.commonlib.base.parent.IBaseView;

public interface DefinitionSettingContact {
    interface IDefinitionSettingPresenter {
        void setVideoDefinition(int definition);
        
        CharSequence getRenderingText(String summary, String details);
    }
    
    interface IDefinitionSettingView extends IBaseView {
        void initText();
    }
}
