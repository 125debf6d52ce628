/*
 * Shared test support, imported statically by PagesTest. start walks the app against the sample
 * threads, printing each page's text, any dialog still showing, the latest toast and finally the
 * shared sss map. serve replaces the local forum server, until pumps the main looper, and started
 * and next follow the activities that pages start.
 */
package com.myapplication.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import com.iapp.app.Aid_YuCodeX;
import com.sun.net.httpserver.HttpServer;
import forum.ForumServer;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The start: prints each page that the app opens. */
@RunWith(RobolectricTestRunner.class)
public class Run {
	/**
	 * Shared across tests and replaced on each serve call.
	 */
	static HttpServer forum;

	@Test
	public void start() throws Exception {
		serve(new File("stubs/forum/threads"));
		// The walk ends when a page starts no activity within the wait.
		for (PageActivity a = open(null); a != null; a = next(a)) {
			String page = a.getIntent().getStringExtra("page");
			System.out.println("page " + (page == null ? "mian.iyu" : page) + ": " + ShadowView.innerText(a.p.root));
			Dialog d = ShadowDialog.getLatestDialog();
			if (d != null && d.isShowing()) System.out.println("dialog: " + ShadowView.innerText(d.getWindow().getDecorView()));
			until(a::isFinishing);
			if (ShadowToast.shownToastCount() > 0) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		System.out.println("settings: " + Aid_YuCodeX.sss);
	}

	static void serve(File threads) throws Exception {
		// Stops the old server so that only one runs, then publishes the new server's base address
		// under the key forum.example.
		if (forum != null) forum.stop(0);
		forum = ForumServer.start(threads);
		System.setProperty("forum.example", "http://127.0.0.1:" + forum.getAddress().getPort());
	}

	/** Lets the app work until done, 5 s at most. */
	static void until(BooleanSupplier done) throws Exception {
		// 200 rounds of 25 ms give at most 5 s. Each round idles the main looper so UI work posted
		// from background threads runs.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static Intent started(Activity a) throws Exception {
		// getNextStartedActivity consumes the intent, so the next call sees the following one, or
		// null after a timeout.
		until(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	static PageActivity open(String page) {
		// A null page puts a null extra, so onCreate falls back to mian.iyu; setup drives create,
		// start and resume.
		return Robolectric.buildActivity(PageActivity.class, new Intent().putExtra("page", page)).setup().get();
	}

	static PageActivity next(Activity a) throws Exception {
		Intent i = started(a);
		return i == null ? null : Robolectric.buildActivity(PageActivity.class, i).setup().get();
	}
}
