/*
 * Shows the app's questions as a DialogFragment and hands the answer back through a UserFeedback
 * callback. ask copies the layout, message, choices and callback into a fresh AskDialog and shows
 * it under the tag "ask". When the dialog is built, a non-null choice list fills the spinner;
 * otherwise the message goes into the label. OK passes the selected choice or the typed text to
 * pressOK, and Cancel calls pressCancel. showMessage only forwards to the running activity.
 */
package fr.elbevan.scrabble;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/** The app's dialogs and messages. */
public class GuiUtils {
	
	/**
	 * One of the two methods runs for each button press, after the dialog is shown, never during
	 * ask.
	 */
	public interface UserFeedback
	{
		void pressOK(String txt);
		void pressCancel();
	}
	
	public static void showMessage(String txt)
	{
		ScrabbleActivity.main.showMessage(txt);
	}
	
	/** Asks for a text on layout detdialog: editLab shows msg, editfield takes the answer. */
	public static void askUser(String msg, UserFeedback feedback, FragmentManager fm)
	{
		ask(R.layout.detdialog, msg, null, feedback, fm);
	}
	
	/** A dialog on layout: with choix, its spinner lists them and OK gives the one selected. */
	static void ask(int layout, String msg, String[] choix, UserFeedback feedback, FragmentManager fm)
	{
		AskDialog d = new AskDialog();
		d.layout = layout;
		d.msg = msg;
		d.choix = choix;
		d.feedback = feedback;
		d.show(fm, "ask");
	}
	
	public static class AskDialog extends DialogFragment
	{
		int layout;
		String msg;
		String[] choix;
		UserFeedback feedback;
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			// The view has no parent here; the dialog takes it through setView below.
			final View v = getActivity().getLayoutInflater().inflate(layout, null);
			// Looked up in every layout but used only when choix is set, so a layout without a
			// spinner still serves plain text questions.
			final Spinner sp = v.findViewById(R.id.spinner);
			if(choix!=null)
				sp.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, choix));
			else
				((TextView)v.findViewById(R.id.editLab)).setText(msg);
			
			return new AlertDialog.Builder(getActivity()).setView(v)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// v and sp are final so this listener can still read them when OK is
						// pressed, after onCreateDialog has returned.
						feedback.pressOK(choix!=null ? sp.getSelectedItem().toString()
							: ((EditText)v.findViewById(R.id.editfield)).getText().toString());
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						feedback.pressCancel();
					}
				})
				.create();
		}
	}
}
