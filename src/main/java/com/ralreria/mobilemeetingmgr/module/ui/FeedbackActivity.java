/*
 * Collects feedback text and hands submission to the presenter. Each edit enables the submit
 * button only for non-empty text and passes the new length to the presenter, which replies through
 * setContentCount with the counter text. On submit, the presenter can read the text through
 * getFeedbackContent and start an activity through startToEmail. The back key is also routed to
 * the presenter.
 */
package com.ralreria.mobilemeetingmgr.module.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.FeedbackContact;
import com.ralreria.mobilemeetingmgr.module.presenter.FeedbackPresenter;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContact.IFeedbackView {

    private EditText etFeedbackContent;
    private TextView tvContentCount;
    private Button btnSubmit;

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.goBack();
            // super.onKeyDown is skipped for the back key, so the default back action does not run
            // and leaving the screen is up to goBack.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {
        initToolbar(findViewById(R.id.toolbar), R.string.feedback);
        etFeedbackContent = findViewById(R.id.et_feedback_content);
        tvContentCount = findViewById(R.id.tv_content_count);
        btnSubmit = findViewById(R.id.btn_submit);
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, deletions included, so clearing the field disables the
                // button again; deleting the last character gives length 0 and a disabled button.
                btnSubmit.setEnabled(editable.length() > 0);
                mPresenter.setContentCount(editable.length());
            }
        });
        btnSubmit.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View view) {
                mPresenter.submitFeedback();
            }
        });
    }

    @Override
    public void startToEmail(Intent intent) {
        startActivity(intent);
    }

    @Override
    public String getFeedbackContent() {
        // Returns the text as typed, without trimming, so input made only of spaces still counts
        // as content here.
        return etFeedbackContent.getText().toString();
    }

    @Override
    public void setContentCount(String count) {
        tvContentCount.setText(count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

}
