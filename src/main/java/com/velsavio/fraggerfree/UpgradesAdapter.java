/*
 * Fills a dialog list with products. Each row reads the description, two spaces, then the amount.
 * A click first closes the dialog. Row 0 then opens the offer wall for its product, and any other
 * row reports 0 through getJarResponce.
 */
package com.velsavio.fraggerfree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.getjar.sdk.Product;

import java.util.List;

public class UpgradesAdapter extends ArrayAdapter<Product> {
	
	private final FraggerActivity mActivity;
	
	public UpgradesAdapter(FraggerActivity activity, List<Product> products) {
		super(activity, android.R.layout.select_dialog_item, products);
		mActivity = activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Product product = getItem(position);
		// The super call builds or reuses a TextView from select_dialog_item, so the cast holds
		// only for that layout.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(product.getProductDescription() + "  " + product.getAmount());
		// The dialog has no item listener. Row 0 pays with Getjar Gold, the others on Google Play.
		row.setOnClickListener(v -> {
			mActivity.dismissGetJarDialog();
			if (position == 0) {
				mActivity.showOfferWall(product);
			} else {
				mActivity.getJarResponce(0);
			}
		});
		return row;
	}
}
