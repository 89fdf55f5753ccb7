/*
 * Binds the category sheet of the flyer product list: bind looks up thirteen CategoryLayout tiles
 * and the sheet header by id in a fixed order and returns them with the given root in one binding.
 * Like the store sheet's binding it has no inflate, so the caller supplies an inflated root. The
 * first tile or header that is absent stops binding with an exception naming its id, and the views
 * after it are never looked up.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;
import jp.lantelix.pages.flyer.productlist.CategoryLayout;
import jp.lantelix.views.header.RoundHeader;

/**
 * View binding of flyer_select_category: the sheet of category tiles.
 */
public final class FlyerSelectCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * All tiles share the class CategoryLayout, so only the field tells them apart; two ids
     * exchanged in the layout would bind tiles to the wrong fields without any error.
     */
    @NonNull
    public final CategoryLayout categoryLayoutAll;

    @NonNull
    public final CategoryLayout categoryLayoutDailyChange;

    @NonNull
    public final CategoryLayout categoryLayoutMeat;

    @NonNull
    public final CategoryLayout categoryLayoutSeafood;

    @NonNull
    public final CategoryLayout categoryLayoutFreshFood;

    @NonNull
    public final CategoryLayout categoryLayoutEgg;

    @NonNull
    public final CategoryLayout categoryLayoutDrink;

    @NonNull
    public final CategoryLayout categoryLayoutProcessed;

    @NonNull
    public final CategoryLayout categoryLayoutFishCake;

    @NonNull
    public final CategoryLayout categoryLayoutBread;

    @NonNull
    public final CategoryLayout categoryLayoutFrozenFood;

    @NonNull
    public final CategoryLayout categoryLayoutSweets;

    @NonNull
    public final CategoryLayout categoryLayoutOthers;

    /**
     * Same id as the store sheet's header, header_select_payment, so both sheets' headers are
     * found the same way.
     */
    @NonNull
    public final RoundHeader headerSelectPayment;

    /**
     * The tiles are fourteen positional arguments, thirteen of one type, so bind must pass them in
     * exactly the declared order; two swapped tiles still type-check.
     */
    public FlyerSelectCategoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull CategoryLayout categoryLayoutAll, @NonNull CategoryLayout categoryLayoutDailyChange, @NonNull CategoryLayout categoryLayoutMeat, @NonNull CategoryLayout categoryLayoutSeafood, @NonNull CategoryLayout categoryLayoutFreshFood, @NonNull CategoryLayout categoryLayoutEgg, @NonNull CategoryLayout categoryLayoutDrink, @NonNull CategoryLayout categoryLayoutProcessed, @NonNull CategoryLayout categoryLayoutFishCake, @NonNull CategoryLayout categoryLayoutBread, @NonNull CategoryLayout categoryLayoutFrozenFood, @NonNull CategoryLayout categoryLayoutSweets, @NonNull CategoryLayout categoryLayoutOthers, @NonNull RoundHeader headerSelectPayment) {
        // No null checks happen here; @NonNull is only an annotation, so non-null fields rest on
        // bind having checked every lookup.
        this.rootView = rootView;
        this.categoryLayoutAll = categoryLayoutAll;
        this.categoryLayoutDailyChange = categoryLayoutDailyChange;
        this.categoryLayoutMeat = categoryLayoutMeat;
        this.categoryLayoutSeafood = categoryLayoutSeafood;
        this.categoryLayoutFreshFood = categoryLayoutFreshFood;
        this.categoryLayoutEgg = categoryLayoutEgg;
        this.categoryLayoutDrink = categoryLayoutDrink;
        this.categoryLayoutProcessed = categoryLayoutProcessed;
        this.categoryLayoutFishCake = categoryLayoutFishCake;
        this.categoryLayoutBread = categoryLayoutBread;
        this.categoryLayoutFrozenFood = categoryLayoutFrozenFood;
        this.categoryLayoutSweets = categoryLayoutSweets;
        this.categoryLayoutOthers = categoryLayoutOthers;
        this.headerSelectPayment = headerSelectPayment;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the root given to bind, the sheet's LinearLayoutCompat, not any of the tiles.
        return rootView;
    }

    @NonNull
    public static FlyerSelectCategoryBinding bind(@NonNull View rootView) {
        // id is declared outside the block so that the error code after it can still read the id
        // of the lookup that failed.
        int id;
        missingId: {
            // Tiles are looked up in the constructor's parameter order, starting with the all
            // tile; each step overwrites id first so a failure reports that step.
            id = R.id.category_layout_all;
            CategoryLayout categoryLayoutAll = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutAll == null) {
                break missingId;
            }

            id = R.id.category_layout_daily_change;
            CategoryLayout categoryLayoutDailyChange = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutDailyChange == null) {
                break missingId;
            }

            // Each tile repeats the same three steps: set id, search below rootView, break out on
            // null. Adding a tile needs a new field, constructor parameter, assignment and one
            // more such step.
            id = R.id.category_layout_meat;
            CategoryLayout categoryLayoutMeat = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutMeat == null) {
                break missingId;
            }

            id = R.id.category_layout_seafood;
            CategoryLayout categoryLayoutSeafood = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutSeafood == null) {
                break missingId;
            }

            id = R.id.category_layout_fresh_food;
            CategoryLayout categoryLayoutFreshFood = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutFreshFood == null) {
                break missingId;
            }

            id = R.id.category_layout_egg;
            CategoryLayout categoryLayoutEgg = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutEgg == null) {
                break missingId;
            }

            // If category_layout_drink is absent, the six tiles and the header after it are never
            // searched and the message names only the drink tile's id.
            id = R.id.category_layout_drink;
            CategoryLayout categoryLayoutDrink = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutDrink == null) {
                break missingId;
            }

            id = R.id.category_layout_processed;
            CategoryLayout categoryLayoutProcessed = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutProcessed == null) {
                break missingId;
            }

            id = R.id.category_layout_fish_cake;
            CategoryLayout categoryLayoutFishCake = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutFishCake == null) {
                break missingId;
            }

            id = R.id.category_layout_bread;
            CategoryLayout categoryLayoutBread = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutBread == null) {
                break missingId;
            }

            id = R.id.category_layout_frozen_food;
            CategoryLayout categoryLayoutFrozenFood = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutFrozenFood == null) {
                break missingId;
            }

            id = R.id.category_layout_sweets;
            CategoryLayout categoryLayoutSweets = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutSweets == null) {
                break missingId;
            }

            id = R.id.category_layout_others;
            CategoryLayout categoryLayoutOthers = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayoutOthers == null) {
                break missingId;
            }

            // The header is checked last, so a layout missing both a tile and the header reports
            // the tile.
            id = R.id.header_select_payment;
            RoundHeader headerSelectPayment = ViewBindings.findChildViewById(rootView, id);
            if (headerSelectPayment == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the cast to LinearLayoutCompat still
            // fails with ClassCastException if rootView is of another class.
            return new FlyerSelectCategoryBinding((LinearLayoutCompat) rootView, categoryLayoutAll, categoryLayoutDailyChange, categoryLayoutMeat, categoryLayoutSeafood, categoryLayoutFreshFood, categoryLayoutEgg, categoryLayoutDrink, categoryLayoutProcessed, categoryLayoutFishCake, categoryLayoutBread, categoryLayoutFrozenFood, categoryLayoutSweets, categoryLayoutOthers, headerSelectPayment);
        }
        // Runs only after a break; the thrown NullPointerException carries the full resource name,
        // so the message shows which tile or header the layout lacks.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
