/*
 * Runs the re-payment of an existing order for a screen, which supplies its activity and a loading
 * view. getPayMent passes only a non-empty method list to its listener. GetToPay stores order_sn
 * and pay_id, asks the server to pay, then branches on pay_code. "alipayapp" runs the Alipay SDK
 * on a worker thread whose result returns through mHandler; any other code builds a WeChat PayReq.
 * On an Alipay success status the handler calls GetToSharePage, which reuses the stored order_sn
 * and pay_id, so GetToPay must have run first. A failed pay or share request finishes the
 * activity.
 */
package com.android.kuaipintuan.fragment.member;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.model.detail.PayMent;
import com.android.kuaipintuan.model.detail.PayMentCallback;
import com.android.kuaipintuan.model.detail.paydone;
import com.android.kuaipintuan.model.detail.paydoneCallback;
import com.android.kuaipintuan.model.detail.paydonetoshare;
import com.android.kuaipintuan.model.detail.paydonetoshareCallback;
import com.android.kuaipintuan.model.detail.wchatpaydone;
import com.android.kuaipintuan.model.detail.wchatpaydoneCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.utils.alipay.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Paying an unpaid order again, as the order list (Fragment_Mine_Order) and the order's detail
 * (Fragment_Mine_Detail) both do: the payment methods (order/getpayment), and order/pay by the chosen
 * one, whose answer goes to Alipay or WeChat. A paid Alipay order goes on to its team page and the
 * screen closes.
 */
class OrderPayment {
    /**
     * The message tag for the Alipay result; mHandler ignores any other tag.
     */
    private static final int SDK_PAY_FLAG = 1;
    private final FragmentActivity mcontext;
    private final View progressLoading;
    /**
     * Re-read at the start of each request method; an offline check stops that method before any
     * request.
     */
    private boolean networkConnected;
    private boolean isReallyOrder_flag;
    private IWXAPI iwxapi;
    /**
     * Set only by GetToSharePage; the pay callbacks use a local of the same name instead.
     */
    private String common_id="";
    /**
     * Kept from GetToPay so GetToSharePage, reached later from mHandler, sends the same order and
     * method.
     */
    private String pay_id;
    private String order_sn;
    /**
     * A field so the worker thread's runnable can read the signed order string the server
     * returned.
     */
    private String orderInfo;

    OrderPayment(FragmentActivity mcontext, View progressLoading) {
        this.mcontext = mcontext;
        this.progressLoading = progressLoading;
    }

    /** Told the payment methods of order/getpayment, when it gives any. */
    interface OnPayMent {
        void onPayMent(List<PayMent.DataBean.PaymentBean> payment);
    }

    /** Asks order/getpayment for the payment methods. */
    void getPayMent(final OnPayMent listener) {
        // Offline, nothing happens: no toast, and the listener is not called.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.shop.example/api/order/getpayment";
            // Unlike the pay and share requests, this one sends no login headers.
            HttpUtils.get(address, null, new PayMentCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure only a toast is shown, and the listener is never called.
                    ObjectUtils.toast(mcontext, "没有获取到支付方式");
                }

                @Override
                public void onResponse(PayMent response, int id) {
                    if (response == null) {
                        ObjectUtils.toast(mcontext, "没有获取到支付方式");
                    } else {
                        if (response.getCode() == 0) {
                            if (null != response.getData()) {
                                List<PayMent.DataBean.PaymentBean> payment = response.getData().getPayment();
                                if (ObjectUtils.listHasData(payment)) {
                                    // Only a non-empty list is handed on. An empty list or a
                                    // non-zero code keeps what was loaded before and shows nothing.
                                    listener.onPayMent(payment);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /** Pays the unpaid order order_sn again (order/pay) by pay_id, whose code is pay_code. */
    void GetToPay(String order_sn, String pay_id, String pay_code) {
        // Stored before the network check, so they are kept even when the request is not sent.
        this.order_sn = order_sn;
        this.pay_id = pay_id;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            // Every outcome of the response callbacks hides this view again.
            progressLoading.setVisibility(View.VISIBLE);
            final String address = "https://www.shop.example/api/order/pay";
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("UID", getid);
            header.put("UPSW", getpd);

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("order_sn", order_sn);
            map.put("pay_id", "" + pay_id);
            // order_sn must be non-null here, because toString is called on it.
            MyLog.e("order_snddweixin", order_sn.toString());
            // pay_code must be non-null. Only the exact value "alipayapp" takes the Alipay path,
            // and every other value takes the WeChat path.
            if (pay_code.equals("alipayapp")) {
                HttpUtils.get(address, header, map, new paydoneCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressLoading.setVisibility(View.GONE);
                        // A failed request closes the hosting screen, not just the loading view.
                        mcontext.finish();
                    }

                    @Override
                    public void onResponse(paydone response, int id) {
                        if (response == null) {
                            progressLoading.setVisibility(View.GONE);
                        } else {
                            paydone.DataBean data = response.getData();
                            // A false flag or missing data shows the server's message and does
                            // nothing else.
                            if (response.isFlag() && data != null) {
                                isReallyOrder_flag = response.isFlag();
                                if (isReallyOrder_flag) {
                                    // If a payment string is present, Alipay is started. If not,
                                    // the team page opens when the response carries a non-empty
                                    // common_id.
                                    if (null != data.getPayment()) {
                                        orderInfo = data.getPayment();
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(mcontext);
                                                // payV2 blocks until the user leaves the Alipay
                                                // flow, which is why it runs on its own thread. true
                                                // asks the SDK to show its own loading UI.
                                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                // The result map goes to mHandler, so the result is
                                                // handled on the handler's thread rather than the
                                                // worker's.
                                                mHandler.sendMessage(msg);
                                            }
                                        };

                                        // 必须异步调用
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    } else {
                                        String common_id = data.getCommon_id();
                                        if (!TextUtils.isEmpty(common_id)) {
                                            //跳转团详情
                                            toTeamDetail(common_id);
                                        }
                                    }
                                    // Hidden as soon as the worker starts, not when the payment
                                    // result arrives.
                                    progressLoading.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(mcontext, response.getMsg(), Toast.LENGTH_LONG).show();
                                progressLoading.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } else {
                HttpUtils.get(address, header, map, new wchatpaydoneCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressLoading.setVisibility(View.GONE);
                        mcontext.finish();
                    }

                    @Override
                    public void onResponse(wchatpaydone response, int id) {
                        if (response == null) {
                            progressLoading.setVisibility(View.GONE);
                        } else {
                            wchatpaydone.DataBean data = response.getData();
                            if (response.isFlag() && data != null) {
                                isReallyOrder_flag = response.isFlag();
                                if (isReallyOrder_flag) {
                                    // With no payment object in the data, no WeChat request is
                                    // sent, and the loading view is still hidden below.
                                    wchatpaydone.PaymentBean payment = data.getPayment();
                                    if (payment != null) {
                                        // The same app id string goes to createWXAPI, registerApp
                                        // and req.appId, so all three must stay the same value.
                                        iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true); //填写自己注册好的APP_ID去微信开放平台获取
                                        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册到微信
                                        final PayReq req = new PayReq();
                                        req.appId = "YOUR_WECHAT_APP_ID";
                                        // Each signed field comes straight from the server's
                                        // response. The request carries nothing built on the
                                        // device apart from the app id.
                                        req.partnerId = payment.getPartnerid();
                                        req.prepayId = payment.getPrepayid();
                                        req.packageValue = payment.getWxpackage();
                                        req.nonceStr = payment.getNoncestr();
                                        req.timeStamp = payment.getTimestamp();
                                        req.sign = payment.getSign();
                                        // Hands the request to the WeChat app; its result is not
                                        // handled in this class.
                                        iwxapi.sendReq(req);
                                    }
                                } else {
                                    String common_id = data.getCommon_id();
                                    if (!TextUtils.isEmpty(common_id)) {
                                        //跳转团详情
                                        toTeamDetail(common_id);
                                    }
                                }
                                progressLoading.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(mcontext, response.getMsg(), Toast.LENGTH_LONG).show();
                                progressLoading.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

        } else {
            // Offline, the loading view is never shown and no request is made.
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Opens the team page for the given id without closing the current screen.
     */
    private void toTeamDetail(String common_id) {
        Intent intent_tuan = new Intent(mcontext, BaseObject.class);
        intent_tuan.putExtra("title", "团详情");
        intent_tuan.putExtra("need_id", common_id);
        mcontext.startActivity(intent_tuan);
    }

    /**
     * Called only from mHandler after Alipay reports success. It asks for the team id of the order
     * just paid.
     */
    private void GetToSharePage() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            final String address = "https://www.shop.example/api/order/getcommonid";
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("UID", getid);
            header.put("UPSW", getpd);

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("order_sn", order_sn);
            map.put("pay_id", "" + pay_id);
            MyLog.e("", order_sn.toString());
            HttpUtils.get(address, header, map, new paydonetoshareCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // As in GetToPay, a failed request closes the screen.
                    progressLoading.setVisibility(View.GONE);
                    mcontext.finish();
                }

                @Override
                public void onResponse(paydonetoshare response, int id) {
                    if (response == null) {
                        progressLoading.setVisibility(View.GONE);
                    } else {
                        paydonetoshare.DataBean data = response.getData();
                        if (data != null) {
                            // Kept in the field, replacing the initial empty string.
                            common_id = data.getCommon_id();
                            //跳转到 分享页面
                            if (Integer.parseInt(common_id) > 0) {
                                Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                                intent_tuan.putExtra("title", "团详情");
                                intent_tuan.putExtra("need_id", common_id);
                                mcontext.startActivity(intent_tuan);
                            }
                            progressLoading.setVisibility(View.VISIBLE);
                            // Once data is present the screen closes whether or not the team page
                            // was opened. Without data, nothing further happens.
                            mcontext.finish();
                        }
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * This handler is built without an explicit looper, so it is bound to the looper of the thread
     * that creates the screen. Only SDK_PAY_FLAG messages carry the Alipay result map that is
     * cast below.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    // TextUtils.equals accepts null, so a missing status falls through every check
                    // to the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success leads on to GetToSharePage, which in turn finishes the activity
                        // once data arrives.
                        GetToSharePage();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6004")) {
                            // 6004 is given the same toast as 8000.
                            ObjectUtils.toast(mcontext, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ObjectUtils.toast(mcontext, "支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ObjectUtils.toast(mcontext, "网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ObjectUtils.toast(mcontext, "重复请求");
                        } else {
                            // 其它值判断为支付失败
                            ObjectUtils.toast(mcontext, "支付失败");
                        }
                    }
                    // Without this break, control would fall into the default case.
                    break;
                }

                default:
                    break;
            }
        }
    };
}
