// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
//
// What it sends. Every request is an HTTP POST through
// standin.StandIn.client, form-encoded unless marked. post(url, params) sends params as they are to
// the absolute url. request(method, params) and every named call send to PrefsManager "common_url"
// (R.string.host, http://api.example/app/) + method, with params plus LogHelper.getParams():
// appid, device, ver, platform (+ user_id, token after a code login).
// Every answer is JSON in the envelope {"issucc": bool, "msg": str, "code": str, "data": ...}:
//   registerDevice   app.register        -                      -> ResultBean
//   getNew           app.get_new         - (common ver)         -> {"hasnew", "version", "url", "log"}
//   refreshSession   app.refresh_session -                      -> ResultBean
//   requestUpdate    app.get_update      -                      -> {"share_url", "swt": [{"code", "val1"}],
//                                                                   "ali_oss": {"bucketName", "endpoint"}}
//   sendVerifyCode   user.send_code      tel, tpl, extra        -> {"code": the 4-digit code sent}
//   codeLogin        user.code_login     tel, code, key         -> {"data": {"tel", "user_id", "token"}}
//   cancelAccount    user.cancel         tel, code, key         -> ResultBean
//   addFeedback      feedback.add        title, describe, type, img ("u1,u2," or "") -> ResultBean
//   getFeedbackList  feedback.list       page, limit            -> {"data": [ServiceItemBean]}
//   getFeedbackDetail feedback.detail    id                     -> {"data": ServiceItemBean with "replies"}
//   replyFeedback    feedback.reply      id, describe, img      -> ResultBean
//   closeFeedback    feedback.close      id                     -> ResultBean
//   uploadFile       file.upload         multipart: bucket, name, file -> {"data": {"path": absolute url}}
// ServiceItemBean {"id","addtime","type","title","describe","status","img":[{"path"}],"replies":[ReplyBean]},
// ReplyBean {"itemType" (1 user, 2 support),"describe","addtime","img":[{"path"}]}.
package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gtdev5.geetolsdk.http.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.CommonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.LogHelper;
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandIn;

public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();
    private final Gson gson = new Gson();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /** Form POST of params to an absolute url. */
    public <T> void post(String url, Map<String, String> params, BaseCallback<T> callback) {
        send(new Request.Builder().url(url).post(form(params)).build(), callback, null);
    }

    /** Form POST to common_url + method, with the common params. */
    public <T> void request(String method, Map<String, String> params, BaseCallback<T> callback) {
        request(method, params, callback, null);
    }

    public void registerDevice(BaseCallback<ResultBean> callback) {
        request("app.register", null, callback);
    }

    public void getNew(BaseCallback<GetNewBean> callback) {
        request("app.get_new", null, callback);
    }

    public void refreshSession(BaseCallback<ResultBean> callback) {
        request("app.refresh_session", null, callback);
    }

    /** Fetches the app config and keeps it in DataSaveUtils when the server succeeds. */
    public void requestUpdate(BaseCallback<UpdateBean> callback) {
        this.<UpdateBean>request("app.get_update", null, callback, bean -> {
            if (bean.isIssucc()) {
                DataSaveUtils.getInstance().saveUpdate(bean);
            }
        });
    }

    /** Sends an SMS code to tel; the answer's code is the code sent. */
    public void sendVerifyCode(String tel, String tpl, String extra, BaseCallback<ResultBean> callback) {
        request("user.send_code", params("tel", tel, "tpl", tpl, "extra", extra), callback);
    }

    /** Logs in with tel + the code the user typed + the code the server sent; keeps the user. */
    public void codeLogin(String tel, String code, String key, BaseCallback<LoginInfoBean> callback) {
        this.<LoginInfoBean>request("user.code_login", params("tel", tel, "code", code, "key", key), callback, bean -> {
            if (bean.isIssucc() && bean.getData() != null) {
                LoginInfoBean.Data user = bean.getData();
                CommonUtils.saveUserInfo(user.getUser_id(), user.getTel(), user.getToken());
            }
        });
    }

    public void cancelAccount(String tel, String code, String key, BaseCallback<ResultBean> callback) {
        request("user.cancel", params("tel", tel, "code", code, "key", key), callback);
    }

    public void addFeedback(String title, String describe, String type, String img, BaseCallback<ResultBean> callback) {
        request("feedback.add", params("title", title, "describe", describe, "type", type, "img", img), callback);
    }

    public void getFeedbackList(int page, int limit, BaseCallback<DataResultBean<List<ServiceItemBean>>> callback) {
        request("feedback.list", params("page", String.valueOf(page), "limit", String.valueOf(limit)), callback);
    }

    public void getFeedbackDetail(int id, BaseCallback<DataResultBean<ServiceItemBean>> callback) {
        request("feedback.detail", params("id", String.valueOf(id)), callback);
    }

    public void replyFeedback(int id, String describe, String img, BaseCallback<ResultBean> callback) {
        request("feedback.reply", params("id", String.valueOf(id), "describe", describe, "img", img), callback);
    }

    public void closeFeedback(int id, BaseCallback<ResultBean> callback) {
        request("feedback.close", params("id", String.valueOf(id)), callback);
    }

    /** Multipart upload of a picture; the answer's data.path is its public url. */
    public void uploadFile(String bucket, String name, File file, BaseCallback<DataResultBean<ImageBean>> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bucket", bucket)
                .addFormDataPart("name", name)
                .addFormDataPart("file", name, RequestBody.create(file, MediaType.parse("application/octet-stream")));
        for (Map.Entry<String, String> e : LogHelper.getParams().entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(commonUrl() + "file.upload").post(body.build()).build(), callback, null);
    }

    private interface OnParsed<T> {
        void accept(T bean);
    }

    private <T> void request(String method, Map<String, String> params, BaseCallback<T> callback, OnParsed<T> onParsed) {
        Map<String, String> all = LogHelper.getParams();
        if (params != null) {
            all.putAll(params);
        }
        send(new Request.Builder().url(commonUrl() + method).post(form(all)).build(), callback, onParsed);
    }

    private static String commonUrl() {
        return PrefsManager.getInstance().getString("common_url", "");
    }

    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return map;
    }

    private static FormBody form(Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return form.build();
    }

    private <T> void send(Request request, BaseCallback<T> callback, OnParsed<T> onParsed) {
        callback.onRequestBefore();
        Type type = answerType(callback);
        StandIn.INSTANCE.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    onMain(() -> callback.onError(response, response.code(), new IOException("HTTP " + response.code())));
                    return;
                }
                T bean;
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    bean = gson.fromJson(body, type);
                    if (bean == null) {
                        throw new JsonParseException("empty answer");
                    }
                } catch (Exception e) {
                    onMain(() -> callback.onError(response, response.code(), e));
                    return;
                }
                if (onParsed != null) {
                    onParsed.accept(bean);
                }
                onMain(() -> callback.onSuccess(response, bean));
            }
        });
    }

    /** The type argument the callback's class gives BaseCallback (or one of its same-contract subclasses). */
    private static Type answerType(BaseCallback<?> callback) {
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return Object.class;
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
