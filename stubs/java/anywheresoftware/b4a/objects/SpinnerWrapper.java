// Stand-in for B4A's SpinnerWrapper: a spinner of strings.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<Object> adapter;

    @Override
    public void setObject(Spinner spinner) {
        super.setObject(spinner);
        adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void AddAll(List items) {
        adapter.addAll(items.getObject());
        if (getObject().getSelectedItemPosition() < 0)
            getObject().setSelection(0);
    }

    public String getSelectedItem() {
        Object item = getObject().getSelectedItem();
        return item == null ? "" : item.toString();
    }
}
