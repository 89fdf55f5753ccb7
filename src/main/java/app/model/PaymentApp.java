/*
 * Enumerates the payment apps that the payment catalog pairs with launch links.
 */
package app.model;

// 支払いアプリケーション種別リスト。
public enum PaymentApp {
    PAYPAY,
    LINEPAY,
    RAKUTENPAY,
    DBARAI,
    MPAY,
    AUPAY,
    YUCHOPAY,
    QUOPAY,
    ALIPAY,
}
