/*
 * A preference whose dialog shows the launcher icon, the apropos string as its title and a one-row
 * list holding the textApropos string. colorChanged stores an int in mColor. When the dialog
 * closes with a positive result, that value is saved as this preference's int, and it is 0 if
 * colorChanged never ran.
 */
package kmw.quiz.KMC;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class AproposPreferenceDialog extends DialogPreference{

	private int mColor =0;

	public AproposPreferenceDialog(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {

		if(positiveResult)
			persistInt(mColor);

		super.onDialogClosed(positiveResult);

	}
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {

		ArrayList<String> ap=new ArrayList<String>();
		ap.add(getContext().getResources().getString(R.string.textApropos));
 
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, ap); 

		builder.setTitle(getContext().getResources().getString(R.string.apropos))
		.setAdapter(adapter, null)
		.setIcon(R.drawable.ic_launcher);

		super.onPrepareDialogBuilder(builder);

	}

	public void colorChanged(int color) {

		this.mColor=color;
	}


}
