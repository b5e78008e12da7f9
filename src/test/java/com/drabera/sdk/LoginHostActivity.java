package com.drabera.sdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabera.sdk.biz.common.CommonApi;
import com.drabera.sdk.biz.fragment.LoginFragment;

/**
 * Hosts LoginFragment the way the app's LoginHNAActivity does: SDK init and theme before
 * super.onCreate, then the fragment as the screen's content.
 */
public class LoginHostActivity extends AppCompatActivity {

    final LoginFragment loginFragment = new LoginFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonApi.getInstance().init(getApplicationContext());
        CommonApi.getInstance().setSDKActivityTheme(this);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, loginFragment).commitNow();
    }
}
