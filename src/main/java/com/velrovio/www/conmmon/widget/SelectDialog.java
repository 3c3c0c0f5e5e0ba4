/*
 * Bottom-anchored dialog that lists strings. The constructor stores the listener and the list;
 * onCreate sets the layout, docks the window at the bottom at full width and fills a ListView from
 * the list. A tap hands the row to the listener, then dismisses the dialog.
 */
package com.velrovio.www.conmmon.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velrovio.www.R;

import java.util.List;

/**
 * A list of texts at the bottom of the screen; a tap hands the row to the listener and closes it.
 */
public class SelectDialog extends Dialog {
    private ItemClickListener listener;
    /**
     * ArrayAdapter wraps this list as it is, so the positions passed to the listener index it
     * directly.
     */
    private List<String> names;

    public interface ItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int themeResId, ItemClickListener listener, List<String> names) {
        super(activity, themeResId);
        this.listener = listener;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Set on the dialog's own window after setContentView, so the sheet spans the screen's
        // width and grows only as tall as its rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView listView = findViewById(R.id.select_list);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(parent, view, position, id);
                // The listener runs first, then the dialog closes.
                dismiss();
            }
        });
    }
}
