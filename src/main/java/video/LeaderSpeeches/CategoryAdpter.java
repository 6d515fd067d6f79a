/*
 * Turns a list of category label strings into list rows: each row inflates the platform's one-line
 * text layout and shows the label at its position, and the row id is that position.
 */
package video.LeaderSpeeches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows for the category labels, one text line each.
 */
public class CategoryAdpter extends BaseAdapter {
	Context context;
	ArrayList<String> arrayList;
	public CategoryAdpter(Context context, ArrayList<String> arylist) {
		this.context=context;
		arrayList=arylist;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A new row is inflated on every call; any view passed in for reuse is ignored.
		view=LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1,parent,false);
		TextView txt1=view.findViewById(android.R.id.text1);
		txt1.setText(arrayList.get(position));
		return view;
	}
}
