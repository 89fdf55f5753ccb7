package selection;

import java.util.ArrayList;

/**
 * Supplies the selected items and validates a list of them.
 */
public interface ItemChecker {
    ArrayList getSelectedItems();

    Boolean validate(ArrayList items);
}
