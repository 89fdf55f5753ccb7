/*
 * Injection contract for an EntrypointActivity, reached through the activity's generated
 * component.
 */
package app.entrypoint2;

import jp.lantelix.entrypoint.EntrypointActivity;

public interface EntrypointInjector {
    void inject(EntrypointActivity entrypointActivity);
}
