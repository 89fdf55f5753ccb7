package app.handler;

import jp.lantelix.MainApplication;
import resources.ResourceStrings;

public final class AppStringsKt {

    /**
     * Resolves a string resource id through ResourceStrings.resolve.
     */
    public static final String getString(int resId) {
        MainApplication appli = MainApplication.instance;
        return ResourceStrings.resolve(resId, "MainApplication.getAppli…ontext().getString(resId)");
    }
}
