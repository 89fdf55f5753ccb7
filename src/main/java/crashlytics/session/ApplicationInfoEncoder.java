/*
 * Encoder for CategoryDialogKey values: the static block creates one shared instance and four
 * named keys. Its a method passes the package name, version name, app build version and device
 * manufacturer to the output's a method, each with its key, in that order.
 */
package crashlytics.session;

import java.io.IOException;

public final class ApplicationInfoEncoder implements a6.d_2 {
    public static final ApplicationInfoEncoder instance;
    public static final a6.c_2 packageNameKey;
    public static final a6.c_2 versionNameKey;
    public static final a6.c_2 appBuildVersionKey;
    public static final a6.c_2 deviceManufacturerKey;
    static {
        instance = new ApplicationInfoEncoder();
        packageNameKey = a6.c_2.a("packageName");
        versionNameKey = a6.c_2.a("versionName");
        appBuildVersionKey = a6.c_2.a("appBuildVersion");
        deviceManufacturerKey = a6.c_2.a("deviceManufacturer");
    }

    @Override
    public final void a(Object value, Object outputObject) throws IOException {
        // These casts fail with ClassCastException if the value or the output is of another type.
        final CategoryDialogKey onClickItem = (CategoryDialogKey) value;
        final a6.e_2 output = (a6.e_2) outputObject;
        output.a(packageNameKey, onClickItem.packageName);
        output.a(versionNameKey, onClickItem.versionName);
        output.a(appBuildVersionKey, onClickItem.appBuildVersion);
        output.a(deviceManufacturerKey, onClickItem.deviceManufacturer);
    }
}
