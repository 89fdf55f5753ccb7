package selection;

import java.util.ArrayList;
import java.util.List;

import app.realm.model.Checklist;

/**
 * Holds the memo folders, read and removed by folder id.
 */
public interface ItemStore {
   ArrayList<Checklist> getItems();

   void removeFolder(int id);

   /**
    * Saves the given folders, replacing any stored folder with the same id.
    */
   Boolean saveFolders(List<? extends Checklist> items);

   Checklist getFolder(int id);
}
