/*
 * Stand-in for the search dialog library (ir.mirrajabi.searchdialog), which no registry serves:
 * written from this app's callers. A dialog with a title, a search box and the list of items
 * whose titles hold the typed text; a tap hands the item to the SearchResultListener.
 */
package ir.mirrajabi.searchdialog.core;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseSearchDialogCompat<T extends Searchable> extends AppCompatDialog {
    private final EditText searchBox;
    private final List<T> shown = new ArrayList<>();

    public BaseSearchDialogCompat(Context context, String title, String searchHint, final List<T> items,
                                  final SearchResultListener<T> listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        searchBox = new EditText(context);
        searchBox.setHint(searchHint);
        ListView listView = new ListView(context);
        final ArrayAdapter<String> titles = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(titles);
        root.addView(titleView);
        root.addView(searchBox);
        root.addView(listView);
        setContentView(root);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().toLowerCase(Locale.getDefault());
                shown.clear();
                titles.clear();
                for (T item : items) {
                    if (item.getTitle() != null && item.getTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                        shown.add(item);
                        titles.add(item.getTitle());
                    }
                }
            }
        });
        searchBox.setText("");
        listView.setOnItemClickListener((parent, view, position, id) ->
                listener.onSelected(this, shown.get(position), position));
    }

    public EditText getSearchBox() {
        return searchBox;
    }
}
