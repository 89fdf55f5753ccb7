/*
 * One injection method taking the MemoFragment whose members the component fills.
 */
package app.memo;

/**
 * Implemented by the fragment component; fills the memo sheet's use cases.
 */
public interface MemoFragmentInjector {
    void injectStoreSelectDialog(MemoFragment memoFragment);
}
