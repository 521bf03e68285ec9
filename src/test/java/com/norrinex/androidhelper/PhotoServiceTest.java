/*
 * Drives the photo flow end to end. The helper opens the camera or album, and the test answers the
 * started intent through Robolectric's shadow activity. It then reads the game object's message to
 * find and decode the saved PNG. A cancelled result must send nothing.
 */
package com.norrinex.androidhelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoServiceTest {

	private Activity activity;
	private androidhelper helper;

	@Before
	public void setUp() {
		activity = UnityHost.start("device-42");
		helper = androidhelper.GetInstance("Game");
	}

	/** Feeds the answer back to the started intent and checks the PNG whose path is sent to the game. */
	private void answer(String action, Intent result, int width, int height) {
		// openCamera and openAlbum post startActivityForResult to the main looper, so the looper
		// must be idled before a started intent exists.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(action, started.getAction());
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
		String[] messages = UnityHost.messages();
		// Exactly one message is expected, so a duplicate send or a missing one fails here.
		assertEquals(1, messages.length);
		assertTrue(messages[0], messages[0].startsWith("Game.OnPhoto("));
		// The path lies between "Game.OnPhoto(" and the last character; for
		// "Game.OnPhoto(/f/p.png)" this gives "/f/p.png".
		String path = messages[0].substring("Game.OnPhoto(".length(), messages[0].length() - 1);
		Bitmap saved = BitmapFactory.decodeFile(path);
		assertEquals(width, saved.getWidth());
		assertEquals(height, saved.getHeight());
	}

	@Test
	public void cameraPhotoIsSavedAndSentToGame() {
		helper.openCamera();
		Bitmap photo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		answer(MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo), 4, 3);
	}

	@Test
	public void albumPhotoIsSavedAndSentToGame() {
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The picked URI needs a registered stream before the result arrives, because saving reads
		// it through openInputStream.
		shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(UnityHost.png(6, 2)));
		helper.openAlbum();
		answer(Intent.ACTION_PICK, new Intent().setData(picked), 6, 2);
	}

	@Test
	public void cancelledCameraSendsNothing() {
		helper.openCamera();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		// RESULT_CANCELED with null data makes onActivityResult return at its first check.
		shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
		assertEquals(0, UnityHost.messages().length);
	}
}
