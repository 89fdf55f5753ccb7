/*
 * Plain view binding for the push notification settings page. bind(View) looks up the header and
 * the switch by id under the given root. If either is missing it throws a NullPointerException
 * naming a missing id; otherwise it wraps the root, which must be a LinearLayout, together with
 * the two children. The constructor is private, so bind is the only way to build one, and getRoot
 * returns the root unchanged.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.lantelix.R;
import jp.lantelix.views.header.TopHeader;

/**
 * View binding of page_push_notification_setting: the header and the push switch.
 */
public final class PagePushNotificationSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TopHeader header;

    public final SwitchMaterial toggleLaunchPushSetting;

    private PagePushNotificationSettingBinding(LinearLayout rootView, TopHeader header, SwitchMaterial toggleLaunchPushSetting) {
        this.rootView = rootView;
        this.header = header;
        this.toggleLaunchPushSetting = toggleLaunchPushSetting;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PagePushNotificationSettingBinding bind(View rootView) {
        TopHeader header = ViewBindings.findChildViewById(rootView, R.id.header);
        SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, R.id.toggle_launch_push_setting);
        // Both lookups run before this check. When both views are missing, the header's id is
        // reported because it is tested first; a root with neither view yields the message for
        // R.id.header.
        if (header == null || toggle == null) {
            int id = header == null ? R.id.header : R.id.toggle_launch_push_setting;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout, even though both
        // children were found.
        return new PagePushNotificationSettingBinding((LinearLayout) rootView, header, toggle);
    }
}
