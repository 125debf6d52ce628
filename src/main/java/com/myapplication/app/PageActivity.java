/*
 * Opens one page and runs its code: from the page name it builds a class name with
 * Aid_YuCodeX.name, creates that class by reflection, inflates the matching layout and wraps both
 * in an Aid_YuCodeX whose root becomes the content view. join then walks the view tree, turning
 * each view's tag into an id and into listeners that send events to the page. After that, the
 * page's loading methods are fired, with loadingComplete last. Every key press is also sent to the
 * page.
 */
package com.myapplication.app;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.*;
import android.view.*;
import android.widget.*;
import com.iapp.app.Aid_YuCodeX;
import java.lang.reflect.Method;

/** Shows the page named in its intent, else mian.iyu. */
public class PageActivity extends AppCompatActivity {

	/**
	 * Set in onCreate and read by onKeyDown and by the tests, so it is null until onCreate runs.
	 */
	Aid_YuCodeX p;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		String name = getIntent().getStringExtra("page");
		// With no "page" extra, the home page mian.iyu is opened.
		p = page(name == null ? "mian.iyu" : name);
		setContentView(p.root);
	}

	public Aid_YuCodeX page(String name) {
		try {
			// The page class needs a public no-argument constructor; a missing class or
			// constructor ends up as the RuntimeException thrown below.
			Object page = Class.forName(getPackageName() + "." + Aid_YuCodeX.name(name)).getConstructor().newInstance();
			Aid_YuCodeX p = new Aid_YuCodeX(this, Aid_YuCodeX.inflate(this, name), page);
			// Runs before any loading event, so ids given by tags and the listeners are in place
			// when the page code starts.
			join(p.root, p);
			// getMethods gives no set order, so the order among the other loading methods is not
			// defined; loadingComplete is held back to run last.
			for (Method m : page.getClass().getMethods()) {
				if (m.getName().startsWith("loading") && !m.getName().equals("loadingComplete")) p.event(m.getName(), null, null);
			}
			p.event("loadingComplete", null, null);
			return p;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** In a view's tag, a number is its id and a method name is joined to its event. */
	void join(View v, Aid_YuCodeX p) {
		// Each space-separated token counts on its own: a tag "4 clickOpen" gives id 4 and a
		// listener for clickOpen. On a plain view or SeekBar a later name replaces an earlier one,
		// but on an EditText every name is added.
		if (v.getTag() != null) for (String t : v.getTag().toString().split(" ")) {
			if (t.matches("\\d+")) v.setId(Integer.parseInt(t));
			else if (v instanceof EditText) ((EditText) v).addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
				public void onTextChanged(CharSequence s, int a, int b, int c) {}
				public void afterTextChanged(Editable s) { p.event(t, "st_vW", v); }
			});
			else if (v instanceof SeekBar) ((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				// Also fires for progress set from code, which the tests rely on.
				public void onProgressChanged(SeekBar s, int i, boolean b) { p.event(t, "st_vW", v); }
				public void onStartTrackingTouch(SeekBar s) {}
				public void onStopTrackingTouch(SeekBar s) {}
			});
			else v.setOnClickListener(w -> p.event(t, "st_vW", w));
		}
		// Wired whatever the tag says, with the position passed in st_pN.
		if (v instanceof ViewPager) ((ViewPager) v).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			public void onPageScrolled(int n, float offset, int pixels) { p.event("onPageScrolled", "st_pN", n); }
			public void onPageSelected(int n) { p.event("onPageSelected", "st_pN", n); }
		});
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) join(((ViewGroup) v).getChildAt(i), p);
	}

	@Override
	public boolean onKeyDown(int key, KeyEvent e) {
		// Every key is sent as onBackKeyDown, with its code in st_kC; super still does the default
		// handling afterwards.
		p.event("onBackKeyDown", "st_kC", key);
		return super.onKeyDown(key, e);
	}
}
