/*
 * Holds the lowercase string identifiers naming each payment channel.
 */
package com.Free.Drama.common.Utils;

/**
 * 支付渠道标识
 */
public class PayChannel {

    public static final String PAYPAL = "paypal";
    public static final String AMAZON = "amazon";
    public static final String USDT = "usdt";

}
