/*
 * Abstract binding for the page_login layout. It exposes the layout's buttons, email and password
 * fields, header, loader and three text views. It also holds three variables: a click listener, a
 * CardMenuClickListener form model and a LoginViewModel. Each variable has an abstract setter for
 * the concrete binding and a getter that returns the stored field.
 */
package jp.lantelix.databinding;

import app.card.viewmodel.CardMenuClickListener;
import login.LoginViewModel;

/**
* ログインビューを表すデータバインディングクラス
*/
public abstract class LoginBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int RESERVED;
    static {
        RESERVED = 0;
    }
    /**
     * View fields are final and fixed at construction; only the three variables below change after
     * binding.
     */
    public final jp.lantelix.views.button.DisableButton disableButton;
    public final jp.lantelix.views.button.PrimaryButton primaryButton;
    public final jp.lantelix.views.button.LinkButton linkButton;
    public final jp.lantelix.views.edittext.NormalEditText emailText;
    public final jp.lantelix.views.edittext.NormalEditText passwordText;
    public final jp.lantelix.views.header.TopHeader loginHeader;
    public final jp.lantelix.views.loading.CenteringLoader loader;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.widget.TextView errorText;
    /**
     * Written by the concrete setters and read back by the getters; each stays null until its
     * setter runs.
     */
    public android.view.View.OnClickListener mClickListener;
    public CardMenuClickListener mFormModel;
    public LoginViewModel mViewModel;

    public LoginBindingBase(java.lang.Object bindingComponent, android.view.View root, jp.lantelix.views.button.DisableButton disableButton, jp.lantelix.views.button.PrimaryButton primaryButton, jp.lantelix.views.button.LinkButton linkButton, jp.lantelix.views.edittext.NormalEditText emailText, jp.lantelix.views.edittext.NormalEditText passwordText, jp.lantelix.views.header.TopHeader loginHeader, jp.lantelix.views.loading.CenteringLoader loader, android.widget.TextView titleText, android.widget.TextView messageText, android.widget.TextView errorText) {
        // Reserves five observed-field slots for the observables that the concrete binding
        // registers.
        super(bindingComponent, root, 5);
        this.disableButton = disableButton;
        this.primaryButton = primaryButton;
        this.linkButton = linkButton;
        this.emailText = emailText;
        this.passwordText = passwordText;
        this.loginHeader = loginHeader;
        this.loader = loader;
        this.titleText = titleText;
        this.messageText = messageText;
        this.errorText = errorText;
    }

    /**
     * クリックリスナーをバインドするメソッド
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * フォームモデルをバインドするメソッド
     */
    public abstract void setFormModel(CardMenuClickListener formModel);

    public CardMenuClickListener getFormModel() {
        return mFormModel;
    }

    /**
     * ビューモデルをバインドするメソッド
     */
    public abstract void setViewModel(LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Binds an inflated view with the default component; the page_login id selects the binding
     * class.
     */
    public static LoginBindingBase bind(android.view.View view) {
        return (LoginBindingBase) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_login);
    }
}
