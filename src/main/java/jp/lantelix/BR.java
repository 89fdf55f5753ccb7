/*
 * Gives every binding variable and bindable property name one int id, numbered from 0 in
 * alphabetical order with no gaps. Because the numbering is positional, inserting a name changes
 * every later id, so code should name these fields rather than copy their numbers.
 */
package jp.lantelix;

/**
 * What the data binding compiler would have generated: the ids of the layouts' variables, as
 * setVariable and notifyPropertyChanged take them.
 */
public class BR {
    /**
     * 0 is the id that a change notice uses to mean every property of the object at once, as in
     * notifyPropertyChanged(BR._all).
     */
    public static final int _all = 0;

    public static final int buttonHandler = 1;

    public static final int cameraHandler = 2;

    public static final int cardClickListener = 3;

    public static final int centerClickListener = 4;

    /**
     * The numbered click handlers take consecutive ids 5 to 11; the digit in each name is not its
     * id.
     */
    public static final int clickHandler1 = 5;

    public static final int clickHandler2 = 6;

    public static final int clickHandler3 = 7;

    public static final int clickHandler4 = 8;

    public static final int clickHandler5 = 9;

    public static final int clickHandler6 = 10;

    public static final int clickHandler7 = 11;

    public static final int clickListener = 12;

    public static final int copyHandler = 13;

    public static final int dataModel = 14;

    public static final int deleteHandler = 15;

    public static final int detailViewModel = 16;

    public static final int folderItem = 17;

    public static final int folderModel = 18;

    public static final int folderTitle = 19;

    public static final int folderViewModel = 20;

    public static final int formModel = 21;

    public static final int headerHandler = 22;

    public static final int leftClickListener = 23;

    public static final int listViewModel = 24;

    public static final int memoViewModel = 25;

    /**
     * Menu listeners sort by word, not by number, so menuFourListener is 26 and menuOneListener is
     * 28.
     */
    public static final int menuFourListener = 26;

    public static final int menuHandler = 27;

    public static final int menuOneListener = 28;

    public static final int menuThreeListener = 29;

    public static final int menuTwoListener = 30;

    public static final int model = 31;

    public static final int moveHandler = 32;

    public static final int newFolderHandler = 33;

    public static final int onCancelClick = 34;

    public static final int onCloseClick = 35;

    public static final int onNextClick = 36;

    public static final int reason = 37;

    /**
     * reason is 37 and its six click listeners follow at 38 to 43 because their names sort right
     * after it.
     */
    public static final int reason1ClickListener = 38;

    public static final int reason2ClickListener = 39;

    public static final int reason3ClickListener = 40;

    public static final int reason4ClickListener = 41;

    public static final int reason5ClickListener = 42;

    public static final int reason6ClickListener = 43;

    public static final int refreshClickListener = 44;

    public static final int renameHandler = 45;

    public static final int rightClickListener = 46;

    public static final int screenModel = 47;

    public static final int sortHandler = 48;

    public static final int startClickListener = 49;

    public static final int state = 50;

    public static final int submitClickListener = 51;

    public static final int text = 52;

    public static final int title = 53;

    /**
     * viewModel sorts last, so a new name sorting after it would take 55 without moving any other
     * id.
     */
    public static final int viewModel = 54;
}
