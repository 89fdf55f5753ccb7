/*
 * Resolves a string resource id by calling ResourceStrings.getString with the id and a constant
 * text as the second argument.
 */
package app.handler;

import jp.lantelix.MainApplication;
import app.resource.ResourceStrings;

public final class AppStringsKt {

    /**
     * Resolves a string resource id through ResourceStrings.getString.
     */
    public static final String getString(int resId) {
        MainApplication appli = MainApplication.instance;
        return ResourceStrings.getString(resId, "MainApplication.getAppli…ontext().getString(resId)");
    }
}
