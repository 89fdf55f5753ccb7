/*
 * A custom row view that inflates the menu_view item layout into itself. It fills the row from XML
 * attributes: a title string, an optional start icon and an optional end icon. The attributes are
 * read by their index in the menu_view styleable.
 */
package jp.lantelix.pages.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import jp.lantelix.databinding.ImageTextItemBinding
import jp.lantelix.MainApplication
import jp.lantelix.R
import app.ui.setVisible

class MenuLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var binding: ImageTextItemBinding? = null

    init {
        val a  = context.theme.obtainStyledAttributes(
            attrs, R.styleable.menu_view, 0, 0)
        binding  = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.menu_view, this, /* attachToRoot = */ true);
        if (a.hasValue(0)) {
            val resId = a.getResourceId(0, R.string.menu_member_registration_title)
            // The title resource is resolved through the application context, not through the
            // view's own context.
            val string  =  (MainApplication.getApplicationContext().getString(resId))
            setContentMenu(string)
        }
        if (a.hasValue(2)) {
            val resId = a.getResourceId(2, R.drawable.register)
            binding?.imageStart?.setImageResource(resId)
        } else {
            // Without a start icon, the icon is hidden and the text gets a left padding of
            // app_space_8 instead.
            binding?.imageStart?.setVisible(false)
            this.binding?.textView?.setPadding((this.resources.getDimension(R.dimen.app_space_8).toInt()),0,0,0)
        }
        // Without this attribute, the end image is left as inflated.
        if (a.hasValue(1)) {
            val resId = a.getResourceId(1, R.drawable.icon_next_14)
            binding?.imageEnd?.setImageResource(resId)
        }
    }

    private fun setContentMenu(value: String) {
        this.binding?.setText(value)
    }
}
