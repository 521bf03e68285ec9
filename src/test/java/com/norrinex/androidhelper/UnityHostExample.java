/*
 * Runs each plug-in job once in order under Robolectric and prints what it returns or sends, as a
 * runnable walk-through rather than a check. The helper is attached first, then the IDs and the
 * file report are read. Next an image is downloaded from a local server. Finally, camera and album
 * results are fed back before the messages sent to Unity are printed.
 */
package com.norrinex.androidhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: does Unity's part under Robolectric and runs each job once, as the game's C# would.
 * Run with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		Activity activity = UnityHost.start("9774d56d682e549c");
		androidhelper helper = UnityHost.attach("AndroidHelper");
		System.out.println("GetInstance: helper attached for " + helper.gameObjectName);
		System.out.println("GetUUID: " + helper.GetUUID());
		System.out.println("GetStoreID: " + helper.GetStoreID());
		System.out.println("readInfo: " + GetUUID.readInfo());

		HttpServer server = UnityHost.serve(UnityHost.png(8, 8));
		String image = activity.getFilesDir() + "/images/downloaded.png";
		GetUUID.request(UnityHost.url(server, "/image.png"), image, 5000);
		server.stop(0);
		System.out.println("request: saved " + image);

		ShadowActivity device = shadowOf(activity);
		helper.openCamera();
		// Idling runs the posted startActivityForResult, so the started intent can be taken and
		// answered.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap photo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		device.receiveResult(device.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", photo));
		helper.openAlbum();
		shadowOf(Looper.getMainLooper()).idle();
		Uri picked = Uri.parse("content://media/external/images/media/1");
		// The album stream is registered before the result is delivered, which is when
		// onActivityResult reads it.
		shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(UnityHost.png(6, 2)));
		device.receiveResult(device.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(picked));
		// Prints every message logged under the UnityPlayer tag, which is where each saved photo's
		// path is sent.
		for (String message : UnityHost.messages()) {
			System.out.println("sent to Unity: " + message);
		}
	}
}
