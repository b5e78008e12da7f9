/*
 * Number keypad for a call that is already connected: each key press appends that key's code to a
 * masked input field and sends the key's index for this call through CallMgr.reDial. An eye icon
 * switches the field between masked and plain text. The class depends on BaseKeyboardControl to
 * build mNumInputEt and to route key clicks to handleOnClick.
 */
package com.ralreria.cloudlink.view.keyboard;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.manager.call.CallMgr;

public class SecondKeyboardControl extends BaseKeyboardControl {
    /**
     * Call whose redial receives every key index pressed on this keypad.
     */
    private final int callID;
    
    public SecondKeyboardControl(View view, int callID) {
        super(view);
        this.callID = callID;
        
        // TYPE_NULL stops the system keyboard from appearing, so text reaches the field only
        // through handleOnClick.
        this.mNumInputEt.setInputType(EditorInfo.TYPE_NULL);//完全隐藏键盘并且不能输入，只能在这里输入
        this.mNumInputEt.setSelectAllOnFocus(false);
        this.mNumInputEt.setSelected(false);
        // The field starts masked, which matches isDisplayPasswordFlag starting as false.
        this.mNumInputEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        
        iv_pwd = (ImageView) view.findViewById(R.id.iv_user_expand);
        iv_pwd.setOnClickListener(view1 -> {
            // The new state is passed in before the flag is flipped, so the icon and the masking
            // always match the flag's value after the click.
            setIsDisplayPasswordImageView(!isDisplayPasswordFlag);
            isDisplayPasswordFlag = !isDisplayPasswordFlag;
        });
        
    }
    
    private boolean isDisplayPasswordFlag = false;
    protected ImageView iv_pwd;
    
    @Override
    protected void handleOnClick(View view) {
        // 提交对话号码
        int index = (int) view.getTag();
        // The index comes from the key view's tag, and -1 marks a key that neither appends nor
        // redials.
        if (index != -1) {
            this.mNumInputEt.append(CODE_ARRAY[index]);
            this.mNumInputEt.setSelection(this.mNumInputEt.length()); //将光标移至文字最后
            
            CallMgr.getInstance().reDial(callID, index);
        }
        // Index 11 is first appended and sent like any other key, and only then is the field
        // cleared.
        if (index == 11) {
            // 重置当前号码
            this.mNumInputEt.setText("");
        }
    }
    
    @Override
    protected void handleOnLongClick(View view) {
    
    }
    
    /**
     * True shows the eye icon and plain text; false shows the crossed-out icon and dots.
     */
    private void setIsDisplayPasswordImageView(boolean isDisplay){
        if(isDisplay){
            iv_pwd.setImageResource(R.drawable.ic_eye);
            mNumInputEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            iv_pwd.setImageResource(R.drawable.ic_password_gone);
            mNumInputEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
    
}
