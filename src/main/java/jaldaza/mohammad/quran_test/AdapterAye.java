/*
 * Shows a list of Aye objects, each row holding the aye text, its number, and its sooreh name with
 * tartib. getView reuses recycled rows through a ViewHolder kept in the row's tag. That way fonts
 * and sizes from G are applied once per new row, and only the texts are refreshed for each
 * position.
 */
package jaldaza.mohammad.quran_test;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterAye extends ArrayAdapter<Aye> {
	public AdapterAye(ArrayList<Aye> array) {
		// Uses the application context and inflater from G, so G.onCreate must have run before
		// this adapter is built.
		super(G.context, R.layout.adapter_aye, array);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Aye item = getItem(position);
		ViewHolder holder;
		// A row is inflated and given a holder only when none is offered for reuse; a reused row
		// already carries its holder in the tag.
		if (convertView == null) {
			convertView = G.inflater.inflate(R.layout.adapter_aye, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		holder.fill(this, item, position);
		return convertView;
	}

	private static class ViewHolder {
		public TextView txtAye, txtNumber, txtSooreh;

		public ViewHolder(View view) {
			txtAye = (TextView) view.findViewById(R.id.txtAye);
			txtNumber = (TextView) view.findViewById(R.id.txtNumber);
			txtSooreh = (TextView) view.findViewById(R.id.txtSooreh);

			txtAye.setTypeface(G.ayeFont);txtAye.setTextSize(G.ayeSize);
			txtNumber.setTypeface(G.textFont);txtNumber.setTextSize(G.textSize);
			txtSooreh.setTypeface(G.textFont);txtSooreh.setTextSize(G.textSize);
		}

		public void fill(ArrayAdapter<Aye> adapter, Aye item, int position) {
			txtAye.setText(item.text);
			// Looks up the sooreh by the aye's sooreh number to label the row with its name and
			// tartib.
			String soorehName = HelperQuranDb.getSooreh(item.sooreh).name;
			int soorehTartib = HelperQuranDb.getSooreh(item.sooreh).tartib;
			txtSooreh.setText("سوره: " + soorehName + " ("+soorehTartib+")");
			txtNumber.setText("آیه: " + item.number);
		}
	}

}
