/*
 * Reads the mother's birth date, the father's birth date and the mother's last period date as
 * dd.mm.yyyy text. Each date is checked with Tarih_Kontrol, and if all pass, Hesapla picks a sex
 * label that a dialog then shows. Hesapla returns nothing; it writes the Cinsiyet field, which the
 * click handler reads right after the call. All three strings must pass Tarih_Kontrol first,
 * because Hesapla parses fixed substrings without checking them. The rest of the class hooks
 * banner, interstitial and StartApp ads and analytics into the activity lifecycle.
 */
package com.pritano.cinsiyettahmin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.Calendar;

public class MainActivity extends Activity {

	EditText Anne_Dogum;
	EditText Baba_Dogum;
	EditText Son_Adet;
	Button Hesapla;
	Button Temizle;
	String An_Dog_Tar;
	String Bab_Dog_Tar;
	String Son_Adet_Tar;
	/**
	 * Set by Hesapla to " Erkek" or " Kız", with a leading space, and read by the Hesapla button's
	 * handler to build the dialog text; it stays empty until the first calculation.
	 */
	String Cinsiyet = "";
	TextView Sonuc;

	
	/**
	 * Kept so the anonymous click listener can hand the activity to AlertDialog.Builder, since
	 * inside the listener this means the listener itself.
	 */
	final Context context = this;


	private InterstitialAd interstitial;
	
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",true);

		StartAppAd.showSplash(this, savedInstanceState,

				new SplashConfig()

				.setTheme(SplashConfig.Theme.BLAZE)

				.setAppName("Baby Gender Calculator")

				.setLogo(R.drawable.ic_launcher)

				.setOrientation(SplashConfig.Orientation.PORTRAIT)

		);

		setContentView(R.layout.activity_main);
		StartAppAd.showSlider(this);
		
	
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();		
		adView.loadAd(adRequest);
		
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		
		
		

		// These lookups work only because setContentView has already inflated the layout above.
		Anne_Dogum = findViewById(R.id.editText1);
		Baba_Dogum = findViewById(R.id.editText2);
		Son_Adet = findViewById(R.id.editText3);
		Hesapla = findViewById(R.id.button1);
		Temizle = findViewById(R.id.button2);

		Hesapla.setOnClickListener(new View.OnClickListener() {
			@Override
			//butona tıkladıkdan sonra bu olaylar olacak.
			public void onClick(View view) {
			
				AdRequest adRequest = new AdRequest.Builder().build();

				// Begin loading your interstitial.
				interstitial.loadAd(adRequest);
				displayInterstitial();
				
			
				
				
				
				An_Dog_Tar = Anne_Dogum.getText().toString();
				Bab_Dog_Tar = Baba_Dogum.getText().toString();
				Son_Adet_Tar = Son_Adet.getText().toString();
				
				
				
				// The fields are checked in order, and only the first invalid one gets a toast and
				// focus; the calculation runs only when all three pass.
				if (!Tarih_Kontrol(An_Dog_Tar)) {
					Toast.makeText(getApplicationContext(),
							"Lütfen Annenin Doğum Tarihini Kontrol Ediniz", Toast.LENGTH_LONG)
							.show();
					Anne_Dogum.requestFocus();
					
				} else if (!Tarih_Kontrol(Bab_Dog_Tar)) {
					Toast.makeText(getApplicationContext(),
							"Lütfen Babanın Doğum Tarihini Kontrol Ediniz", Toast.LENGTH_LONG)
							.show();
					Baba_Dogum.requestFocus();
					
				} else if (!Tarih_Kontrol(Son_Adet_Tar)) {
					Toast.makeText(getApplicationContext(),
							"Lütfen Annenin Son Adet Tarihini Kontrol Ediniz",
							Toast.LENGTH_LONG).show();
					Son_Adet.requestFocus();
					
				} else {
				
					
					// Hesapla fills Cinsiyet as a side effect, so the message built below uses the
					// result of this click.
					Hesapla(An_Dog_Tar, Bab_Dog_Tar, Son_Adet_Tar);
					
					
					// Fill dialog with a message
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					alertDialogBuilder.setTitle("Tebrikler");
					// With setCancelable(false) the dialog closes only through the Tamam button.
					alertDialogBuilder.setMessage(
							Cinsiyet + " Çocuğunuz Olacak").setCancelable(
							false).setPositiveButton("Tamam",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									
									dialog.cancel();
								}
							});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			}
		});

		Temizle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Clearing the fields leaves Cinsiyet as it is; the next successful calculation
				// overwrites it.
				Anne_Dogum.setText("");
				Baba_Dogum.setText("");
				Son_Adet.setText("");
				Anne_Dogum.requestFocus();

			}
		});

	}
	/**
	 * Day, month and year come from positions 0–2, 3–5 and 6–10, so each argument must already
	 * have passed Tarih_Kontrol, or substring or parseInt will throw.
	 */
	public void Hesapla(String An_Dog, String Bab_Dog, String Sn_Adt) {
		int ADGun;
		int ADAy;
		int ADYil;

		ADGun = Integer.parseInt(An_Dog.substring(0, 2)); // Annenin Doğum Günü
		ADAy = Integer.parseInt(An_Dog.substring(3,5));
		ADYil = Integer.parseInt(An_Dog.substring(6,10));
		int BDGun = Integer.parseInt(Bab_Dog.substring(0, 2)); // Baba'nın
																// Doğum Günü
		int BDAy = Integer.parseInt(Bab_Dog.substring(3, 5)); // ....
		int BDYil = Integer.parseInt(Bab_Dog.substring(6, 10)); // ....
		int SADGun = Integer.parseInt(Sn_Adt.substring(0, 2)); // Annenin Son
																// Adet Günü
		int SADAy = Integer.parseInt(Sn_Adt.substring(3, 5)); // ....
		int SADYil = Integer.parseInt(Sn_Adt.substring(6, 10)); // ....

		// Baba için 4, anne için 3 yıllık döngülerle son adet tarihine
		// kadar ilerleyerek her birinin son döngü başlangıcını bulur.
		while (BDYil <= SADYil) {
			if (BDYil == SADYil) {
				if (BDAy < SADAy) {
					break;
				} else if (BDAy == SADAy) {
					if (BDGun >= SADGun) {
						BDYil -= 4;
					}
				} else {
					BDYil -= 4;
				}
				break;
			}
			// Stops when one more step would pass the last period year, which leaves a year within
			// the final four.
			if (BDYil > SADYil - 4) {
				break;
			}
			BDYil += 4;
		}

		// The same walk for the mother with a step of 3: born 20.01.1985 with the same last
		// period, 1985 + 3×11 = 2018, and 2018 > 2017 stops the loop, so her cycle starts
		// 20.01.2018.
		while (ADYil <= SADYil) {
			if (ADYil == SADYil) {
				if (ADAy < SADAy) {
					break;
				} else if (ADAy == SADAy) {
					if (ADGun >= SADGun) {
						ADYil -= 3;
					}
				} else {
					ADYil -= 3;
				}
				break;
			}
			if (ADYil > SADYil - 3) {
				break;
			}
			ADYil += 3;
		}
		// Cinsiyete Karar Verme
		if (BDYil == ADYil) {

			if (BDAy > ADAy) {
				Cinsiyet = " Erkek";
			} else if (BDAy == ADAy) {
				if (BDGun > ADGun) {
					Cinsiyet = " Erkek";
				} else {
					Cinsiyet = " Kız";
				}
			} else {
				Cinsiyet = " Kız";
			}

		} else {
			if (BDYil > ADYil) {
				Cinsiyet = " Erkek";
			} else {
				Cinsiyet = " Kız";
			}
		}
	}

	public Boolean Tarih_Kontrol(String Date) {
		Calendar Cal = Calendar.getInstance();
		// The upper year limit follows the device clock at the time of the call.
		int Year = Cal.get(Calendar.YEAR);
		// Accepts only the dd.mm.yyyy form: two digits, a dot, two digits, a dot, four digits. The
		// day is checked only against 1–31, not the real month length. The year must fall between
		// 1900 and the current year.
		if (Date.length() > 10 || Date.length() < 10 || Date == null) {
			return false;
		} else {
			// In the regex the dot matches any character, so these two substring checks are what
			// require real dots at positions 2 and 5.
			if (Date.substring(2, 3).equals(".")
					&& Date.substring(5, 6).equals(".")
					&& Date.matches("\\d\\d.\\d\\d.\\d{4}")) {
				if (Integer.parseInt(Date.substring(0, 2)) < 1
						|| Integer.parseInt(Date.substring(0, 2)) > 31) {
					return false;
				} else {
					if (Integer.parseInt(Date.substring(3, 5)) < 1
							|| Integer.parseInt(Date.substring(3, 5)) > 12) {
						return false;
					} else {
						if (Integer.parseInt(Date.substring(6, 10)) < 1900
								|| Integer.parseInt(Date.substring(6, 10)) > Year) {
							return false;
							
						} else {

							return true;
						}
					}
				}
			} else {
				return false;
			}
		}
	}
	/**
	 * The resume, pause and back callbacks pass each event on to startAppAd so the StartApp SDK
	 * follows the activity's state.
	 */
	@Override
	public void onResume() {

		super.onResume();

		startAppAd.onResume();

	}
	@Override

	public void onBackPressed() {

		startAppAd.onBackPressed();

		super.onBackPressed();

	}
	@Override

	public void onPause() {

		super.onPause();

		startAppAd.onPause();

	}

	@Override
	   public void onStart() {
	       super.onStart();
	       // activityStart here is paired with activityStop in onStop, so Analytics records the
	       // span while the activity is visible.
	       EasyTracker.getInstance(this).activityStart(this);
	   }

	   @Override
	   public void onStop() {
	       super.onStop();
	       EasyTracker.getInstance(this).activityStop(this);
	   }
	   
	   // Shows the interstitial if it has finished loading.
	   public void displayInterstitial() {
	     // The ad is loaded and then shown in the same click, so it may not be ready yet; in that
	     // case the click only logs and the calculation goes on.
	     if (interstitial.isLoaded()) {
	       interstitial.show();
	     } else {
	       Log.d("Hata :", "Reklam Yüklenmedi");
	     }
	   }
}
