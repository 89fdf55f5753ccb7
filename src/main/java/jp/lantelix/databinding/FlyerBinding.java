/*
 * Holds the flyer screen's header and its tab buttons in final fields, all passed in already
 * found; it inflates and looks up nothing, has no root view and makes no null checks, so a view
 * passed as null stays a null field.
 */
package jp.lantelix.databinding;

import androidx.appcompat.widget.AppCompatButton;

import jp.lantelix.views.header.TopHeader;

/**
 * Holder of the flyer hub's views (page_flyer): the five tab buttons and the header.
 */
public final class FlyerBinding {

    public final AppCompatButton buttonBonusPoint;

    public final AppCompatButton buttonCalendar;

    public final AppCompatButton buttonFlyerList;

    public final AppCompatButton buttonLimitedPrice;

    public final AppCompatButton buttonProductList;

    public final TopHeader flyerHeader;

    public FlyerBinding(AppCompatButton buttonBonusPoint, AppCompatButton buttonCalendar,
            AppCompatButton buttonFlyerList, AppCompatButton buttonLimitedPrice,
            AppCompatButton buttonProductList, TopHeader flyerHeader) {
        this.buttonBonusPoint = buttonBonusPoint;
        this.buttonCalendar = buttonCalendar;
        this.buttonFlyerList = buttonFlyerList;
        this.buttonLimitedPrice = buttonLimitedPrice;
        this.buttonProductList = buttonProductList;
        this.flyerHeader = flyerHeader;
    }
}
