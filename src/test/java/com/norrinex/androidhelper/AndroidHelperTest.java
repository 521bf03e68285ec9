/*
 * Checks the helper against a Robolectric activity that UnityHost restarts before each test with
 * the ID "device-42". The tests cover attaching the helper fragment, reading the device ID, and
 * keeping the store ID in preferences and file copies. They also cover reporting which of those
 * copies exist and downloading an image to a file.
 */
package com.norrinex.androidhelper;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelperTest {

	private Activity activity;

	@Before
	public void setUp() {
		// A fresh start clears androidhelper.Instance, so each test gets a new helper and the ID
		// set in Settings.Secure for this activity.
		activity = UnityHost.start("device-42");
	}

	@Test
	public void getInstanceAddsOneHelperAndKeepsIt() {
		androidhelper helper = UnityHost.attach("Game");
		assertSame(helper, activity.getFragmentManager().findFragmentByTag("androidhelper"));
		assertEquals("Game", helper.gameObjectName);
		// A second attach under another name must give back the same helper and keep the first
		// game object name.
		assertSame(helper, UnityHost.attach("Other"));
		assertEquals("Game", helper.gameObjectName);
	}

	@Test
	public void getUUIDReturnsAndroidId() {
		// The ID is read once straight after GetInstance, before the main looper has run, and once
		// after attach has idled it.
		assertEquals("device-42", androidhelper.GetInstance("Game").GetUUID());
		assertEquals("device-42", UnityHost.attach("Game").GetUUID());
	}

	@Test
	public void getStoreIDFallsBackToAndroidIdThenRestoresFromFileCopy() {
		androidhelper helper = UnityHost.attach("Game");
		// With nothing stored yet, GetStoreID is expected to return the Android ID. The info
		// string must then end with a true flag for each of the four file copies.
		assertEquals("device-42", helper.GetStoreID());
		String info = GetUUID.readInfo();
		assertTrue(info, info.endsWith(":true;"
				+ GetUUID.PATH_ENGINE_FILE_ACCOUNTS + "/.accounts.dat:true;"
				+ GetUUID.PATH_DATA_FILE_ACCOUNTS + "/.accounts.dat:true;"
				+ GetUUID.PATH_ROOT_FILE_ACCOUNTS + "/.accounts.dat:true;"
				+ GetUUID.PATH_INTERNEL_FILE_ACCOUNTS + "/.accounts.dat:true"));

		// Preferences are cleared, the engine copy is deleted and the Android ID changes. The old
		// ID must still come back from a remaining copy, and the engine copy must be written
		// again.
		activity.getSharedPreferences(GetUUID.STORE_NAME, 0).edit().clear().commit();
		new File(GetUUID.PATH_ENGINE_FILE_ACCOUNTS, ".accounts.dat").delete();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "new-device");
		assertEquals("device-42", helper.GetStoreID());
		assertEquals("device-42", GetUUID.readFile(GetUUID.PATH_ENGINE_FILE_ACCOUNTS));
	}

	@Test
	public void readInfoReportsDeletedCopyAsFalse() {
		// GetStoreID runs first so that the copies exist before one is deleted.
		UnityHost.attach("Game").GetStoreID();
		new File(GetUUID.PATH_DATA_FILE_ACCOUNTS, ".accounts.dat").delete();
		String info = GetUUID.readInfo();
		assertTrue(info, info.contains(GetUUID.PATH_DATA_FILE_ACCOUNTS + "/.accounts.dat:false"));
		assertTrue(info, info.contains(GetUUID.PATH_ENGINE_FILE_ACCOUNTS + "/.accounts.dat:true"));
	}

	@Test
	public void requestSavesServedImageAsPngAndFailsOn404() throws Exception {
		UnityHost.attach("Game").GetUUID();
		HttpServer server = UnityHost.serve(UnityHost.png(5, 3));
		try {
			String path = activity.getFilesDir() + "/images/a.png";
			GetUUID.request(UnityHost.url(server, "/image.png"), path, 5000);
			BitmapFactory.Options size = new BitmapFactory.Options();
			// Decoding only the bounds reads the width and height, enough to confirm that the file
			// is the served 5 by 3 image.
			size.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, size);
			assertEquals(5, size.outWidth);
			assertEquals(3, size.outHeight);
			HttpServer empty = UnityHost.serve(new byte[0]);
			try {
				GetUUID.request(UnityHost.url(empty, "/image.png"), path, 5000);
				fail("no image must throw");
			} catch (java.io.IOException expected) {
			} finally {
				empty.stop(0);
			}
			// The file from the first download must still decode after the empty reply failed.
			assertNotNull("saved image kept", BitmapFactory.decodeFile(path));
			// The catch accepts any exception, so this case only checks that a 404 makes request
			// throw.
			try {
				GetUUID.request(UnityHost.url(server, "/missing.png"), path, 5000);
				fail("404 must throw");
			} catch (Exception expected) {
			}
		} finally {
			server.stop(0);
		}
	}
}
