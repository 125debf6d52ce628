// Stand-in for the page-code runtime, which can't be had: it runs the page code.
package com.iapp.app;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.*;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.util.*;
import java.util.function.Supplier;
import java.util.regex.Pattern;

public class Aid_YuCodeX {
	public static final Map<String, Object> sss = new HashMap<>();
	static final RuntimeException END = new RuntimeException("endcode");
	static final String OUTSIDE = "(?=([^\"]*\"[^\"]*\")*[^\"]*$)";
	public final Activity activity;
	public final View root;
	final Object page;
	final Map<String, Object> vars = new HashMap<>();
	Dialog dialog;
	boolean ended;

	public Aid_YuCodeX(Activity activity, View root, Object page) {
		this.activity = activity;
		this.root = root;
		this.page = page;
		vars.put("activity", activity);
	}

	public static String name(String page) {
		return Pattern.compile("[^\\x00-\\x7f]").matcher(page.replace(".iyu", "")).replaceAll(c -> String.format("u%04x", (int) c.group().charAt(0)));
	}

	public static View inflate(Activity a, String page) {
		return View.inflate(a, a.getResources().getIdentifier(name(page), "layout", a.getPackageName()), null);
	}

	public void event(String method, String var, Object value) {
		vars.put(var, value);
		ended = false;
		try {
			Method m = find(page.getClass(), method);
			if (m != null) m.invoke(page, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static Method find(Class<?> c, String method) {
		for (Method m : c.getMethods()) if (m.getName().equals(method)) return m;
		return null;
	}

	public boolean is(boolean ended) { return ended; }
	public void dims(String s, int i) { run("s " + s); }
	public void addv(String s) { run("addv" + s); }
	public void bfs(String s) { run("bfs" + s); }
	public void call(String s) { run("call" + s); }
	public void cls(String s) { run("cls" + s); }
	public boolean f(String s) { return run("f" + s); }
	public void gvs(String s) { run("gvs" + s); }
	public void java(String s) { run("java" + s); }
	public void javacb(String s) { run("javacb" + s); }
	public void javags(String s) { run("javags" + s); }
	public void javanew(String s) { run("javanew" + s); }
	public void javax(String s) { run("javax" + s); }
	public void ngde(String s) { run("ngde" + s); }
	public void sit(String s) { run("sit" + s); }
	public void sran(String s) { run("sran" + s); }
	public void ss(String s) { run("ss" + s); }
	public void syso(String s) { run("syso" + s); }
	public void t(String s) { run("t" + s); }
	public void tot(String s) { run("tot" + s); }
	public void tw(String s) { run("tw" + s); }
	public void ug(String s) { run("ug" + s); }
	public void uigo(String s) { run("uigo" + s); }
	public void uit(String s) { run("uit" + s); }
	public void us(String s) { run("us" + s); }
	public void utb(String s) { run("utb" + s); }
	public void utw(String s) { run("utw" + s); }
	public void uycl(String s) { run("uycl" + s); }

	public void function(String s) { run("call(null,\"mjava\",\"" + s.trim().replace("()", "") + "\")"); }

	/** True when endcode has ended this event. */
	boolean run(String code) {
		List<String> lines = Arrays.stream(code.split("\n")).map(String::trim).filter(l -> !l.isEmpty()).toList();
		if (!ended && go(lines).get()) ended = true;
		return ended;
	}

	Supplier<Boolean> go(List<String> block) {
		return () -> {
			try {
				exec(block);
			} catch (Exception e) {
				if (e != END) throw new RuntimeException(e);
				return true;
			}
			return false;
		};
	}

	boolean exec(List<String> lines) throws Exception {
		for (int i = 0; i < lines.size(); i++) {
			List<String> block = null, orElse = List.of();
			String s = lines.get(i);
			if (i + 1 < lines.size() && lines.get(i + 1).equals("{")) {
				block = lines.subList(i + 2, i = close(lines, i + 1));
				if (i + 1 < lines.size() && lines.get(i + 1).equals("else")) orElse = lines.subList(i + 3, i = close(lines, i + 2));
			}
			if (command(s, block, orElse)) return true;
		}
		return false;
	}

	static int close(List<String> lines, int k) {
		for (int depth = 0; ; k++) {
			if (lines.get(k).equals("{")) depth++;
			else if (lines.get(k).equals("}") && --depth == 0) return k;
		}
	}

	boolean command(String s, List<String> block, List<String> orElse) throws Exception {
		if (s.equals("break")) return true;
		if (s.equals("endcode")) throw END;
		if (s.startsWith("s ")) {
			set(s.substring(2, s.indexOf('=')).trim(), v(s.substring(s.indexOf('=') + 1)));
			return false;
		}
		int o = s.indexOf('(');
		String[] n = split(s.substring(o + 1, s.lastIndexOf(')')));
		Object[] x = new Object[n.length];
		for (int i = 0; i < n.length; i++) x[i] = v(n[i]);
		switch (s.substring(0, o)) {
		case "f" -> {
			return exec(truth(x[0]) ? block : orElse);
		}
		case "w" -> {
			while (truth(v(n[0]))) if (exec(block)) break;
		}
		case "for" -> {
			for (Object e : (Iterable<?>) x[1]) {
				set(n[0], e);
				if (exec(block)) break;
			}
		}
		case "ss" -> set(n[1], x[0]);
		case "t" -> {
			Thread thread = new Thread(go(block)::get);
			thread.setDaemon(true);
			thread.start();
		}
		case "ufnsui" -> activity.runOnUiThread(go(block)::get);
		case "stop" -> Thread.sleep(number(x[0]));
		case "fr" -> set(n[1], read(open("" + x[0])));
		case "hs" -> set(n[1], http("" + x[0]));
		case "sj" -> {
			String all = "" + x[0], from = "" + x[1];
			int i = all.indexOf(from), j = all.indexOf("" + x[2], i + from.length());
			set(n[3], i < 0 || j < 0 ? null : all.substring(i + from.length(), j));
		}
		case "sran" -> set(n[2], number(x[0]) + new Random().nextInt(number(x[1]) - number(x[0]) + 1));
		case "syso" -> System.out.println(x[0]);
		case "tw" -> activity.runOnUiThread(() -> Toast.makeText(activity, "" + x[0], Toast.LENGTH_SHORT).show());
		case "end" -> activity.runOnUiThread(activity::finish);
		case "lan" -> activity.overridePendingTransition(0, android.R.anim.fade_in + number(x[0]));
		case "uigo" -> activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, activity.getClass()).putExtra("page", "" + x[0])));
		case "utw" -> {
			Aid_YuCodeX q = (Aid_YuCodeX) find(activity.getClass(), "page").invoke(activity, x[2]);
			q.dialog = new AlertDialog.Builder(activity).setTitle((CharSequence) x[0]).setMessage("" + x[1]).setView(q.root)
					.setCancelable(truth(x[3])).setOnDismissListener(d -> go(block).get()).show();
			set(n[4], q.dialog);
		}
		case "endutw" -> {
			if (dialog != null) dialog.dismiss();
		}
		case "sit" -> {
			Intent it = x[0] instanceof Intent ? (Intent) x[0] : new Intent();
			String e = "" + x[2];
			switch ("" + x[1]) {
			case "action" -> it.setAction(e);
			case "data" -> it.setData(Uri.parse(e));
			case "type" -> it.setType(e);
			case "classname" -> it.setClassName(e, "" + x[3]);
			default -> it.putExtra(e, "" + x[3]);
			}
			set(n[0], it);
		}
		case "uit" -> activity.startActivity(Intent.createChooser((Intent) x[0], "" + x[2]));
		case "us" -> us(view(x[0]), "" + x[1], x[2]);
		case "ug" -> {
			View w = view(x[0]);
			set(n[2], x[1].equals("text") ? ((TextView) w).getText().toString()
					: x[1].equals("progress") ? (Object) ((ProgressBar) w).getProgress() : x[1].equals("x") ? w.getX() : w.getY());
		}
		case "gvs" -> set(n[1], view(x[0]));
		case "tot" -> view(x[0]).setTag(x[1]);
		case "addv" -> {
			List<View> pages = new ArrayList<>();
			for (String p : ("" + x[1]).split("\\|")) pages.add(inflate(activity, p));
			PagerAdapter adapter = new PagerAdapter() {
				public int getCount() { return pages.size(); }
				public boolean isViewFromObject(View v, Object p) { return v == p; }
				public Object instantiateItem(ViewGroup g, int k) {
					g.addView(pages.get(k));
					return pages.get(k);
				}
				public void destroyItem(ViewGroup g, int k, Object p) { g.removeView((View) p); }
			};
			((ViewPager) view(x[0])).setAdapter(adapter);
			set(n[2], adapter);
		}
		case "ngde" -> {
			GradientDrawable g = new GradientDrawable();
			g.setCornerRadius(number(x[0]));
			if (x.length == 3) g.setColor(Color.parseColor("" + x[1]));
			else {
				g.setAlpha(number(x[1]));
				g.setColors(new int[] {Color.parseColor("" + x[2]), Color.parseColor("" + x[3])});
			}
			set(n[x.length - 1], g);
		}
		case "uycl" -> {
			activity.getWindow().setStatusBarColor(Color.parseColor("" + x[0]));
			activity.getWindow().getDecorView().setSystemUiVisibility(truth(x[1]) ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		case "utb" -> ((AppCompatActivity) activity).setSupportActionBar((Toolbar) view(x[0]));
		case "cls" -> set(n[1], type(x[0]));
		case "java" -> {
			String m = "" + x[2];
			set(n[0], reflect(type(m.substring(0, m.lastIndexOf('.'))), x[1], m.substring(m.lastIndexOf('.') + 1), x, 3));
		}
		case "javax" -> set(n[0], reflect(type(x[2]), x[1], "" + x[3], x, 4));
		case "javanew" -> set(n[0], reflect(type(x[1]), null, null, x, 2));
		case "javags" -> set(n[0], type(x[2]).getField("" + x[3]).get(x[1]));
		case "javacb" -> {
			Class<?> c = type(x[1]);
			set(n[0], Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (proxy, method, args) -> {
				go(block).get();
				return null;
			}));
		}
		case "bfs" -> {
			File file = file("" + x[x.length - 1]);
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				((Bitmap) x[0]).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		case "call" -> {
			String[] fm = ("" + x[2]).split("\\.");
			Class<?> f = type(activity.getPackageName() + "." + name(fm[0]));
			x[2] = this;
			set(n[0], find(f, name(fm[1])).invoke(f.getConstructor().newInstance(), Arrays.copyOfRange(x, 2, x.length)));
		}
		default -> throw new IllegalArgumentException(s);
		}
		return false;
	}

	void us(View w, String p, Object x) throws IOException {
		switch (p) {
		case "text" -> ((TextView) w).setText("" + x);
		case "textsize" -> ((TextView) w).setTextSize(number(x));
		case "textcolor" -> ((TextView) w).setTextColor(Color.parseColor("" + x));
		case "visibility" -> w.setVisibility(x.equals("visible") ? View.VISIBLE : View.GONE);
		case "src" -> {
			try (InputStream in = open("" + x)) {
				((ImageView) w).setImageBitmap(BitmapFactory.decodeStream(in));
			}
		}
		case "background" -> w.setBackground((Drawable) x);
		case "progress" -> ((ProgressBar) w).setProgress(number(x));
		case "currentitem" -> ((ViewPager) w).setCurrentItem(number(x));
		default -> {
			ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) w.getLayoutParams();
			if (p.equals("layout_marginleft")) l.leftMargin = number(x);
			else l.topMargin = number(x);
			w.setLayoutParams(l);
		}
		}
	}

	/** Calls method (null: constructor) with the type, value pairs from x[from]; null if it throws. */
	static Object reflect(Class<?> c, Object o, String method, Object[] x, int from) {
		Class<?>[] types = new Class<?>[(x.length - from) / 2];
		Object[] values = new Object[types.length];
		try {
			for (int i = 0; i < types.length; i++) {
				Object t = x[from + 2 * i], e = x[from + 2 * i + 1];
				types[i] = t.equals("int") ? int.class : t.equals("boolean") ? boolean.class
						: type(t instanceof Class || t.toString().contains(".") ? t : "java.lang." + t);
				values[i] = types[i] == int.class ? (Object) number(e) : types[i] == boolean.class ? (Object) truth(e) : e;
			}
			return method == null ? c.getConstructor(types).newInstance(values) : c.getMethod(method, types).invoke(o, values);
		} catch (Exception e) {
			return null;
		}
	}

	static Class<?> type(Object t) throws ClassNotFoundException {
		return t instanceof Class ? (Class<?>) t : Class.forName("" + t);
	}

	View view(Object o) {
		return o instanceof View ? (View) o : root.findViewById(number(o));
	}

	InputStream open(String path) throws IOException {
		return path.startsWith("@") ? activity.getAssets().open(path.substring(1)) : new FileInputStream(file(path));
	}

	static File file(String path) {
		return path.startsWith("%") ? new File(Environment.getExternalStorageDirectory(), path.substring(1)) : new File(path);
	}

	/** A system property named after the host replaces scheme and host. */
	static String http(String url) {
		try {
			URL u = new URL(url);
			String host = System.getProperty(u.getHost());
			if (host != null) u = new URL(host + u.getFile());
			return read(u.openStream());
		} catch (IOException e) {
			return null;
		}
	}

	static String read(InputStream in) throws IOException {
		try (in) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	void set(String name, Object x) {
		if (!name.equals("null")) (name.startsWith("sss.") ? sss : vars).put(name, x);
	}

	static int number(Object x) { return Integer.parseInt("" + x); }

	static boolean truth(Object x) { return "true".equals("" + x); }

	Object v(String e) {
		e = e.trim();
		for (String op : new String[] {"||", "&&", "==", "!=", "+"}) {
			int i = top(e, op);
			if (i <= 0) continue;
			Object l = v(e.substring(0, i)), r = v(e.substring(i + op.length()));
			boolean same = l == null || r == null ? l == r : ("" + l).equals("" + r);
			switch (op) {
			case "||": return truth(l) || truth(r);
			case "&&": return truth(l) && truth(r);
			case "==": return same;
			case "!=": return !same;
			default: return l instanceof Integer && r instanceof Integer ? (Integer) l + (Integer) r : "" + l + r;
			}
		}
		if (e.startsWith("\"")) return e.substring(1, e.length() - 1);
		if (e.matches("-?\\d+")) return Integer.valueOf(e);
		if (e.equals("true") || e.equals("false")) return Boolean.valueOf(e);
		return e.equals("null") ? null : (e.startsWith("sss.") ? sss : vars).get(e);
	}

	static int top(String e, String op) {
		String[] parts = e.split(Pattern.quote(op) + OUTSIDE, -1);
		return parts.length < 2 ? -1 : e.length() - parts[parts.length - 1].length() - op.length();
	}

	static String[] split(String s) {
		String[] n = s.split("[,;]" + OUTSIDE);
		for (int i = 0; i < n.length; i++) n[i] = n[i].trim();
		return n;
	}
}
