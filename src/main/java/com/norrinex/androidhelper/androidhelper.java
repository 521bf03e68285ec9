/*
 * Exposes device-identifier lookups and photo actions to a Unity game through a single headless
 * fragment added to the current Unity activity. GetInstance creates and attaches it once, and
 * onActivityResult hands activity results on to PhotoService.
 */
package com.norrinex.androidhelper;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class androidhelper extends Fragment {

	public static androidhelper Instance = null;
	public String gameObjectName;

	private static final String TAG = "androidhelper";
	
	@TargetApi(23)
	public static androidhelper GetInstance(String gameObjectName){
		// Only the first call creates the fragment and stores gameObjectName; later calls return
		// the same object and ignore the name they pass.
		if (Instance == null){
			Log.d("zy",gameObjectName);
			Instance = new androidhelper();
			
			Instance.gameObjectName = gameObjectName;
			// commit is asynchronous, so the fragment is not yet attached when this method
			// returns.
			UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(Instance, TAG).commit();
		}
		return Instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained so the object held in Instance stays the one the fragment manager keeps when
		// the activity is recreated.
		setRetainInstance(true);
	}
	
	public String GetUUID()
	{
		// Needed so the static helpers get a context. getActivity() is non-null only once the
		// fragment is attached, so right after GetInstance the activity it is added to stands in.
		new GetUUID(getActivity() == null ? UnityPlayer.currentActivity : getActivity());
		return GetUUID.getUUID();
	}

	public String GetStoreID()
	{
		new GetUUID(getActivity() == null ? UnityPlayer.currentActivity : getActivity());
		return GetUUID.getStoreID();
	}
	
	public void openCamera(){
		PhotoService.GetInstance().openCamera();
	}
	
	public void openAlbum(){
		PhotoService.GetInstance().openAlbum();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on, whatever its requestCode.
		PhotoService.GetInstance().onActivityResult(requestCode, resultCode, data);
	}
	
}
