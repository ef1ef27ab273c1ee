/*
 * Builds a scrollable grid of text cells. The header row sits in a horizontal scroller, and the
 * body rows sit in a horizontal scroller nested inside a vertical one. The two horizontal
 * scrollers are linked so that header and body move sideways together. _addtoactivity places the
 * header strip above the body, _setheader and _addrow fill rows with one TextView per column, and
 * _setcolumnswidths resizes cells that are already present. _initialize must run first, because
 * every other call uses ba.context and the views it creates.
 */
package obletix.com;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class table {
private BA ba;
public Common __c = null;
public int _numberofcolumns = 0;
public int _rowheight = 0;
/**
 * One pixel width per column, 80 dip each until _setcolumnswidths replaces the array.
 */
public int[] _columnwidths = null;
public HorizontalScrollView _header = null;
public LinearLayout _headerrow = null;
public ScrollView _body = null;
public LinearLayout _rows = null;
public boolean IsInitialized() {
return ba != null;
}
public String  _initialize(BA _ba,Object _callback,String _eventname,int _vnumberofcolumns) throws Exception{
ba = _ba;
_numberofcolumns = _vnumberofcolumns;
_rowheight = Common.DipToCurrent((int) (30));
_columnwidths = new int[_numberofcolumns];
java.util.Arrays.fill(_columnwidths,Common.DipToCurrent((int) (80)));
_headerrow = new LinearLayout(ba.context);
_header = new HorizontalScrollView(ba.context);
_header.addView(_headerrow);
_rows = new LinearLayout(ba.context);
_rows.setOrientation(LinearLayout.VERTICAL);
final HorizontalScrollView _sideways = new HorizontalScrollView(ba.context);
_sideways.addView(_rows);
_body = new ScrollView(ba.context);
_body.addView(_sideways);
//the header row scrolls sideways with the body, so that every column can be reached
_sideways.setOnScrollChangeListener((v, x, y, oldx, oldy) -> _header.scrollTo(x, 0));
// Each listener moves the other scroller horizontally only. scrollTo to a position the view
// already has raises no scroll change, so the pair settles instead of looping.
_header.setOnScrollChangeListener((v, x, y, oldx, oldy) -> _sideways.scrollTo(x, 0));
return "";
}
public String  _addtoactivity(ActivityWrapper _activity,int _left,int _top,int _width,int _height) throws Exception{
_activity.AddView(_header,_left,_top,_width,_rowheight);
// The body starts one row height lower and takes the remaining height; a height of 400 with a row
// height of 30 gives a 370-pixel body at top+30.
_activity.AddView(_body,_left,_top+_rowheight,_width,_height-_rowheight);
return "";
}
public String  _setheader(String[] _values) throws Exception{
_fillrow(_headerrow,_values,Color.rgb(21,101,192),Color.WHITE);
return "";
}
public String  _addrow(String[] _values) throws Exception{
LinearLayout _row = new LinearLayout(ba.context);
// The background alternates with the count of rows already added: rows 0, 2 and 4 are white, and
// rows 1 and 3 are light blue.
_fillrow(_row,_values,(_rows.getChildCount() % 2 == 0) ? Color.WHITE : Color.rgb(227,242,253),Color.BLACK);
_rows.addView(_row);
return "";
}
public String  _setcolumnswidths(int[] _widths) throws Exception{
// The given array is kept, not copied, and must hold at least _numberofcolumns widths.
_columnwidths = _widths;
_setwidths(_headerrow);
for (int _i = 0; _i < _rows.getChildCount(); _i++) {
_setwidths((LinearLayout) _rows.getChildAt(_i));
}
return "";
}
/**
 * Reads exactly _numberofcolumns values, so a shorter array throws ArrayIndexOutOfBoundsException
 * and extra values are ignored.
 */
private void _fillrow(LinearLayout _row,String[] _values,int _background,int _textcolor) {
for (int _i = 0; _i < _numberofcolumns; _i++) {
TextView _cell = new TextView(ba.context);
_cell.setText(_values[_i]);
_cell.setTextColor(_textcolor);
_cell.setBackgroundColor(_background);
_cell.setGravity(Gravity.CENTER_VERTICAL);
_cell.setPadding(Common.DipToCurrent((int) (2)),0,0,0);
_row.addView(_cell,new LinearLayout.LayoutParams(_columnwidths[_i],_rowheight));
}
}
private void _setwidths(LinearLayout _row) {
for (int _i = 0; _i < _numberofcolumns; _i++) {
_row.getChildAt(_i).getLayoutParams().width = _columnwidths[_i];
}
// requestLayout makes the changed layout-param widths take effect.
_row.requestLayout();
}
}
