package com.norrinex.androidhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Unity's side for the tests and the example: the activity, the device's ID and a local image server. */
class UnityHost {

	/** Starts the game's activity with a fresh helper, as Unity does before the plug-in is called. */
	static Activity start(String androidId) {
		androidhelper.Instance = null;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
		return activity;
	}

	/** GetInstance as Unity calls it, then lets the main thread add the fragment. */
	static androidhelper attach(String gameObjectName) {
		androidhelper helper = androidhelper.GetInstance(gameObjectName);
		shadowOf(Looper.getMainLooper()).idle();
		return helper;
	}

	static byte[] png(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** Serves the image at /image.png on 127.0.0.1 (204 if it is empty); any other path answers 404. */
	static HttpServer serve(final byte[] image) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/image.png");
			int status = !found ? 404 : image.length > 0 ? 200 : 204;
			exchange.sendResponseHeaders(status, status == 200 ? image.length : -1);
			try (OutputStream body = exchange.getResponseBody()) {
				if (status == 200) body.write(image);
			}
		});
		server.start();
		return server;
	}

	static String url(HttpServer server, String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** The messages that reached the Unity stand-in, as "GameObject.Method(message)". */
	static String[] messages() {
		return ShadowLog.getLogsForTag("UnityPlayer").stream().map(l -> l.msg).toArray(String[]::new);
	}
}
