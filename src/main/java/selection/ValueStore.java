package selection;

import java.util.ArrayList;
import java.util.List;

import app.realm.model.LabeledItem;

/**
 * Holds the list of my stores, which can be replaced as a whole or lose one store by its code.
 */
public interface ValueStore {
    ArrayList<LabeledItem> getItems();

    void setName(String name);

    void setItems(List<? extends LabeledItem> items);
}
