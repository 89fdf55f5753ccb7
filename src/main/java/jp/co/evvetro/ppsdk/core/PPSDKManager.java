/*
 * Process-wide entry point for apps, which hands everything to the single SDK controller.
 * sharedManager creates that controller on first use, so it must be called before any other
 * method. serviceStart stores the notice preference and sets the service flag. It then asks for
 * any permissions the libraries need and refreshes state. Its callback fires at once with code
 * "0", before the user answers any permission dialog. The app should forward its permission result
 * to onRequestPermissionsResult so that state is refreshed again.
 */
package jp.co.evvetro.ppsdk.core;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.evvetro.ppsdk.core.consts.PP3CConst;
import jp.co.evvetro.ppsdk.core.l2.PP3CSDKController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * SDKの管理クラス
 *
 * (注意)
 * SDKを利用するアプリが使用するクラスです
 */
public final class PPSDKManager {
    private static PPSDKManager sharedManager;

    private final PP3CSDKController controller;

    private PPSDKManager(Context context) {
        controller = PP3CSDKController.getInstance(context);
    }

    /**
     * 管理クラスを取得する (初回はSDKを初期化する)
     */
    public static synchronized PPSDKManager sharedManager(Context context) {
        // Only the first call's context reaches the controller; later calls return the same
        // manager whatever context they pass.
        if (sharedManager == null) {
            sharedManager = new PPSDKManager(context);
        }
        return sharedManager;
    }

    /**
     * サービスを開始する: 必要な権限 (isRequestPushPermit なら通知権限) をリクエストし、
     * サービスフラグを立ててサーバーへの登録を始める。結果は callback(コード "0", null)
     *
     * @param params isRequestLocationPermit, isRequestBackgroundLocationPermit, isRequestPushPermit ("true"/"false")
     */
    public void serviceStart(Activity activity, HashMap<String, String> params,
                             Function2<? super String, ? super String, Unit> callback) {
        // A missing or non-"true" value counts as false. The preference is stored before the flag
        // is set and before updateState runs, so that refresh sees it.
        controller.getAppSettingAccessor().setNoticeStart("true".equals(params.get("isRequestPushPermit")));
        controller.setServiceFlag(true);
        ArrayList<String> permitList = controller.requestLibraryPermissions(params);
        if (!permitList.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permitList.toArray(new String[0]),
                    PP3CConst.PERMISSION_REQUEST_CODE);
        }
        controller.updateState();
        callback.invoke("0", null);
    }

    /**
     * サービスを停止する (サービスフラグを消し、デバイストークンの登録を解除する)
     */
    public void serviceStop() {
        controller.serviceStop();
    }

    public boolean getServiceFlag() {
        return controller.getServiceFlag();
    }

    /**
     * 権限リクエストの結果: 状態を更新する
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Every grant outcome leads to the same updateState call.
        controller.updateState();
    }
}
