/*
 * BaseTutorialDialog calls this once, on first attach, through its generated component.
 */
package memo.tutorial;

/**
 * Implemented by the fragment component; fills the memo tutorial's flag store.
 */
public interface MemoTutorialDialogFragmentInjector {
    void injectCouponTabView(MemoTutorialDialogFragment memoTutorialDialogFragment);
}
