/*
 * Drives MainActivity from start to destruction the way the system would. It types three dates
 * read from system properties, clicks one of two buttons and waits for queued main-thread work. It
 * then prints the dialog if one is showing, otherwise the latest toast, followed by each field's
 * text and which field holds focus.
 */
package com.pritano.cinsiyettahmin;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts MainActivity as the system would, types the dates given with -Danne, -Dbaba and -Dadet,
 * presses the button named by -Dbuton (Hesapla or Temizle) and prints what the screen shows.
 * Run with: mvn -q test -Dtest=Launcher -Danne=gg.aa.yyyy -Dbaba=gg.aa.yyyy -Dadet=gg.aa.yyyy
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void run() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.create().start().resume().visible();
		MainActivity activity = controller.get();
		// This array and the next are parallel: index i pairs a field with its property name. An
		// unset property types an empty string.
		int[] fields = { R.id.editText1, R.id.editText2, R.id.editText3 };
		String[] given = { "anne", "baba", "adet" };
		for (int i = 0; i < fields.length; i++) {
			((EditText) activity.findViewById(fields[i])).setText(System.getProperty(given[i], ""));
		}

		String button = System.getProperty("buton", "Hesapla");
		// The match is exact and case-sensitive, so any value other than "Temizle", including a
		// misspelling, clicks button1.
		activity.findViewById(button.equals("Temizle") ? R.id.button2 : R.id.button1).performClick();
		// Runs the tasks that the click queued on the main looper, so a dialog or toast shows
		// before it is read below.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog takes precedence over a toast. If neither appeared, only the field lines are
		// printed.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog title: " + shadowOf(dialog).getTitle());
			System.out.println("Dialog message: \"" + shadowOf(dialog).getMessage() + "\"");
		} else if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		for (int i = 0; i < fields.length; i++) {
			EditText field = activity.findViewById(fields[i]);
			System.out.println("editText" + (i + 1) + " (" + given[i] + "): \"" + field.getText() + "\""
					+ (field.isFocused() ? "  <- focus" : ""));
		}

		// Back is pressed before pause, stop and destroy, so the activity ends in the same order a
		// user's exit would take.
		activity.onBackPressed();
		controller.pause().stop().destroy();
	}
}
