/*
 * Maps a payment channel code to a display name, with a fallback for unknown codes.
 */
package app.common;

/**
 * name: 支付渠道
 */
public class PayChannels {

    public static String getPayChannelName(String channel) {
        switch (channel) {
            case "wxpay":
                //支付渠道
                return "微信支付";

            default:
                return "无";
        }
    }

}
