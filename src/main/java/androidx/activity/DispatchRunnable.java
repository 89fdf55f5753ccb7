/*
 * Runnable that picks one of four actions by target. It can invalidate a ComponentActivity's menu,
 * collapse a Toolbar's expanded action view, or write a PreferenceListWriter's values to
 * SharedPreferences as one string. Any target from 3 up runs a PP3NNoticeController task.
 */
package androidx.activity;

import android.content.SharedPreferences;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import app.background.PreferenceListWriter;

import jp.co.evvetro.ppsdk.notice.l2.PP3NNoticeController;

public final class DispatchRunnable implements Runnable {
    public final Object kind;
    public final int target;

    @Override
    public final void run() {
        MenuItemImpl item;
        switch (target) {
            case 0:
                ((ComponentActivity) kind).invalidateMenu();
                return;
            case 1:
                Toolbar toolbar = (Toolbar) kind;
                Toolbar.ExpandedActionViewMenuPresenter presenter = toolbar.mExpandedMenuPresenter;
                // If the Toolbar has no expanded-menu presenter, or the presenter has no current
                // expanded item, nothing is collapsed.
                if (presenter == null) {
                    item = null;
                } else {
                    item = presenter.mCurrentExpandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                    return;
                }
                return;
            case 2:
                PreferenceListWriter writer = (PreferenceListWriter) kind;
                // Locking on the values list makes this write wait for other code that locks the
                // same list, so the joined string matches one state of it.
                synchronized (writer.values) {
                    SharedPreferences.Editor editor = writer.prefs.edit();
                    String key = writer.key;
                    // Each value is followed by the separator, including the last one.
                    StringBuilder builder = new StringBuilder();
                    // With the values a and b and the separator ",", the stored string is "a,b,".
                    // An empty list stores an empty string under the key.
                    for (String value : writer.values) {
                        builder.append(value);
                        builder.append(writer.separator);
                    }
                    // commit writes the preferences synchronously, before run returns.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            default:
                PP3NNoticeController.runTask((PP3NNoticeController) kind);
                return;
        }
    }

    public DispatchRunnable(Object obj, int index) {
        this.target = index;
        this.kind = obj;
    }
}
