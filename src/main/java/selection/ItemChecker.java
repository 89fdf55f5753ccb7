package selection;

import java.util.ArrayList;
import java.util.List;

import app.realm.model.Store;

/**
 * Supplies the stored shop list and replaces it with a new one.
 */
public interface ItemChecker {
    ArrayList<Store> getSelectedItems();

    Boolean validate(List<? extends Store> items);
}
