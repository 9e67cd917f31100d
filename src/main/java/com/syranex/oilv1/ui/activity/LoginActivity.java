/*
 * Stand-in for the app's sign-in screen, which this project doesn't hold: one phone number field
 * and a button, with no password and no server. The number becomes the signed-in user's "uid"
 * and "phone", and the screen finishes with RESULT_OK.
 */
package com.syranex.oilv1.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.syranex.oilv1.R;
import com.syranex.oilv1.global.LocalApplication;
import com.syranex.oilv1.ui.view.ToastMaker;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        final EditText etPhone = (EditText) findViewById(R.id.et_phone);
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is trimmed, so input of spaces only counts as empty.
                String phone = etPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastMaker.showShortToast("请输入手机号");
                    return;
                }
                // commit writes at once, so a screen that checks "uid" when it gets RESULT_OK
                // already sees the user signed in.
                LocalApplication.sharedPreferences.edit().putString("uid", phone).putString("phone", phone).commit();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
