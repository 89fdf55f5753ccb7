/*
 * Links the Android data binding framework to this module's layouts by mapping layout resource
 * ids, root view tags and variable ids to bindings and names. The static layoutIndexes table turns
 * a resource id into a case number from 1 to 38. Both getDataBinder overloads switch on that
 * number, check the root tag against the expected "layout/<name>_0" string and construct the
 * matching binding. getLayoutId works the other way, from tag to resource id, through
 * LayoutTagLookup, and convertBrIdToString turns a variable id into its name from BR_KEYS. All
 * tables are static, filled once at class initialization, and the methods here only read them.
 */
package jp.lantelix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.lantelix.databinding.ActionButtonsBindingImpl;
import jp.lantelix.databinding.BonusPointBinding;
import jp.lantelix.databinding.CardDetailBinding;
import jp.lantelix.databinding.CardImageItemBinding;
import jp.lantelix.databinding.CardRegistrationBinding;
import jp.lantelix.databinding.CategoryItemBinding;
import jp.lantelix.databinding.DailyLotBinding;
import jp.lantelix.databinding.DailyLotBinding2;
import jp.lantelix.databinding.DailyLotHeaderBinding;
import jp.lantelix.databinding.DailyLotTabBinding;
import jp.lantelix.databinding.FlyerCategorySearchBinding;
import jp.lantelix.databinding.FlyerLimitedPriceBinding;
import jp.lantelix.databinding.FlyerSearchBinding;
import jp.lantelix.databinding.FolderListBinding;
import jp.lantelix.databinding.FooterNavBinding;
import jp.lantelix.databinding.ImageTextBinding;
import jp.lantelix.databinding.InformationBinding;
import jp.lantelix.databinding.InformationDetailBindingImpl;
import jp.lantelix.databinding.ListBinding;
import jp.lantelix.databinding.LoginBinding;
import jp.lantelix.databinding.LotDrawBinding;
import jp.lantelix.databinding.LotDrawCompatBinding;
import jp.lantelix.databinding.MenuBinding;
import jp.lantelix.databinding.MyStoreSettingBinding;
import jp.lantelix.databinding.PointHistoryBinding;
import jp.lantelix.databinding.PurchaseHistoryBinding;
import jp.lantelix.databinding.PurchaseHistoryDetailBinding;
import jp.lantelix.databinding.PurchaseHistoryDetailBinding2;
import jp.lantelix.databinding.ReasonLeaveBinding;
import jp.lantelix.databinding.RecipeWebBinding;
import jp.lantelix.databinding.RoundHeaderListBindingImpl;
import jp.lantelix.databinding.TermMenuBinding;
import jp.lantelix.databinding.ToolbarBinding;
import jp.lantelix.databinding.TopHeaderLoadingBinding;
import jp.lantelix.databinding.TutorialBinding;
import jp.lantelix.databinding.WebPageBinding;
import jp.lantelix.databinding.WebviewStoreBinding;
import jp.lantelix.databinding.WithdrawalBinding;

/**
 * A null result from these lookups tells the framework that this mapper has no binding for the
 * request.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are case numbers 1 to 38. SparseIntArray.get
     * returns 0 for an absent key, so numbering starts at 1 and every caller treats 0 as "not one
     * of these layouts".
     */
    public static final SparseIntArray layoutIndexes;

    static {
        // Capacity 38 equals the number of entries below. The numbers are not derived from the
        // resource ids, so each one must match by hand the case label in both getDataBinder
        // methods and an entry in LayoutTagLookup; adding a layout means changing all three
        // places.
        layoutIndexes = new SparseIntArray(38);
        // Example: R.layout.category_view maps to 1, so getDataBinder handles it in case 1 and
        // expects the tag "layout/category_view_0".
        layoutIndexes.put(R.layout.category_view, 1);
        layoutIndexes.put(R.layout.emoney_history, 2);
        layoutIndexes.put(R.layout.emoney_introduction, 3);
        layoutIndexes.put(R.layout.flyer_search_view, 4);
        layoutIndexes.put(R.layout.header_round, 5);
        layoutIndexes.put(R.layout.header_top, 6);
        layoutIndexes.put(R.layout.information_detail, 7);
        layoutIndexes.put(R.layout.menu_view, 8);
        layoutIndexes.put(R.layout.page_card, 9);
        layoutIndexes.put(R.layout.page_card_registration, 10);
        layoutIndexes.put(R.layout.page_daily_lot_animation, 11);
        layoutIndexes.put(R.layout.page_daily_lot_detail, 12);
        layoutIndexes.put(R.layout.page_daily_lot_detail_item, 13);
        layoutIndexes.put(R.layout.page_daiy_lot_detail, 14);
        layoutIndexes.put(R.layout.page_flyer_bonus_point, 15);
        layoutIndexes.put(R.layout.page_flyer_calendar, 16);
        layoutIndexes.put(R.layout.page_flyer_limited_price, 17);
        layoutIndexes.put(R.layout.page_flyer_list, 18);
        layoutIndexes.put(R.layout.page_flyer_product_list, 19);
        layoutIndexes.put(R.layout.page_information, 20);
        layoutIndexes.put(R.layout.page_login, 21);
        layoutIndexes.put(R.layout.page_memo, 22);
        layoutIndexes.put(R.layout.page_menu, 23);
        layoutIndexes.put(R.layout.page_my_store_setting, 24);
        layoutIndexes.put(R.layout.page_recipe_list, 25);
        layoutIndexes.put(R.layout.page_stamp_lot_animation, 26);
        layoutIndexes.put(R.layout.page_stamp_lot_detail_item, 27);
        layoutIndexes.put(R.layout.page_term, 28);
        layoutIndexes.put(R.layout.page_tutorial, 29);
        layoutIndexes.put(R.layout.page_withdrawal, 30);
        layoutIndexes.put(R.layout.paging_view, 31);
        layoutIndexes.put(R.layout.point_history, 32);
        layoutIndexes.put(R.layout.purchase_history, 33);
        layoutIndexes.put(R.layout.purchase_history_detail, 34);
        // Number 35 is one of the seven layouts that the multi-view getDataBinder also handles.
        layoutIndexes.put(R.layout.purchase_history_detail_contents, 35);
        layoutIndexes.put(R.layout.reason_leave_view, 36);
        layoutIndexes.put(R.layout.top_emoney_history, 37);
        // Highest number in the table, matched by the last case of the single-view switch.
        layoutIndexes.put(R.layout.webview_control_bar, 38);
    }

    /**
     * Returns one extra mapper, the baseAdapters mapper from the androidx data binding library, so
     * the framework can look up requests there as well.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added, and each call builds a new list and a
        // new mapper instance.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        // The fully qualified name is required because the library class has the same simple name
        // as this class.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * Builds the binding for a layout inflated with one root view: resource id to case number,
     * then a non-null tag on the view, then a tag equal to the case's expected string. Example:
     * R.layout.page_login gives 21, the tag must be "layout/page_login_0", and the result is a new
     * LoginBinding(view, component); any other tag throws IllegalArgumentException naming
     * page_login and the received tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A result of 0 means the layout is not in layoutIndexes, which skips the tag checks and
        // ends in return null.
        int layoutIndex = layoutIndexes.get(layoutId);
        if (layoutIndex > 0) {
            Object tag = view.getTag();
            // A view with no tag is rejected for every known layout before its case is reached,
            // with a plain RuntimeException rather than the per-layout IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every number stored in layoutIndexes has a case here, and each case either returns
            // or throws, so no case falls into the next and only an unknown layout reaches the
            // final return.
            switch (layoutIndex) {
                // Bindings whose constructor takes a component and a View array (cases 1, 4, 5, 6,
                // 31, 35 and 36) get the single view wrapped in a one-element array; the other
                // cases pass the view and component directly.
                case 1:
                    // Calling equals on the literal compares by content and returns false for a
                    // tag that is not a String, so such a tag leads to the exception below instead
                    // of a ClassCastException.
                    if ("layout/category_view_0".equals(tag)) {
                        return new CategoryItemBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for category_view is invalid. Received: " + tag);
                case 2:
                    if ("layout/emoney_history_0".equals(tag)) {
                        return new RoundHeaderListBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for emoney_history is invalid. Received: " + tag);
                case 3:
                    if ("layout/emoney_introduction_0".equals(tag)) {
                        return new WebPageBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for emoney_introduction is invalid. Received: " + tag);
                case 4:
                    if ("layout/flyer_search_view_0".equals(tag)) {
                        return new FlyerCategorySearchBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for flyer_search_view is invalid. Received: " + tag);
                case 5:
                    if ("layout/header_round_0".equals(tag)) {
                        return new ImageTextBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for header_round is invalid. Received: " + tag);
                case 6:
                    if ("layout/header_top_0".equals(tag)) {
                        return new ToolbarBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for header_top is invalid. Received: " + tag);
                case 7:
                    if ("layout/information_detail_0".equals(tag)) {
                        return new InformationDetailBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for information_detail is invalid. Received: " + tag);
                case 8:
                    if ("layout/menu_view_0".equals(tag)) {
                        return new CardImageItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for menu_view is invalid. Received: " + tag);
                case 9:
                    if ("layout/page_card_0".equals(tag)) {
                        return new CardDetailBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_card is invalid. Received: " + tag);
                case 10:
                    if ("layout/page_card_registration_0".equals(tag)) {
                        return new CardRegistrationBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_card_registration is invalid. Received: " + tag);
                case 11:
                    if ("layout/page_daily_lot_animation_0".equals(tag)) {
                        return new LotDrawBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_daily_lot_animation is invalid. Received: " + tag);
                case 12:
                    if ("layout/page_daily_lot_detail_0".equals(tag)) {
                        return new DailyLotTabBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_daily_lot_detail is invalid. Received: " + tag);
                case 13:
                    if ("layout/page_daily_lot_detail_item_0".equals(tag)) {
                        return new DailyLotBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_daily_lot_detail_item is invalid. Received: " + tag);
                case 14:
                    if ("layout/page_daiy_lot_detail_0".equals(tag)) {
                        return new DailyLotHeaderBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_daiy_lot_detail is invalid. Received: " + tag);
                case 15:
                    if ("layout/page_flyer_bonus_point_0".equals(tag)) {
                        return new BonusPointBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_flyer_bonus_point is invalid. Received: " + tag);
                case 16:
                    if ("layout/page_flyer_calendar_0".equals(tag)) {
                        return new MyStoreSettingBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_flyer_calendar is invalid. Received: " + tag);
                case 17:
                    if ("layout/page_flyer_limited_price_0".equals(tag)) {
                        return new FlyerLimitedPriceBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_flyer_limited_price is invalid. Received: " + tag);
                case 18:
                    if ("layout/page_flyer_list_0".equals(tag)) {
                        return new WebviewStoreBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_flyer_list is invalid. Received: " + tag);
                case 19:
                    if ("layout/page_flyer_product_list_0".equals(tag)) {
                        return new FlyerSearchBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_flyer_product_list is invalid. Received: " + tag);
                case 20:
                    if ("layout/page_information_0".equals(tag)) {
                        return new InformationBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_information is invalid. Received: " + tag);
                case 21:
                    if ("layout/page_login_0".equals(tag)) {
                        return new LoginBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_login is invalid. Received: " + tag);
                case 22:
                    if ("layout/page_memo_0".equals(tag)) {
                        return new FolderListBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_memo is invalid. Received: " + tag);
                case 23:
                    if ("layout/page_menu_0".equals(tag)) {
                        return new MenuBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_menu is invalid. Received: " + tag);
                case 24:
                    if ("layout/page_my_store_setting_0".equals(tag)) {
                        return new TopHeaderLoadingBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_my_store_setting is invalid. Received: " + tag);
                case 25:
                    if ("layout/page_recipe_list_0".equals(tag)) {
                        return new RecipeWebBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_recipe_list is invalid. Received: " + tag);
                case 26:
                    if ("layout/page_stamp_lot_animation_0".equals(tag)) {
                        return new LotDrawCompatBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_stamp_lot_animation is invalid. Received: " + tag);
                case 27:
                    if ("layout/page_stamp_lot_detail_item_0".equals(tag)) {
                        return new DailyLotBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_stamp_lot_detail_item is invalid. Received: " + tag);
                case 28:
                    if ("layout/page_term_0".equals(tag)) {
                        return new TermMenuBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_term is invalid. Received: " + tag);
                case 29:
                    if ("layout/page_tutorial_0".equals(tag)) {
                        return new TutorialBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_tutorial is invalid. Received: " + tag);
                case 30:
                    if ("layout/page_withdrawal_0".equals(tag)) {
                        return new WithdrawalBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for page_withdrawal is invalid. Received: " + tag);
                // paging_view takes a View array; the multi-view overload handles it in its own
                // final branch.
                case 31:
                    if ("layout/paging_view_0".equals(tag)) {
                        return new ActionButtonsBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for paging_view is invalid. Received: " + tag);
                case 32:
                    if ("layout/point_history_0".equals(tag)) {
                        return new PointHistoryBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for point_history is invalid. Received: " + tag);
                case 33:
                    if ("layout/purchase_history_0".equals(tag)) {
                        return new PurchaseHistoryBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for purchase_history is invalid. Received: " + tag);
                case 34:
                    if ("layout/purchase_history_detail_0".equals(tag)) {
                        return new PurchaseHistoryDetailBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for purchase_history_detail is invalid. Received: " + tag);
                // With several root views, the multi-view overload passes all of them to this same
                // binding class.
                case 35:
                    if ("layout/purchase_history_detail_contents_0".equals(tag)) {
                        return new PurchaseHistoryDetailBinding2(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for purchase_history_detail_contents is invalid. Received: " + tag);
                case 36:
                    if ("layout/reason_leave_view_0".equals(tag)) {
                        return new ReasonLeaveBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for reason_leave_view is invalid. Received: " + tag);
                case 37:
                    if ("layout/top_emoney_history_0".equals(tag)) {
                        return new ListBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for top_emoney_history is invalid. Received: " + tag);
                // Last case; like every case, its exception message names the layout and echoes
                // the received tag.
                case 38:
                    if ("layout/webview_control_bar_0".equals(tag)) {
                        return new FooterNavBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for webview_control_bar is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutIndex is 0, that is, when layoutId is not one of this module's
        // layouts.
        return null;
    }

    /**
     * Builds the binding for a layout given as an array of root views. Only the tag of views[0] is
     * checked and the whole array goes to the constructor. Only the seven layouts whose bindings
     * take a View array are handled: 1, 4, 5, 6, 31, 35 and 36.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] is never read out of bounds.
        if (views.length != 0) {
            // Same resource-id-to-number lookup as the single-view overload; 0 again means unknown
            // and falls through to return null.
            int layoutIndex = layoutIndexes.get(layoutId);
            if (layoutIndex > 0) {
                // The length check above guards this index, but a null first element would still
                // throw NullPointerException on getTag.
                Object tag = views[0].getTag();
                if (tag == null) {
                    // Same null-tag rule as the single-view overload, thrown before the layout
                    // number is tested.
                    throw new RuntimeException("view must have a tag");
                }
                // The numbers are tested one by one in an if-else chain instead of a switch, with
                // 1 checked first.
                if (layoutIndex == 1) {
                    if ("layout/category_view_0".equals(tag)) {
                        return new CategoryItemBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for category_view is invalid. Received: " + tag);
                } else if (layoutIndex != 31) {
                    if (layoutIndex == 4) {
                        if ("layout/flyer_search_view_0".equals(tag)) {
                            return new FlyerCategorySearchBinding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for flyer_search_view is invalid. Received: " + tag);
                    } else if (layoutIndex == 5) {
                        if ("layout/header_round_0".equals(tag)) {
                            return new ImageTextBinding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for header_round is invalid. Received: " + tag);
                    } else if (layoutIndex == 6) {
                        if ("layout/header_top_0".equals(tag)) {
                            return new ToolbarBinding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for header_top is invalid. Received: " + tag);
                    } else if (layoutIndex == 35) {
                        if ("layout/purchase_history_detail_contents_0".equals(tag)) {
                            return new PurchaseHistoryDetailBinding2(component, views);
                        }
                        throw new IllegalArgumentException("The tag for purchase_history_detail_contents is invalid. Received: " + tag);
                    } else if (layoutIndex == 36) {
                        if ("layout/reason_leave_view_0".equals(tag)) {
                            return new ReasonLeaveBinding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for reason_leave_view is invalid. Received: " + tag);
                    }
                } else if ("layout/paging_view_0".equals(tag)) {
                    return new ActionButtonsBindingImpl(component, views);
                } else {
                    throw new IllegalArgumentException("The tag for paging_view is invalid. Received: " + tag);
                }
            }
        }
        // Null covers three cases: an empty array, a layout missing from layoutIndexes, and a
        // known layout with no multi-view binding.
        return null;
    }



    /**
     * The names of the BR ids, indexed by id.
     */
    private static final String[] BR_KEYS = {
        "_all", "buttonHandler", "cameraHandler", "cardClickListener", "centerClickListener",
        "clickHandler1", "clickHandler2", "clickHandler3", "clickHandler4", "clickHandler5",
        "clickHandler6", "clickHandler7", "clickListener", "copyHandler", "dataModel",
        "deleteHandler", "detailViewModel", "folderItem", "folderModel", "folderTitle",
        "folderViewModel", "formModel", "headerHandler", "leftClickListener", "listViewModel",
        "memoViewModel", "menuFourListener", "menuHandler", "menuOneListener", "menuThreeListener",
        "menuTwoListener", "model", "moveHandler", "newFolderHandler", "onCancelClick",
        "onCloseClick", "onNextClick", "reason", "reason1ClickListener", "reason2ClickListener",
        "reason3ClickListener", "reason4ClickListener", "reason5ClickListener",
        "reason6ClickListener", "refreshClickListener", "renameHandler", "rightClickListener",
        "screenModel", "sortHandler", "startClickListener", "state", "submitClickListener", "text",
        "title", "viewModel",
    };

    /**
     * Returns the name at position localId in BR_KEYS, or null when localId is negative or not
     * less than the array length. Example: 0 gives "_all", 1 gives "buttonHandler", and
     * BR_KEYS.length gives null instead of an ArrayIndexOutOfBoundsException.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_KEYS.length ? BR_KEYS[localId] : null;
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a root tag back into its R.layout id.
     * Example: "layout/page_login_0" gives R.layout.page_login, while "layout/page_login_1" or
     * null gives 0, since only the _0 tags are stored.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // The assignment inside the condition runs only for a non-null tag, and the map result is
        // tested for null before unboxing, so a missing key yields 0 instead of a
        // NullPointerException.
        if (tag == null || (layoutId = LayoutTagLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    /**
     * Keeps the tag map in its own nested class, which Java initializes on first use, so the map
     * is built when getLayoutId first reads it and not when DataBinderMapperImpl loads.
     */
    public static final class LayoutTagLookup {
        /**
         * Keys are the same "layout/<name>_0" strings that getDataBinder compares against, values
         * are R.layout ids, with one entry for each key of layoutIndexes.
         */
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            // The map is created in a local and stored in the field before filling, so the first
            // put goes through the local and the rest through the field; both refer to the same
            // map.
            HashMap<String, Integer> hashMap = new HashMap<>(38);
            tagToLayoutId = hashMap;
            // Integer.valueOf boxes the resource id, and the (int) cast leaves its value
            // unchanged.
            hashMap.put("layout/category_view_0", Integer.valueOf((int) R.layout.category_view));
            tagToLayoutId.put("layout/emoney_history_0", Integer.valueOf((int) R.layout.emoney_history));
            tagToLayoutId.put("layout/emoney_introduction_0", Integer.valueOf((int) R.layout.emoney_introduction));
            tagToLayoutId.put("layout/flyer_search_view_0", Integer.valueOf((int) R.layout.flyer_search_view));
            tagToLayoutId.put("layout/header_round_0", Integer.valueOf((int) R.layout.header_round));
            tagToLayoutId.put("layout/header_top_0", Integer.valueOf((int) R.layout.header_top));
            tagToLayoutId.put("layout/information_detail_0", Integer.valueOf((int) R.layout.information_detail));
            tagToLayoutId.put("layout/menu_view_0", Integer.valueOf((int) R.layout.menu_view));
            tagToLayoutId.put("layout/page_card_0", Integer.valueOf((int) R.layout.page_card));
            tagToLayoutId.put("layout/page_card_registration_0", Integer.valueOf((int) R.layout.page_card_registration));
            tagToLayoutId.put("layout/page_daily_lot_animation_0", Integer.valueOf((int) R.layout.page_daily_lot_animation));
            tagToLayoutId.put("layout/page_daily_lot_detail_0", Integer.valueOf((int) R.layout.page_daily_lot_detail));
            tagToLayoutId.put("layout/page_daily_lot_detail_item_0", Integer.valueOf((int) R.layout.page_daily_lot_detail_item));
            tagToLayoutId.put("layout/page_daiy_lot_detail_0", Integer.valueOf((int) R.layout.page_daiy_lot_detail));
            tagToLayoutId.put("layout/page_flyer_bonus_point_0", Integer.valueOf((int) R.layout.page_flyer_bonus_point));
            tagToLayoutId.put("layout/page_flyer_calendar_0", Integer.valueOf((int) R.layout.page_flyer_calendar));
            tagToLayoutId.put("layout/page_flyer_limited_price_0", Integer.valueOf((int) R.layout.page_flyer_limited_price));
            tagToLayoutId.put("layout/page_flyer_list_0", Integer.valueOf((int) R.layout.page_flyer_list));
            tagToLayoutId.put("layout/page_flyer_product_list_0", Integer.valueOf((int) R.layout.page_flyer_product_list));
            tagToLayoutId.put("layout/page_information_0", Integer.valueOf((int) R.layout.page_information));
            tagToLayoutId.put("layout/page_login_0", Integer.valueOf((int) R.layout.page_login));
            tagToLayoutId.put("layout/page_memo_0", Integer.valueOf((int) R.layout.page_memo));
            tagToLayoutId.put("layout/page_menu_0", Integer.valueOf((int) R.layout.page_menu));
            tagToLayoutId.put("layout/page_my_store_setting_0", Integer.valueOf((int) R.layout.page_my_store_setting));
            tagToLayoutId.put("layout/page_recipe_list_0", Integer.valueOf((int) R.layout.page_recipe_list));
            tagToLayoutId.put("layout/page_stamp_lot_animation_0", Integer.valueOf((int) R.layout.page_stamp_lot_animation));
            tagToLayoutId.put("layout/page_stamp_lot_detail_item_0", Integer.valueOf((int) R.layout.page_stamp_lot_detail_item));
            tagToLayoutId.put("layout/page_term_0", Integer.valueOf((int) R.layout.page_term));
            tagToLayoutId.put("layout/page_tutorial_0", Integer.valueOf((int) R.layout.page_tutorial));
            tagToLayoutId.put("layout/page_withdrawal_0", Integer.valueOf((int) R.layout.page_withdrawal));
            tagToLayoutId.put("layout/paging_view_0", Integer.valueOf((int) R.layout.paging_view));
            tagToLayoutId.put("layout/point_history_0", Integer.valueOf((int) R.layout.point_history));
            tagToLayoutId.put("layout/purchase_history_0", Integer.valueOf((int) R.layout.purchase_history));
            tagToLayoutId.put("layout/purchase_history_detail_0", Integer.valueOf((int) R.layout.purchase_history_detail));
            tagToLayoutId.put("layout/purchase_history_detail_contents_0", Integer.valueOf((int) R.layout.purchase_history_detail_contents));
            tagToLayoutId.put("layout/reason_leave_view_0", Integer.valueOf((int) R.layout.reason_leave_view));
            tagToLayoutId.put("layout/top_emoney_history_0", Integer.valueOf((int) R.layout.top_emoney_history));
            // Final entry, paired with number 38 in layoutIndexes and the last case of the
            // single-view switch; a new layout needs its own line here as well.
            tagToLayoutId.put("layout/webview_control_bar_0", Integer.valueOf((int) R.layout.webview_control_bar));
        }
    }
}
