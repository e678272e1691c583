/*
 * Checks the participate screen. The offer button opens a chooser wrapping a send intent whose
 * subject and text name version 1.0. Each pay button is answered with the unpaid toast, without
 * turning premium on or closing the screen. Help shows participate.html in the help dialog.
 */
package jaldaza.mohammad.quran_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityParticipateTest {

	private static ActivityParticipate participate() {
		return Screens.open(Screens.main(), R.id.btnParticipate, ActivityParticipate.class);
	}

	@Test
	public void sendOfferOpensAMailChooserNamingTheVersion() {
		ActivityParticipate participate = participate();
		participate.findViewById(R.id.btnOffer).performClick();
		Intent chooser = shadowOf(participate).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent travels inside the chooser as its EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("1.0"));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("1.0"));
	}

	@Test
	public void eachPayButtonIsAnsweredUnpaid() {
		ActivityParticipate participate = participate();
		// IabHelper on the test classpath answers every purchase as failed with no purchase, so
		// each button must end in the unpaid toast. Resetting first makes the toast read belong to
		// this click.
		for (int pay : new int[] { R.id.btnPay1, R.id.btnPay2, R.id.btnPay3 }) {
			ShadowToast.reset();
			participate.findViewById(pay).performClick();
			assertEquals("پرداخت انجام نشد", ShadowToast.getTextOfLatestToast());
			assertFalse(G.getPremiumState());
			assertFalse(participate.isFinishing());
		}
	}

	@Test
	public void helpOpensTheParticipatePage() {
		participate().findViewById(R.id.btnHelp).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		WebView page = help.findViewById(R.id.wvHelp);
		assertEquals("file:///android_res/raw/participate.html", shadowOf(page).getLastLoadedUrl());
	}
}
