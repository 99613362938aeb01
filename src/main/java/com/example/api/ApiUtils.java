package com.example.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUtils {
    //api返回的数据类型
    private static ApiResult data;
    private static long last_to_browser;

    //存储 activity
    private static List<Activity> activityList = new ArrayList<>();
    /**
     * 获取新数据
     * @param context
     * @param onCallback
     */
    public static void getJsonInfo(Activity context, OnCallback onCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String host = context.getResources().getString(R.string.host);
                    String url = context.getResources().getString(R.string.host_get_pkg_info, host, context.getPackageName());
                    String result = HttpUtils.get(url);
                    JSONObject json = new JSONObject(result);
                    //回到主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (onCallback != null) {
                                    int code = json.getInt("code");
                                    if (code == 200) {
                                        //解析数据
                                        json2Data(json.getJSONObject("data"));
                                        if (ApiUtils.getData().getStatus2() == 1 || ApiUtils.getData().getStatus() == 1) {
                                            onCallback.onSuccess(json);
                                        } else {
                                            boolean dialogShow = DialogUtils.showDialog2(context, new OnDialogListener() {
                                                @Override
                                                public void onOk() {
                                                    onCallback.onSuccess(json);
                                                }
                                            });
                                            if (!dialogShow) {
                                                onCallback.onSuccess(json);
                                            }
                                        }
                                    } else {
                                        String message = json.getString("message");
                                        onCallback.onError(message);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onCallback.onError("网络异常");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    //回到主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onCallback != null) {
                                onCallback.onError("网络异常");
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public static void register(Context context, String phone, String password, String nickName, OnCallback<JSONObject> onCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String host = context.getResources().getString(R.string.host);
                    String url = context.getResources().getString(R.string.host_register, host);
                    Map<String, Object> map = new HashMap<>();
                    map.put("phoneNumber", phone);
                    map.put("password", password);
                    map.put("nickname", nickName);
                    map.put("appId", ApiUtils.getData().getId());

                    String result = HttpUtils.post(url, map);
                    JSONObject json = new JSONObject(result);

                    //回到主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (onCallback != null) {
                                    int code = json.getInt("code");
                                    if (code == 200) {
                                        onCallback.onSuccess(json);
                                    } else {
                                        String message = json.getString("message");
                                        onCallback.onError(message);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onCallback.onError("网络异常");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    //回到主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onCallback != null) {
                                onCallback.onError("网络异常");
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public static void login(Context context, String phone, String password, OnCallback onCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String host = context.getResources().getString(R.string.host);
                    String url = context.getResources().getString(R.string.host_login, host);
                    Map<String, Object> map = new HashMap<>();
                    map.put("phoneNumber", phone);
                    map.put("password", password);
                    map.put("appId", ApiUtils.getData().getId());

                    String result = HttpUtils.post(url, map);
                    JSONObject json = new JSONObject(result);
                    //回到主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (onCallback != null) {
                                    int code = json.getInt("code");
                                    if (code == 200) {
                                        UserUtils.login(context, json.getJSONObject("data"));
                                        onCallback.onSuccess(json);
                                    } else {
                                        String message = json.getString("message");
                                        onCallback.onError(message);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onCallback.onError("网络异常");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    //回到主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onCallback != null) {
                                onCallback.onError("网络异常");
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public static void logOut(Context context, OnCallback<JSONObject> onCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String host = context.getResources().getString(R.string.host);
                    String url = context.getResources().getString(R.string.host_logOut, host);
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", UserUtils.getUser(context).getId());
                    String result = HttpUtils.post(url, map);
                    JSONObject json = new JSONObject(result);

                    //回到主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (onCallback != null) {
                                    int code = json.getInt("code");
                                    if (code == 200) {
                                        UserUtils.outLogin(context);
                                        onCallback.onSuccess(json);
                                    } else {
                                        String message = json.getString("message");
                                        onCallback.onError(message);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onCallback.onError("网络异常");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    //回到主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onCallback != null) {
                                onCallback.onError("网络异常");
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public static ApiResult getData() {
        if (data == null) {
            data = new ApiResult();
        }
        return data;
    }

    private static void json2Data(JSONObject data) throws JSONException {
        try {
            ApiUtils.data = new ApiResult();
            ApiUtils.data.setId(data.getLong("id"));
            ApiUtils.data.setInfo(data.getString("info"));
            ApiUtils.data.setAppName(data.getString("appName"));
            ApiUtils.data.setPkgName(data.getString("pkgName"));
            ApiUtils.data.setCreateId(data.getLong("createId"));
            ApiUtils.data.setCreateTime(data.getString("createTime"));
            ApiUtils.data.setStatus(data.getInt("status"));
            ApiUtils.data.setStatus2(data.getInt("status2"));
            ApiUtils.data.setUrl(data.getString("url"));
            ApiUtils.data.setUrl2(data.getString("url2"));
            if (!data.isNull("image1")) {
                ApiUtils.data.setImage1(data.getString("image1"));
            }
            if (!data.isNull("image2")) {
                ApiUtils.data.setImage2(data.getString("image2"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });
    }

    public static void finishAll() {
        for (Activity context : activityList) {
            context.finish();
        }
    }

    public static void toBrowser(Context context) {
        if (getData().getStatus2() == 1) {
            //打开
            DialogActivity.launch(context, getData().getUrl2());
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else {//1.隐藏
            if (!TextUtils.isEmpty(getData().getUrl()) && 1 == getData().getStatus()) {
                WebActivity.hideTitleLaunch(context, getData().getUrl());
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }
    }

    public static void toBrowser2(Context context) {
        if (!TextUtils.isEmpty(getData().getUrl2())) {
            WebActivity.hideTitleLaunch(context, getData().getUrl2());
        }
    }
}
