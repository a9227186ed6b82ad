package com.jalletro.JuiceRecipes;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each recipe's name in a view inflated from the given layout, whose root is a TextView.
 */
public class AdapterList extends ArrayAdapter<newslist> {

	public AdapterList(Activity activity, int resource, List<newslist> list) {
		super(activity, resource, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter has already bound the view to the item's toString(); this shows the name
		// instead.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getName());
		return view;
	}
}
