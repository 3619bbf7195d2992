/*
 * Launches the home screen and checks what it does at start and on its buttons. At start it copies
 * the frame assets to external storage and fills four promo links. The promo, email, rate,
 * more-apps and share buttons are checked by the intents they send. Where no app could take the
 * intent, the toast is checked instead.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Each test gets a new home screen built from the package's launcher intent.
	 */
	private final MainActivity home=Screens.launch();

	/** With no app installed to take it, a tap shows the toast of that button. */
	private String toastWithoutHandler(int id) {
		// With this on, Robolectric makes startActivity throw when no activity resolves the
		// intent, so the screen takes its fallback and shows a toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Screens.tap(home, id);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void launchCopiesFramesAndFillsPromoIconsFromDatabaseRows() throws Exception {
		String[] copied=Screens.appDir("frame").list();
		// File.list gives no set order, so it is sorted before being compared with the asset
		// listing.
		Arrays.sort(copied);
		assertArrayEquals(home.getAssets().list("frame"), copied);
		for(String link : new String[] {Global.link1, Global.link2, Global.link3, Global.link4}) {
			// The row is the number after the last "app" in the link; a link ending in "app42"
			// gives 42, which must lie in 1 to 116.
			int row=Integer.parseInt(link.substring(link.lastIndexOf("app")+3));
			assertTrue(link, link.startsWith("market://details?id=com.example.app") && row>=1 && row<=116);
		}
	}

	@Test
	public void promoIconOpensItsLink() {
		Intent intent=Screens.tap(home, R.id.appicon3);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(Global.link3), intent.getData());
		// Icon 1 is checked after icon 3's intent, because toastWithoutHandler leaves handler
		// checks on for the rest of the test.
		assertEquals("Opps.. Something Wrong..!!!", toastWithoutHandler(R.id.appicon1));
	}

	@Test
	public void emailUsSendsMailToFeedbackAddress() {
		Intent mail=Screens.tap(home, R.id.emailus).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("No email clients installed.", toastWithoutHandler(R.id.emailus));
	}

	@Test
	public void rateUsOpensThisAppInTheStore() {
		assertEquals(Uri.parse("market://details?id="+home.getPackageName()), Screens.tap(home, R.id.rateus).getData());
		assertEquals("You don't have Google Play installed", toastWithoutHandler(R.id.rateus));
	}

	@Test
	public void moreAppsSearchesThePublisher() {
		assertEquals(Uri.parse("market://search?q=pub:"+Global.moreapp), Screens.tap(home, R.id.moreapp).getData());
		assertEquals("You don't have Google Play installed", toastWithoutHandler(R.id.moreapp));
	}

	@Test
	public void shareAppSendsTheStoreLink() {
		Intent text=Screens.tap(home, R.id.shareapp).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, text.getAction());
		assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("store/apps/details?id="+home.getPackageName()));
	}
}
