/*
 * Robolectric tests that run real pages through PageActivity against a local forum server. Before
 * each start, start writes a thread file whose contents the start page loads. The helpers start,
 * click and tagged build on Run's open, next, started and until. The tests check page changes,
 * toasts, dialogs, outgoing intents and view state, finding views by the numeric ids set from
 * tags.
 */
package com.myapplication.app;

import static com.myapplication.app.Run.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.*;
import android.widget.*;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * With a null bq the thread file is deleted, so the server answers 404. Otherwise bq is
	 * written between the 版权 markers, with 111 and 222 as the friend and group numbers; the tests
	 * pass 开 or 关. The server is restarted and the home page is opened with no page extra.
	 */
	static PageActivity start(String bq) throws Exception {
		File thread = new File("target/123");
		if (bq == null) thread.delete();
		else Files.writeString(thread.toPath(), "客服QQ【111】客服QQ 群号【222】群号 版权【" + bq + "】版权");
		serve(thread.getParentFile());
		return open(null);
	}

	/**
	 * Started intents are choosers, so the wrapped EXTRA_INTENT is returned. The result is null if
	 * nothing started within the five-second wait.
	 */
	static Intent click(PageActivity a, View v) throws Exception {
		v.performClick();
		Intent chooser = started(a);
		return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Matches only views whose whole tag equals this string, so a tag that also holds an id token
	 * is not found.
	 */
	static View tagged(PageActivity a, String tag) {
		return a.p.root.findViewWithTag(tag);
	}

	@Test
	public void startPageOpensHomeOrToastsWithoutThread() throws Exception {
		PageActivity start = start(null);
		// With no thread, the start page finishes and shows the expected toast.
		until(start::isFinishing);
		assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
		// start is reassigned so that the next line checks the new start page, which finishes once
		// home opens.
		PageActivity home = next(start = start("开"));
		assertTrue(start.isFinishing());
		String card = "mqqapi://card/show_pslcard?src_type=internal&";
		assertEquals(card + "source=sharecard&version=1&uin=111", click(home, tagged(home, "clickAddFriend")).getDataString());
		assertEquals(card + "version=1&uin=222&card_type=group&source=qrcode", click(home, tagged(home, "clickJoinGroup")).getDataString());
	}

	@Test
	public void homeShowsBannerAndTutorialAndClosesOnBackKeyOnly() throws Exception {
		PageActivity home = next(start("开"));
		// Waits until pager 4 reaches item 1 with no input from the test.
		until(() -> ((ViewPager) home.findViewById(4)).getCurrentItem() == 1);
		assertEquals(16, ((ImageView) home.findViewById(9)).getDrawable().getIntrinsicWidth());
		tagged(home, "clickOpenPage").performClick();
		assertEquals("洛洛洛.iyu", started(home).getStringExtra("page"));
		// Home shows its tutorial dialog on opening (see the next test), so it is dismissed before
		// the button reopens it.
		ShadowDialog.getLatestDialog().dismiss();
		tagged(home, "clickShowTutorialDialog").performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// A key other than back must leave the page open.
		home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void tutorialJoinsOfficialGroupAndClosesUnlessSwitchedOff() throws Exception {
		// Each pass restarts the server and home, with the switch on and then off.
		for (String bq : new String[] {"开", "关"}) {
			PageActivity home = next(start(bq));
			Dialog tutorial = ShadowDialog.getLatestDialog();
			Intent card = click(home, tutorial.getWindow().getDecorView().findViewWithTag("clickJoinOfficialGroup"));
			assertFalse(tutorial.isShowing());
			// With 开 a card intent is started and view 15 is shown; with 关 neither happens.
			assertEquals(bq.equals("开"), card != null);
			assertEquals(bq.equals("开"), home.findViewById(15).getVisibility() == View.VISIBLE);
		}
	}

	@Test
	public void memeCaptionFollowsFieldAndSliders() {
		PageActivity meme = open("洛洛洛.iyu");
		TextView caption = meme.findViewById(19);
		ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) caption.getLayoutParams();
		// The layout's starting margin, checked before the sliders move it.
		assertEquals(141, margins.leftMargin);
		((EditText) meme.findViewById(23)).setText("你好");
		((SeekBar) meme.findViewById(27)).setProgress(40);
		((SeekBar) meme.findViewById(21)).setProgress(50);
		((SeekBar) meme.findViewById(22)).setProgress(60);
		// Field 23 sets the caption text, slider 27 its text size (read back as 40.0), and sliders
		// 21 and 22 its left and top margins.
		assertEquals("你好 40.0 50 60", caption.getText() + " " + caption.getTextSize() + " " + margins.leftMargin + " " + margins.topMargin);
	}

	@Test
	public void memeSavesScansAndSharesThePictureUnlessItHasNoSize() throws Exception {
		PageActivity meme = open("洛洛洛.iyu");
		View share = tagged(meme, "clickShareImage");
		share.performClick();
		// The first scanned path is the picture that sharing saved.
		File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
		assertTrue(saved.isFile());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		Spanned title = (Spanned) ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText();
		assertEquals(0xFFE91E63, title.getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());
		// The negative button shares; the stream extra holds the saved path as a string.
		Intent sent = click(meme, dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals(saved.getPath(), sent.getStringExtra(Intent.EXTRA_STREAM));
		tagged(meme, "clickSaveImageCopy").performClick();
		// Laying view 17 out at zero size makes the next share fail with a toast. The scan count
		// stays at 2: one from the first share and one from the saved copy.
		meme.findViewById(17).layout(0, 0, 0, 0);
		share.performClick();
		assertEquals("似乎出现问题了", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().size());
	}
}
