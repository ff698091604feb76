/*
 * Robolectric tests that drive FraggerActivity the way the engine would, through cocojava, and
 * compare the log lines of the SDK classes it calls. asked() waits for the UI and GL threads to go
 * idle and returns those lines since the last call. buy() starts a purchase of gold100, and pick()
 * clicks one dialog row. The paid flags are static, so each test resets them afterwards.
 */
package com.velsavio.nativeJNI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.InAppBilling;
import com.getjar.sdk.GetJarPage;
import com.tapjoy.TapjoyFeaturedAppObject;
import com.velsavio.fraggerfree.FraggerActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FraggerActivityTest {

	/**
	 * A Google Play purchase answered unpaid, with callback 7 and self 9 passed through and the
	 * response delivered on the GL thread.
	 */
	private static final String UNPAID = "InAppBilling purchase gold100\nCocoJNI MsetInAppResponce(0, 7, 9, gold100) on GL\n";
	private static final String TAPJOY_AD = "TapjoyConnect showFeaturedAppFullScreenAd\n";

	@After
	public void unpaid() {
		GetJarPage.paid = false;
		InAppBilling.paid = false;
	}

	private static FraggerActivity start() {
		// setup takes the activity through create, start and resume to visible, so onCreate's
		// calls get logged.
		return Robolectric.buildActivity(FraggerActivity.class).setup().get();
	}

	// What the stand-ins were asked since the last call, once the UI and GL threads are idle.
	private static String asked() throws InterruptedException {
		// Runs posted UI tasks first, so runOnUiThread work has finished.
		shadowOf(Looper.getMainLooper()).idle();
		CountDownLatch done = new CountDownLatch(1);
		// GL events run in order, so when this one counts down, any GL work queued before it has
		// completed.
		cocojava.activity.mGLView.queueEvent(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		String asked = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Keeps only the SDK tags and masks GL thread numbers as GL, so expected strings don't
			// depend on thread numbering.
			if (item.tag.matches("CocoJNI|Chartboost|GetJar.*|Tapjoy.*|MoPub.*|InAppBilling")) {
				asked += item.tag + " " + item.msg.replaceAll("GLThread \\d+", "GL") + "\n";
			}
		}
		// Clearing makes the next call report only newer lines.
		ShadowLog.clear();
		return asked;
	}

	private static AlertDialog buy(int showDialog) throws InterruptedException {
		// Drains earlier lines so the caller's next asked() shows only this purchase.
		asked();
		cocojava.callGetJar("gold100", true, 100, "100 Gold", 7, 9, showDialog);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String pick(AlertDialog dialog, int row) {
		ListView rows = dialog.getListView();
		// Builds the row through the adapter, as the dialog would, then clicks it and returns its
		// text.
		TextView view = (TextView) rows.getAdapter().getView(row, null, rows);
		view.performClick();
		return view.getText().toString();
	}

	@Test
	public void startClearsOldFilesOnceAndSetsTheAdsByScreenWidth() throws Exception {
		File resources = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Contents/Resources");
		new File(resources, "sub").mkdirs();
		for (String name : List.of("score.dat", "config.dat", "NSUserDefaults.plist", "old.png")) {
			new File(resources, name).createNewFile();
		}
		// The first start is expected to delete old.png but keep score.dat, config.dat,
		// NSUserDefaults.plist and the sub folder.
		FraggerActivity activity = start();
		assertEquals(List.of("NSUserDefaults.plist", "config.dat", "score.dat", "sub"), List.of(resources.list()).stream().sorted().toList());
		// The GL view is expected as the content view.
		assertSame(activity.findViewById(android.R.id.content), activity.mGLView.getParent());
		// On the default narrow screen the test expects full-screen interstitials, the SD minimum
		// and no vertical ads.
		assertTrue(activity.mUSE_ADS && activity.mUSE_ADS_INTERSTITIAL_FULLSCREEN && activity.mMinimumResolutionSD && !activity.mUSE_ADS_VERTICAL);
		assertEquals("TapjoyConnect requestTapjoyConnect YOUR_APP_ID\nTapjoyConnect getFeaturedApp\nGetJarManager createContext YOUR_GETJAR_DEVELOPER_ID\n"
				+ "Chartboost onCreate YOUR_CHARTBOOST_APP_ID\nChartboost startSession\n", asked());

		// A second start must leave new.png in place, so the clearing happens once only.
		new File(resources, "new.png").createNewFile();
		// An 800dp width switches to vertical ads with offset 25 and no full-screen interstitial.
		RuntimeEnvironment.setQualifiers("w800dp");
		activity = start();
		assertTrue(new File(resources, "new.png").exists());
		assertTrue(activity.mUSE_ADS_VERTICAL && activity.mUSE_ADS_VERTICAL_BANNER_OFFSET == 25f && !activity.mUSE_ADS_INTERSTITIAL_FULLSCREEN && !activity.mMinimumResolutionSD);
		asked();
		// On the wide screen the first interstitial is the Tapjoy ad and the second shows nothing.
		cocojava.showInterstitial();
		assertEquals(TAPJOY_AD, asked());
		cocojava.showInterstitial();
		assertEquals("", asked());
	}

	@Test
	public void buyingOffersBothWaysToPayAndEachRowEndsOnGooglePlayWhenUnpaid() throws Exception {
		FraggerActivity activity = start();
		AlertDialog dialog = buy(1);
		assertEquals("Buy 100 Gold?", shadowOf(dialog).getTitle().toString());
		// Row 0 closes the dialog, opens the GetJar page, and on the unpaid answer goes on to
		// Google Play.
		assertEquals("Getjar Gold  100", pick(dialog, 0));
		assertFalse(dialog.isShowing());
		assertEquals("GetJarPage showPage gold100\n" + UNPAID, asked());
		// Row 1 goes straight to Google Play.
		assertEquals("Google Play Store  100", pick(buy(1), 1));
		assertEquals(UNPAID, asked());

		// GetJar's setup failed: the base price. Paid on Google Play: ads removed.
		java.lang.reflect.Field context = FraggerActivity.class.getDeclaredField("mGjContext");
		// With the field nulled, the test expects the price lookup to fail with one log line and
		// the row to still show the base 100.
		context.setAccessible(true);
		context.set(activity, null);
		InAppBilling.paid = true;
		assertEquals("Google Play Store  100", pick(buy(1), 1));
		assertEquals("getJarRecommendedPrice failed", ShadowLog.getLogsForTag("FraggerActivity").get(0).msg);
		// The same chain now answers paid (1), and the ad switch is stored as 1.
		assertEquals(UNPAID.replace("(0", "(1"), asked());
		assertEquals(1, activity.getAdsDisabled());
	}

	@Test
	public void getJarGoldPaysWithoutTheDialogAndRemovesAdsForGood() throws Exception {
		start();
		GetJarPage.paid = true;
		// With showDialog 0 no choice dialog appears: the GetJar page opens at once and, being
		// paid, the engine gets 1.
		assertEquals("You received 100 Gold using GetJar Gold!", shadowOf(buy(0)).getMessage().toString());
		assertEquals("GetJarPage showPage gold100\nCocoJNI MsetInAppResponce(1, 7, 9, gold100) on GL\n", asked());
		// Ads are off now, so no interstitial is shown.
		cocojava.showInterstitial();
		assertEquals("", asked());

		// A fresh start reads the stored flag and every ad switch comes up off.
		FraggerActivity activity = start();
		assertFalse(activity.mUSE_ADS || activity.mUSE_ADS_INTERSTITIAL_FULLSCREEN || activity.mUSE_ADS_INTERSTITIAL_BANNER || activity.mUSE_ADS_VERTICAL);
	}

	@Test
	public void interstitialsRotateThenChartboostAndTheUpSellShow() throws Exception {
		FraggerActivity activity = start();
		asked();
		// The first interstitial shows the Tapjoy ad and then MoPub, while the second shows MoPub
		// only.
		cocojava.showInterstitial();
		String mopub = "MoPubInterstitial show YOUR_MOPUB_FULLSCREEN_INTERSTITIAL_ID\n";
		assertEquals(TAPJOY_AD + mopub, asked());
		cocojava.showInterstitial();
		assertEquals(mopub, asked());

		TapjoyFeaturedAppObject offer = new TapjoyFeaturedAppObject();
		offer.name = "Some App";
		offer.amount = 50;
		offer.iconURL = "icon.png";
		offer.description = "Install";
		offer.cost = "now";
		// Handing in an offer, as Tapjoy's callback would, turns the next interstitial into the
		// offer dialog.
		activity.getFeaturedAppResponse(offer);
		cocojava.showInterstitial();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to get free solutions?", shadowOf(dialog).getTitle().toString());
		assertEquals("Download and run this app for free solutions:\nSome App", shadowOf(dialog).getMessage().toString());
		// The offer's amount, icon, description and cost are expected in the WebView's HTML.
		assertTrue(shadowOf((WebView) shadowOf(dialog).getView()).getLastLoadData().data.matches("(?s).*Get 50 free coins.*src='icon.png'.*Install now.*"));
		// Yes on the offer dialog opens the full-screen Tapjoy ad.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(TAPJOY_AD, asked());

		cocojava.showChartboostInterstitialAd();
		// Chartboost shows directly, and callRemoveAds is expected to reach the engine's upsell
		// call on the GL thread.
		cocojava.callRemoveAds();
		assertEquals("Chartboost showInterstitial\nCocoJNI McallUpSellInApp() on GL\n", asked());

		cocojava.showUpSellDialog();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Upgrade to premium?", shadowOf(dialog).getTitle().toString());
		// Yes on the upsell dialog is expected to start a view intent for the developer page.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		asked();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " https://market.android.com/developer?pub=Velsavio.com", link.getAction() + " " + link.getDataString());
	}
}
