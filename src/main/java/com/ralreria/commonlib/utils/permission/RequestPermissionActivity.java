/*
 * Asks the system for the permissions passed in the launching Intent, then looks at the result: if
 * any were denied and prompting was requested, it shows a dialog that names them and offers to
 * open this app's settings page. The extra keys "permission_arr" and "is_prompt" must match the
 * constants RequestPermissionUtils writes. Every path ends in finish(), either at once or from a
 * dialog button, so the activity only stays open while the request or dialog is on screen.
 */
package com.ralreria.commonlib.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.widget.akdialog.AkDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKAlert;

import java.util.ArrayList;
import java.util.List;

public class RequestPermissionActivity extends Activity {

    private static final int REQUEST_PERMISSION_CODE = 1999;

    private boolean mIsPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is set, so it comes first after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // A null or empty array means there is nothing to request, so the activity closes instead
        // of staying open.
        String[] permissionArr = getIntent().getStringArrayExtra("permission_arr");
        // Holds the "is_prompt" extra so onRequestPermissionsResult can decide whether to show the
        // dialog for denied permissions.
        mIsPrompt = getIntent().getBooleanExtra("is_prompt", false);
        if (permissionArr != null && permissionArr.length > 0) {
            requestPermissions(permissionArr, REQUEST_PERMISSION_CODE);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results carrying any other request code are ignored, and the activity then does not
        // finish here.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            List<String> list = new ArrayList<>();
            // grantResults and permissions line up by index, so a denial at index i adds
            // permissions[i].
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    list.add(permissions[i]);
                }
            }
            // With nothing denied, or with prompting off, the activity closes silently and the
            // caller learns the outcome only by checking again.
            if (list.size() > 0 && mIsPrompt) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i);
                    // Only these four permissions have a display string; any other denied
                    // permission adds no text.
                    switch (s) {
                        case Manifest.permission.RECORD_AUDIO: {
                            sb.append(getString(R.string.prompt_audio));
                            break;
                        }
                        case Manifest.permission.CAMERA: {
                            sb.append(getString(R.string.prompt_carma));
                            break;
                        }
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                            sb.append(getString(R.string.prompt_write_storage));
                            break;
                        }
                        case Manifest.permission.READ_EXTERNAL_STORAGE: {
                            sb.append(getString(R.string.prompt_read_storage));
                            break;
                        }
                        default:
                            break;
                    }
                    // A separator goes between entries but not after the last, so three denied
                    // permissions give two separators.
                    if (i != list.size() - 1) {
                        sb.append("、");
                    }
                }
                IAKAlert alert = AkDialog.createAlert(this);
                alert.setTitle(R.string.prompt_permission);
                alert.setMessage(getString(R.string.prompt_content_1) + sb.toString() + getString(
                        R.string.prompt_content_2));
                alert.setPositiveText(R.string.prompt_jump_to_setting);
                alert.setOnPositiveListener(dialog -> {
                    dialog.hide();
                    // The "package:" URI makes the settings screen open this app's details page,
                    // where permissions can be turned on by hand.
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI));
                    finish();
                });
                alert.setOnNegativeListener(diaHelper -> {
                    diaHelper.hide();
                    finish();
                });
                alert.show();
            } else {
                finish();
            }
        }
    }
}
