package app.model;

import jp.lantelix.R;

import kotlin.collections.CollectionsKt;

/**
 * 支払いアプリケーションカタログ一覧。
 */
public final class PaymentAppCatalog {

    /** サービス一覧。 */
    public static final PaymentServiceList SERVICES = new PaymentServiceList(CollectionsKt.listOf(
        new PaymentService(PaymentApp.PAYPAY,
            "https://paypay.onelink.me/Js8M/16176b20",
            "https://paypay.onelink.me/Js8M/16176b20",
            R.drawable.paypay),
        new PaymentService(PaymentApp.LINEPAY,
            "https://line.me/R/pay/generateQR",
            "https://line.me/R/pay/generateQR",
            R.drawable.linepay),
        new PaymentService(PaymentApp.RAKUTENPAY,
            "rakutenpay://?referrerUrl={jp.sampleshop}",
            "https://r10.to/hDTWBU",
            R.drawable.rakutenpay),
        new PaymentService(PaymentApp.DBARAI,
            "https://aawg.adj.st/deeplink?type=0&adj_t=z6m0pb6&adj_deep_link=dpayment://deeplink?type=0&adj_deeplink_js=1",
            "https://aawg.adj.st/deeplink?type=0&adj_t=z6m0pb6&adj_deep_link=dpayment://deeplink?type=0&adj_deeplink_js=1",
            R.drawable.dbarai),
        new PaymentService(PaymentApp.MPAY,
            "mercari://app/merpay/codePayment",
            "https://play.google.com/store/apps/details?id=com.kouzoh.mercari",
            R.drawable.merpay),
        new PaymentService(PaymentApp.AUPAY,
            "auwallet://qr-pay?source=sampleshop_app_direct",
            "https://app.adjust.com/dhr7gvj?deeplink=auwallet%3A%2F%2Fqr-pay%3Fsource%3Dsampleshop_app_install",
            R.drawable.aupay),
        new PaymentService(PaymentApp.YUCHOPAY,
            "https://yuchopay.page.link/Mail",
            "https://play.google.com/store/apps/details?id=jp.japanpost.jp_bank.YuchoPayapp",
            R.drawable.yuchopay),
        new PaymentService(PaymentApp.QUOPAY,
            "quocardpay://launch",
            "https://play.google.com/store/apps/details?id=jp.quodigital.android.quocardpay",
            R.drawable.quopay),
        new PaymentService(PaymentApp.ALIPAY,
            "alipays://platformapi/startapp?appId=20000056",
            "https://play.google.com/store/apps/details?id=com.eg.android.AlipayGphone",
            R.drawable.alipay)
    ));
}
