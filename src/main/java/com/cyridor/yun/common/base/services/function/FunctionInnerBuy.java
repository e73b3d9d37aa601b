/*
 * Declares in-app purchase calls that answer through callbacks rather than return values: binding
 * a phone to a global user, reading that user, listing commodities, placing orders and polling
 * their status. An order is described by OrderConfig and answered with an OrderResult, and that
 * result's orderId is the value queryOrderStatus takes.
 */
package com.cyridor.yun.common.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.ResultCallback3;

/**
 * 内购功能：用户、商品、下单与订单查询
 */
public interface FunctionInnerBuy {

    void bindPhoneToGlobalUser(String phoneNumber, ResultCallback3<String> successCallback, ErrorCallback errorCallback);

    /**
     * Unlike the other queries, getGlobalUser takes only a success callback, so no ErrorCallback
     * is passed for it.
     */
    void getGlobalUser(ResultCallback3<GlobalUser> callback);

    void queryCommodityList(ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback);

    void queryCommodityList(String skuId, ResultCallback3<JSONArray> successCallback, ErrorCallback errorCallback);

    void orderWithCommodity(OrderConfig config, ResultCallback3<OrderResult> successCallback, ErrorCallback errorCallback);

    /**
     * This overload takes the same OrderConfig as the shorter one and adds an Activity and an int
     * payType.
     */
    void orderWithCommodity(Activity activity, int payType, OrderConfig config, ResultCallback3<OrderResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, ResultCallback3<OrderStatus> callback, ErrorCallback errorCallback);

    void setUserId(String id);

    void subscribeCommodityByAlipay(OrderConfig config, ResultCallback3<OrderResult> successCallback, ErrorCallback errorCallback);

    /** 全局用户 */
    class GlobalUser {
        public long userId;
        public String phone;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /** 下单的商品与数量 */
    class OrderConfig {
        /**
         * OrderConfig has getters but no setters, so callers fill commodityID and commodityNum
         * through the public fields.
         */
        public String commodityID;
        public int commodityNum;

        public String getCommodityID() {
            return commodityID;
        }

        public int getCommodityNum() {
            return commodityNum;
        }
    }

    /** 下单结果 */
    class OrderResult {
        public String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** 订单状态（由接口返回的 JSON 解析） */
    class OrderStatus {
    }
}
