/*
 * Walks the signed-in user through deleting their account in three steps, each a layout whose
 * visibility is swapped: a notice, a form that checks the phone number and a verification code,
 * and a final confirmation. One click handler routes every button by view id. The code button
 * starts a countdown and asks the server to send a code, and the code the server returns is kept
 * for the confirm step to send along with the typed one. Confirming chains three network calls
 * (cancel account, refresh session, check for update), which share one progress dialog that each
 * error or failure callback closes.
 */
package com.fensazo.weatherforecast.ui.activity;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bzd.tq.lx.R;
import com.gtdev5.geetolsdk.http.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.CommonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.NetworkHelper;
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager;
import com.fensazo.library.utils.UnitUtils;
import com.fensazo.weatherforecast.base.BaseActivity2;
import com.fensazo.weatherforecast.feedback.AccountApi;
import com.fensazo.weatherforecast.model.UserModel;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The view fields below stay null until LogoutActivity_ViewBinding assigns them, so nothing may
 * read them before binding.
 */
public class LogoutActivity extends BaseActivity2 {

    /**
     * Step containers. The click handler only moves forward, hiding the current step and showing
     * the next; nothing returns to an earlier step.
     */
    @BindView(R.id.layout_logout1)
    LinearLayout mLogoutLayout1;
    @BindView(R.id.layout_logout2)
    LinearLayout mLogoutLayout2;
    @BindView(R.id.layout_logout3)
    LinearLayout mLogoutLayout3;
    /**
     * Made visible only after cancellation, session refresh and the update check have all
     * succeeded.
     */
    @BindView(R.id.tv_success)
    TextView mSuccessText;

    @BindView(R.id.et_tel)
    EditText mTelEdit;
    @BindView(R.id.et_code)
    EditText mCodeEdit;
    /**
     * Also the send-code button; TimeCount drives its text and enabled state.
     */
    @BindView(R.id.tv_code)
    TextView mCodeText;

    /**
     * Resend lock for the code button. A new one is made on each send, and onDestroy cancels it.
     */
    private TimeCount countTimer;
    /**
     * Shared by every cancellation callback. It is created in onRequestBefore and set to null
     * after dismissal, so later callbacks skip it.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled from a successful send-code response and passed with the typed code to the cancel
     * request.
     */
    private String verifyCode = "";


    @Override
    protected int getLayoutID() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    /**
     * Every button shares this handler. The binding class wraps each one in a debouncing listener.
     */
    @OnClick({R.id.tv_code, R.id.tv_cancel1, R.id.tv_cancel2, R.id.tv_cancel3, R.id.tv_next1, R.id.tv_next2, R.id.tv_next3, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel1:
            case R.id.tv_cancel2:
            case R.id.tv_cancel3:
                onBackPressed();
                break;
            case R.id.tv_next1:
                mLogoutLayout1.setVisibility(View.GONE);
                mLogoutLayout2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_next2:
                // Checks run in order: phone present, phone equal to the logged-in number, code
                // present, then code length. Only the first failing check shows a toast.
                String oldTel = UserModel.INSTANCE.getTel();
                String tel = mTelEdit.getText().toString();
                String code = mCodeEdit.getText().toString();
                if (CommonUtils.isEmpty(tel)) {
                    NetworkHelper.showToast("请输入手机号");
                } else if (!tel.equals(oldTel)) {
                    NetworkHelper.showToast("请输入本机已登录的手机号");
                } else if (CommonUtils.isEmpty(code)) {
                    NetworkHelper.showToast("请输入验证码");
                } else if (code.length() == 4) {
                    mLogoutLayout2.setVisibility(View.GONE);
                    mLogoutLayout3.setVisibility(View.VISIBLE);
                } else {
                    NetworkHelper.showToast("请输入正确的验证码");
                }
                break;
            case R.id.tv_next3:
                // Rereads the code field from step two, because all steps share the same EditText
                // fields.
                String accountTel = UserModel.INSTANCE.getTel();
                String typedCode = mCodeEdit.getText().toString();
                // Each later call starts only inside the previous call's success branch: cancel
                // account, then refresh session, then request update.
                AccountApi.cancelAccount(accountTel, typedCode, verifyCode, new BaseCallback<ResultBean>() {

                    @Override
                    public void onRequestBefore() {
                        progressDialog = new ProgressDialog(LogoutActivity.this);
                        progressDialog.setMessage("注销账号中...");
                        progressDialog.show();
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        if (resultBean != null && resultBean.isIssucc()) {
                            // Local login state is cleared as soon as the server accepts
                            // cancellation. It stays cleared even if the session refresh or update
                            // check that follows fails.
                            CommonUtils.saveUserInfo("", "", "");
                            UserModel.INSTANCE.setTel("");
                            UserModel.INSTANCE.setLogin(false);
                            PrefsManager.getInstance().putBoolean("login", false);
                            // A fresh session is requested once the account is gone, and only a
                            // success result goes on to the update check.
                            HttpUtils.getInstance().refreshSession(new BaseCallback<ResultBean>() {
                                @Override
                                public void onSuccess(Response response, ResultBean resultBean) {
                                    if (resultBean != null && resultBean.isIssucc()) {
                                        HttpUtils.getInstance().requestUpdate(new BaseCallback<UpdateBean>() {
                                            @Override
                                            public void onSuccess(Response response, UpdateBean updateBean) {
                                                if (updateBean == null) {
                                                    return;
                                                }

                                                if (updateBean.getIssucc()) {
                                                    // On the success path, this is the only place the
                                                    // dialog is dismissed.
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                        progressDialog = null;
                                                    }
                                                    // Disabling both step-three buttons blocks a second
                                                    // cancel request, or backing out, during the delay
                                                    // before finish.
                                                    findViewById(R.id.tv_next3).setEnabled(false);
                                                    findViewById(R.id.tv_cancel3).setEnabled(false);
                                                    mSuccessText.setVisibility(View.VISIBLE);
                                                    // Delays finish by 500 ms so the success text is
                                                    // shown first. A Handler built with no arguments
                                                    // posts to the current thread's looper.
                                                    new Handler().postDelayed(LogoutActivity.this::finish, 500);
                                                }

                                            }

                                            @Override
                                            public void onRequestBefore() {

                                            }

                                            @Override
                                            public void onFailure(Request request, Exception e) {
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                            }

                                            @Override
                                            public void onError(Response response, int code, Exception e) {
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError(Response response, int code, Exception e) {

                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                }

                                @Override
                                public void onRequestBefore() {
                                }
                            });
                        } else {
                            // The server rejected the cancellation. Close the dialog, and toast
                            // the server's message only when it is non-empty.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                            if (resultBean != null && CommonUtils.isNotEmpty(resultBean.getMsg())) {
                                NetworkHelper.showToast(resultBean.getMsg());
                            }
                        }
                    }

                    // Transport failures and error responses only close the dialog; the user sees
                    // no toast.
                    @Override
                    public void onFailure(Request request, Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                });
                break;
            case R.id.tv_code:
                // Same phone checks as step two, so a code can only be requested for the number
                // already logged in.
                String loggedInTel = UserModel.INSTANCE.getTel();
                String enteredTel = mTelEdit.getText().toString();
                if (CommonUtils.isEmpty(enteredTel)) {
                    NetworkHelper.showToast("请输入手机号");
                } else if (!enteredTel.equals(loggedInTel)) {
                    NetworkHelper.showToast("请输入本机已登录的手机号");
                } else {
                    // The countdown starts and the button is disabled before the request is sent,
                    // so the lock holds even if sending fails. TimeCount.onFinish re-enables the
                    // button.
                    countTimer = new TimeCount(UnitUtils.MIN, UnitUtils.SEC);
                    countTimer.start();
                    mCodeText.setEnabled(false);
                    //发送验证码
                    HttpUtils.getInstance().sendVerifyCode(enteredTel, "STP_143624", "", new BaseCallback<ResultBean>() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onSuccess(Response response, ResultBean resultBean) {
                            String msg;
                            if (resultBean != null && resultBean.isIssucc()) {
                                // A later successful send overwrites this value.
                                verifyCode = resultBean.getCode();
                                msg = "验证码发送成功";
                            } else if (resultBean != null && !resultBean.getMsg().isEmpty()) {
                                msg = resultBean.getMsg();
                            } else {
                                return;
                            }
                            NetworkHelper.showToast(msg);
                        }

                        // Failures and errors are ignored. The countdown still runs out and
                        // re-enables the button.
                        @Override
                        public void onFailure(Request request, Exception e) {

                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {

                        }
                    });
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still open so it does not outlive the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (countTimer != null) {
            // cancel stops the ticks but does not call onFinish. onFinish is therefore called by
            // hand to reset the label and re-enable the button.
            countTimer.cancel();
            countTimer.onFinish();
            countTimer = null;
        }
    }

    /**
     * Declared as an inner class so it can reach mCodeText. Each tick shows the time left, and
     * finishing restores the button.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mCodeText.setText("点击发送验证码");
            mCodeText.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates. For example, 45,900 ms left divided by a 1,000 ms unit
            // shows "45s".
            mCodeText.setText(millisUntilFinished / UnitUtils.SEC + "s");
        }
    }
}
