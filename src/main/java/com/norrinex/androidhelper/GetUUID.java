/*
 * Keeps one device identifier stable by caching it in shared preferences and in a hidden file
 * under four directories, and separately downloads an image over HTTP and re-encodes it as a PNG
 * file. The constructor must run first, because it sets the static context and the four directory
 * paths that every other static method reads. getStoreID checks preferences and then each file in
 * a fixed order, falls back to the Android ID, and writes whatever it found back to all five
 * places. readInfo reports which of those places currently hold a value.
 */
package com.norrinex.androidhelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetUUID {
	
	/**
	 * Shared by every static method and null until the constructor has run once.
	 */
	public static Context ctx;
	
	public static final String STORE_NAME = "GetUUID";
	public static final String STORE_KEY_UUID = "UUID";
	
	/**
	 * Always used with a leading dot, so on disk the file is named ".accounts.dat" inside each
	 * directory below.
	 */
	public static final String FILE_ACCOUNTS = "accounts.dat";	// 系统账户文件
	public static String PATH_ENGINE_FILE_ACCOUNTS = "";	// 存储器路径
	public static String PATH_DATA_FILE_ACCOUNTS 	= "";	// 软件数据路径
	public static String PATH_ROOT_FILE_ACCOUNTS 	= "";	// SD卡路径
	public static String PATH_INTERNEL_FILE_ACCOUNTS = "";	// DATA路径
	
	public GetUUID(Context activity){
		ctx = activity;
		// For a package a.b this gives <external>/.a.b/dict and <external>/Android/data/a.b/dict;
		// the root path is the external storage directory itself, and getDir creates the private
		// "app_dict" directory for the last one.
		PATH_ENGINE_FILE_ACCOUNTS = Environment.getExternalStorageDirectory() + File.separator + "."+ctx.getPackageName()+"/dict";
		PATH_DATA_FILE_ACCOUNTS = Environment.getExternalStorageDirectory() + File.separator + "Android/data/"+ctx.getPackageName()+"/dict";
		PATH_ROOT_FILE_ACCOUNTS = Environment.getExternalStorageDirectory()+"";
		PATH_INTERNEL_FILE_ACCOUNTS = ctx.getDir("dict", Context.MODE_PRIVATE).getAbsolutePath();
	}
	
    public static String getStoreID() {
    	
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = ctx.getSharedPreferences(STORE_NAME, 0);
        String uuid = settings.getString(STORE_KEY_UUID, "");
        
        Log.i("uuid zy",uuid);
        Log.i("uuid STORE_KEY_UUID",uuid);
        // Each fallback runs only while the value so far is empty, and readFile returns "" for a
        // missing file, so the first source with content wins in the order preferences, engine,
        // data, root, internal, then ANDROID_ID.
        if (uuid.equals("") || uuid == null) {
        	uuid = readFile(PATH_ENGINE_FILE_ACCOUNTS);
        	Log.i("uuid PATH_ENGINE_FILE",uuid);
        	if (uuid.equals("") || uuid == null) {
            	uuid = readFile(PATH_DATA_FILE_ACCOUNTS);
            	Log.i("uuid PATH_DATA_FILE",uuid);
            	if (uuid.equals("") || uuid == null) {
	            	uuid = readFile(PATH_ROOT_FILE_ACCOUNTS);
	            	Log.i("uuid PATH_ROOT_FILE",uuid);
	            	if (uuid.equals("") || uuid == null) {
	                	uuid = readFile(PATH_INTERNEL_FILE_ACCOUNTS);
	                	Log.i("uuid PATH_INTERNEL_FILE",uuid);
	                	if (uuid.equals("") || uuid == null) {
	        	        	uuid = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	        	        	Log.i("uuid ANDROID_ID",uuid);
	                	}
	            	}
            	}
        	}
        }
        // Runs on every call, even when the value came from preferences, so a file removed from
        // one location is written again from another.
        saveUUID(uuid);
        return uuid;
    }
    
    public static String getUUID(){
    	return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    /**
     * Writes preferences first and then the same value to all four file locations; saveFile
     * catches IOException itself, so one failed location does not stop the rest.
     */
    public static void saveUUID(String uuid) {
        SharedPreferences settings = ctx.getSharedPreferences(STORE_NAME, 0);
        SharedPreferences.Editor ed = settings.edit();
        ed.putString(STORE_KEY_UUID,uuid);
        ed.commit();		// 提交修改
        // 保存到SDCard或内部ROM中
        saveFile(PATH_ENGINE_FILE_ACCOUNTS,uuid);
        saveFile(PATH_DATA_FILE_ACCOUNTS,uuid);
        saveFile(PATH_ROOT_FILE_ACCOUNTS,uuid);
        saveFile(PATH_INTERNEL_FILE_ACCOUNTS,uuid);
    }
    /*
     * 保存UUID
     */
    
    public static void saveFile(String PATH, String uuid) {
    	// Creates missing parent directories so that FileWriter can open the file inside them.
    	File file = new File(PATH);
    	if(!file.exists()) {
    		file.mkdirs();
    	}
    	
    	String filename = PATH + File.separator + "."+FILE_ACCOUNTS;
    	FileWriter fw = null;
    	try {
    		// Append is false, so the file is overwritten and holds only the latest value, with no
    		// trailing newline.
    		fw = new FileWriter(filename, false);
    		fw.write(uuid);
    		fw.flush();
			fw.close();
    	} catch (IOException e) {
    		e.printStackTrace();
    	} finally {
    		try {
    			fw.close();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    }

    /**
     * Copies in 1 KB chunks until read returns -1, then closes the given input stream, so the
     * caller must not use it afterwards.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
    	ByteArrayOutputStream outStream = new ByteArrayOutputStream();
    	byte[] buffer = new byte[1024];
    	int len = 0;
    	while ((len = inStream.read(buffer)) != -1) {
		    outStream.write(buffer, 0, len);
    	}
    	outStream.close();
    	inStream.close();
    	return outStream.toByteArray();
    }
    
    /**
     * Uses a 5000 ms connect timeout and returns the body only for status 200; other statuses
     * return null unless getInputStream has already thrown for them.
     */
    public static byte[] getImage(String path) throws Exception {
    	URL url = new URL(path);
    	HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    	conn.setConnectTimeout(5 * 1000);
    	conn.setRequestMethod("GET");
    	InputStream inStream = conn.getInputStream();
    	if (conn.getResponseCode() == 200) {
		    return readStream(inStream);
    	} else {
		    inStream.close();
		    return null;
    	}
    }
    
    
    /**
     * A failed download gives null data, which savePNGFile turns into an IOException before any
     * file is touched.
     */
    public static void request(String RemoteURL,String localpath,int connTimeOut) throws Exception {
        byte[] data = getImage(RemoteURL);
    	savePNGFile(data,localpath,connTimeOut);
    }

    public static void savePNGFile(byte[] data,String filePath,int connTimeOut) throws IOException{
        Bitmap mBitmap = null;
        if( data != null ) {
            mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            Log.e("ninek", "图片下载失败！！！！！！！！");
        }
        if( mBitmap == null ) {
        	// Thrown before the file is opened, so an image already at filePath is kept.
        	throw new IOException("not an image: " + filePath);
        }

        File myCaptureFile = new File(filePath);
        // Only the immediate parent directory is created (mkdir, not mkdirs), so a deeper missing
        // directory makes the FileOutputStream fail.
        File da = new File(myCaptureFile.getParent());
        if( !da.exists() ) {
        	da.mkdir();
        }
	    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
	    try {
		    // Quality 100 has no effect for PNG, which is lossless; the bytes are re-encoded
		    // rather than written as downloaded.
		    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		    bos.flush();
	    } finally {
		    bos.close();
	    }
    }
    
    /**
     * Joins all lines with no separator; a value written by saveFile has no newline, so it comes
     * back as stored, and "" means missing or unreadable.
     */
    public static String readFile(String PATH) {
    	String filename = PATH + File.separator +"."+FILE_ACCOUNTS;
	    File file = new File(filename);
    	StringBuffer results = new StringBuffer();
    	if (file.exists()) {
    		try {
    			FileReader fr = new FileReader(filename);
    			BufferedReader br = new BufferedReader(fr);
    			while (br.ready()) {
    				results.append(br.readLine());
    			}
				br.close();
    			fr.close();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    	return results.toString();
    }	// 读取文件内容
    
    public static boolean exists(String PATH) {
    	File file = new File(PATH + File.separator +"."+FILE_ACCOUNTS);
    	return file.exists();
    }
    
    /**
     * Builds entries separated by ';', each a path followed by ":true" or ":false", for example
     * "<dataDir>/shared_prefs/GetUUID.xml:true;<external>/.a.b/dict/.accounts.dat:false;..."; the
     * first flag means the preference key is non-empty, and the other four mean the file exists.
     */
    public static String readInfo()
    {
    	String Result = ctx.getApplicationInfo().dataDir + File.separator + "shared_prefs" + File.separator + STORE_NAME + ".xml";
        SharedPreferences settings = ctx.getSharedPreferences(STORE_NAME, 0);
        String temp = settings.getString(STORE_KEY_UUID, "");
        temp = temp.equals("")?"false":"true";
        Result += ":"+temp;
        Result += ";"+PATH_ENGINE_FILE_ACCOUNTS+File.separator+"."+FILE_ACCOUNTS+":"+(exists(PATH_ENGINE_FILE_ACCOUNTS)?"true":"false");
        Result += ";"+PATH_DATA_FILE_ACCOUNTS+File.separator+"."+FILE_ACCOUNTS+":"+(exists(PATH_DATA_FILE_ACCOUNTS)?"true":"false");
        Result += ";"+PATH_ROOT_FILE_ACCOUNTS+File.separator+"."+FILE_ACCOUNTS+":"+(exists(PATH_ROOT_FILE_ACCOUNTS)?"true":"false");
        Result += ";"+PATH_INTERNEL_FILE_ACCOUNTS+File.separator+"."+FILE_ACCOUNTS+":"+(exists(PATH_INTERNEL_FILE_ACCOUNTS)?"true":"false");
        return Result;
    }
}
