/*
 * A preference whose dialog lists a single line of text taken from a string resource, with a title
 * string and the launcher icon. It passes no click listener for that line.
 */
package kmw.quiz.KMC;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class HTPPreferenceDialog extends DialogPreference {


	public HTPPreferenceDialog(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {

		List<String> list = new ArrayList<String>();
		list.add(getContext().getResources().getString(R.string.textaccueil));

		ArrayAdapter<String> adaptater = new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_1, list);
		builder.setTitle(getContext().getResources().getString(R.string.apropos))
				.setAdapter(adaptater, null).setIcon(R.drawable.ic_launcher);
		// The title, adapter and icon are set before the base class gets the builder.
		super.onPrepareDialogBuilder(builder);
	}

}
