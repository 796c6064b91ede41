/*
 * Checks MainActivity's screen and its date logic under Robolectric. The screen tests fill the
 * three date fields, click Hesapla or Temizle, and read the resulting dialog, toast and focus. The
 * logic tests call Tarih_Kontrol and Hesapla directly, reading the public Cinsiyet field to check
 * which parent's cycle start wins.
 */
package com.pritano.cinsiyettahmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		// setup() runs the full start-up lifecycle. Robolectric resets its toast and dialog
		// records between tests, so each test starts with none.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private EditText field(int id) {
		return (EditText) activity.findViewById(id);
	}

	/**
	 * Field order is mother's birth date, father's birth date, then the period date, matching
	 * editText1 to editText3.
	 */
	private void type(String anne, String baba, String adet) {
		field(R.id.editText1).setText(anne);
		field(R.id.editText2).setText(baba);
		field(R.id.editText3).setText(adet);
	}

	@Test
	public void startsWithItsViewsAndBackFinishes() {
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		for (int id : new int[] { R.id.editText1, R.id.editText2, R.id.editText3 }) {
			assertTrue(activity.findViewById(id) instanceof EditText);
		}
		assertEquals("Hesapla", ((Button) activity.findViewById(R.id.button1)).getText().toString());
		assertEquals("Temizle", ((Button) activity.findViewById(R.id.button2)).getText().toString());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hesaplaShowsTheGenderInADialog() {
		type("15.06.1990", "03.02.1988", "10.10.2020");
		activity.findViewById(R.id.button1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Tebrikler", shadowOf(dialog).getTitle().toString());
		assertEquals(" Kız Çocuğunuz Olacak", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void theFirstBadDateGetsAToastAndTheFocus() {
		String good = "10.10.2000";
		// Each row holds three inputs and the expected toast. Row two has two bad fields, but the
		// father's message is expected because the fields are checked in order and the first
		// failure wins.
		String[][] cases = {
				{ "32.01.1990", good, good, "Lütfen Annenin Doğum Tarihini Kontrol Ediniz" },
				{ good, "", "13.13.2000", "Lütfen Babanın Doğum Tarihini Kontrol Ediniz" },
				{ good, good, "10-10-2020", "Lütfen Annenin Son Adet Tarihini Kontrol Ediniz" } };
		int[] focused = { R.id.editText1, R.id.editText2, R.id.editText3 };
		for (int i = 0; i < cases.length; i++) {
			// Focus is moved away first, so the assertion proves the click itself moved focus to
			// the bad field.
			activity.findViewById(R.id.button2).requestFocus();
			type(cases[i][0], cases[i][1], cases[i][2]);
			activity.findViewById(R.id.button1).performClick();
			assertEquals(cases[i][3], ShadowToast.getTextOfLatestToast());
			assertTrue(field(focused[i]).isFocused());
		}
		// No row reached the result dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void temizleEmptiesTheFieldsAndFocusesTheFirst() {
		type("15.06.1990", "03.02.1988", "10.10.2020");
		field(R.id.editText3).requestFocus();
		activity.findViewById(R.id.button2).performClick();
		for (int id : new int[] { R.id.editText1, R.id.editText2, R.id.editText3 }) {
			assertEquals("", field(id).getText().toString());
		}
		assertTrue(field(R.id.editText1).isFocused());
	}

	@Test
	public void tarihKontrolAcceptsOnlyGgAaYyyyInRange() {
		// The upper limit follows the current year, so the year is read at run time instead of
		// being fixed.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		String[] refused = { "1.1.2000", "10.10.20000", "10,10.2000", "10.10/2000", "00.10.2000",
				"ab.cd.efgh", "32.10.2000", "10.13.2000", "10.10.1899", "01.01." + (year + 1) };
		for (String date : refused) {
			assertFalse(date, activity.Tarih_Kontrol(date));
		}
		// Both ends of the range are inclusive: 1900 and the current year are accepted.
		assertTrue(activity.Tarih_Kontrol("31.12.1900"));
		assertTrue(activity.Tarih_Kontrol("01.01." + year));
	}

	private String gender(String anne, String baba, String adet) {
		activity.Hesapla(anne, baba, adet);
		// The dialog message starts with a space (" Kız Çocuğunuz Olacak"), so trimming gives the
		// bare word.
		return activity.Cinsiyet.trim();
	}

	@Test
	public void theLaterCycleStartByYearDecides() {
		// Period 10.10.2020. Father's 4-year cycles from 1992 reach 2020; mother's 3-year ones
		// from 1992 stop at 2019 (2022 is past the period): 2020 > 2019.
		assertEquals("Erkek", gender("01.01.1992", "01.01.1992", "10.10.2020"));
	}

	@Test
	public void aBirthdayOnOrAfterThePeriodDayFallsBackOneCycle() {
		// Father from 1992 reaches 2020 but his birthday falls on the period day or later, so
		// his cycle starts in 2016, before the mother's 2019 (an earlier year gives Kız).
		assertEquals("Kız", gender("01.01.1992", "10.10.1992", "10.10.2020"));
		// A birthday in a month after the period falls back just as the period day itself does.
		assertEquals("Kız", gender("01.01.1992", "01.11.1992", "10.10.2020"));
		// One day before the period day: his 2020 start stands.
		assertEquals("Erkek", gender("01.01.1992", "09.10.1992", "10.10.2020"));
		// Mother from 1990 reaches 2020 on the period day and falls back to 2017; father from
		// 1990 stands at 2018.
		assertEquals("Erkek", gender("10.10.1990", "01.01.1990", "10.10.2020"));
	}

	@Test
	public void inTheSameYearMonthThenDayDecideAndATieIsKiz() {
		// Father from 1992 and mother from 1990 both start a cycle in 2020, before October.
		assertEquals("Erkek", gender("05.04.1990", "05.05.1992", "10.10.2020"));
		assertEquals("Kız", gender("05.04.1990", "05.03.1992", "10.10.2020"));
		// Same month, and father's day 06 beats mother's 05. Identical dates on the next line go
		// to Kız.
		assertEquals("Erkek", gender("05.04.1990", "06.04.1992", "10.10.2020"));
		assertEquals("Kız", gender("05.04.1990", "05.04.1992", "10.10.2020"));
	}
}
