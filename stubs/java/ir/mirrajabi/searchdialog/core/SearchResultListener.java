/* Stand-in for the search dialog library (ir.mirrajabi.searchdialog), which no registry serves: written from this app's callers. */
package ir.mirrajabi.searchdialog.core;

public interface SearchResultListener<T> {
    void onSelected(BaseSearchDialogCompat dialog, T item, int position);
}
