package com.norrinex.androidhelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PhotoService {

	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_ALBUM = 2;

	private static PhotoService Instance = null;

	private static final String TAG = "PhotoService";

	public static PhotoService GetInstance(){
		if (Instance == null){
			Instance = new PhotoService();
		}
		return Instance;
	}

	public void openCamera(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Posted to the main thread, so it runs after GetInstance's transaction has attached the helper.
		new Handler(Looper.getMainLooper()).post(() -> androidhelper.Instance.startActivityForResult(intent, REQUEST_CAMERA));
	}

	public void openAlbum(){
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		new Handler(Looper.getMainLooper()).post(() -> androidhelper.Instance.startActivityForResult(intent, REQUEST_ALBUM));
	}

	/**
	 * Saves the camera's bitmap or the album's picked image as a PNG in the app's files folder
	 * and sends its path to the game object. A cancelled result sends nothing.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		Activity activity = androidhelper.Instance.getActivity();
		try {
			String path = activity.getFilesDir() + File.separator + "photo_" + System.currentTimeMillis() + ".png";
			if (requestCode == REQUEST_CAMERA) {
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				try (OutputStream out = new FileOutputStream(path)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			} else if (requestCode == REQUEST_ALBUM) {
				GetUUID.savePNGFile(GetUUID.readStream(activity.getContentResolver().openInputStream(data.getData())), path, 0);
			} else {
				return;
			}
			UnityPlayer.UnitySendMessage(androidhelper.Instance.gameObjectName, "OnPhoto", path);
		} catch (Exception e) {
			Log.e(TAG, "photo not saved", e);
		}
	}
}
