// Replacement for AndroidPicker's SinglePicker, written from the app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

/**
 * Dialog listing the items by their toString(), starting on the selected one; tapping an item
 * closes the dialog and reports that item.
 */
public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public void show() {
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // This stub shows a platform single-choice list and reports an item as soon as it is
        // tapped. AndroidPicker's SinglePicker shows a wheel and reports the item on its confirm
        // button.
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onItemPickListener != null) {
                            onItemPickListener.onItemPicked(which, items.get(which));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
