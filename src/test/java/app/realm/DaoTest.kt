/*
 * Checks the Realm DAOs on the in-memory store of the Robolectric process. Memo folders are saved
 * by id, replaced when the same id is saved again, and removed one at a time. The my-store list is
 * replaced as a whole and can also lose single entries by store code. The shop list is replaced as
 * a whole.
 */
package app.realm

import androidx.test.core.app.ApplicationProvider
import app.realm.model.Checklist
import app.realm.model.LabeledItem
import app.realm.model.Photo
import app.realm.model.Store
import app.realm.model.TodoItem
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoTest {
    private val memoFolders = MemoFolderDao()
    private val myStores = MyStoreDao()
    private val shops = StoreDao()

    @Before
    fun start() {
        // Realm must be initialised before the DAOs are used. Memo folders and my stores are
        // cleared so earlier tests leave nothing behind; the shop list is replaced by each call
        // anyway.
        initRealm(ApplicationProvider.getApplicationContext())
        memoFolders.getItems().forEach { memoFolders.removeFolder(it.id) }
        myStores.setItems(listOf())
    }

    /**
     * Builds a folder whose first memo is completed and whose creation time and photo are both
     * derived from the id.
     */
    private fun folder(id: Int, title: String, vararg memos: String) = Checklist(
        id = id,
        title = title,
        items = RealmList<TodoItem>().apply { memos.forEachIndexed { i, m -> add(TodoItem(m, i, i == 0)) } },
        createdAt = "2025/01/0$id 10:00:00",
        photo = Photo("content://photo/$id", "2025/01/0$id 11:00:00")
    )

    @Test
    fun memoFoldersAreKeptByIdWithTheirMemosAndPhoto() {
        // Folders come back in id order, 0 then 2, not in the order they were saved.
        memoFolders.saveFolders(listOf(folder(2, "01/02", "milk", "eggs"), folder(0, "01/01", "rice")))
        // Saving id 2 again replaces its title and its whole memo list, leaving only milk.
        memoFolders.saveFolders(listOf(folder(2, "renamed", "milk")))

        assertEquals(listOf(0, 2), memoFolders.getItems().map { it.id })
        val saved = memoFolders.getFolder(2)!!
        assertEquals("renamed", saved.title)
        assertEquals(listOf("milk"), saved.items.map { it.description })
        // The single remaining memo is completed because it sits at index 0 in the builder.
        assertEquals(true, saved.items[0].isCompleted)
        assertEquals("content://photo/2", saved.photo?.imagePath)

        memoFolders.removeFolder(2)
        assertNull(memoFolders.getFolder(2))
        assertEquals(listOf("01/01"), memoFolders.getItems().map { it.title })
    }

    @Test
    fun myStoresAreReplacedAsAWholeAndRemovedByStoreCode() {
        myStores.setItems(listOf(LabeledItem("0054", "A"), LabeledItem("0074", "B")))
        // The second call replaces the first list as a whole, so 0054 disappears.
        myStores.setItems(listOf(LabeledItem("0074", "B"), LabeledItem("0039", "C"), LabeledItem("0136", "D")))
        // setName removes the entry with this store code, leaving 0074 and 0136 in their saved
        // order.
        myStores.setName("0039")

        assertEquals(listOf("0074", "0136"), myStores.getItems().map { it.storeCode })
    }

    @Test
    fun theShopListIsReplacedAsAWhole() {
        shops.validate(listOf(Store("0054", "A"), Store("0074", "B")))
        // Only the second list's single store remains, and its payableBelc flag is kept.
        shops.validate(listOf(Store("0039", "C", payableBelc = true)))

        assertEquals(listOf("0039"), shops.getSelectedItems().map { it.storeCode })
        assertEquals(true, shops.getSelectedItems()[0].payableBelc)
    }
}
