/*
 * Stores and reads typed values by key in one private SharedPreferences file, through static
 * methods that share a single cached preferences handle. Each method first opens that handle if it
 * is still null, using either the given Context or MineApplication.getAppContext(). Once set,
 * later calls reuse it and ignore any Context they are passed. Writes go through edit() and
 * commit(), which saves synchronously on the calling thread. Objects round-trip as Base64 text of
 * Java serialization, written by putObject and read back by getObject.
 */
package com.Free.Drama.common.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.Free.Drama.app.MineApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PosConfigPrefs {
	/**
	 * Lazily filled by whichever method runs first and never reset afterwards. It is a plain
	 * static with no volatile or locking, so two threads that both see null may each open it; both
	 * get handles to the same named file.
	 */
	private static SharedPreferences prefs = null;
	/**
	 * Name of the preferences file, passed with mode 0 (Context.MODE_PRIVATE).
	 */
	private static String PREFS_NAME = "sp_pos_config.cfg";
	
	public static boolean getBoolean(Context paramContext, String paramString, boolean paramBoolean) {
		if (prefs == null)
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getBoolean(paramString, paramBoolean);
	}

	public static void putInt(String paramString, int paramInt) {
		if (prefs == null)
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		// commit() returns whether the write succeeded, but the result is dropped here and in
		// every other writer.
		prefs.edit().putInt(paramString, paramInt).commit();
	}
	
	public static boolean getBoolean(String paramString, boolean paramBoolean) {
		if (prefs == null)
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getBoolean(paramString, paramBoolean);
	}
	
	/**
	 * Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing key.
	 * The same holds for the other -1 defaults in getInt and getLong.
	 */
	public static float getFloat(String paramString) {
		if (prefs == null)
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getFloat(paramString, -1);
	}

	public static float getFloat(Context paramContext, String paramString, float paramFloat) {
		if (prefs == null)
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getFloat(paramString, paramFloat);
	}
	
	public static String getString(Context paramContext, String paramString) {
		if (prefs == null)
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		// A missing key yields "" rather than null.
		return prefs.getString(paramString, "");
	}

	
	public static long getLong(Context paramContext, String paramString, long paramLong) {
		if (prefs == null)
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getLong(paramString, paramLong);
	}
	
	public static int getInt(Context paramContext, String paramString, int paramInt) {
		if (prefs == null) 
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getInt(paramString, paramInt);
	}
	
	public static void remove(Context paramContext, String paramString) {
		if (prefs == null) 
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		prefs.edit().remove(paramString).commit();
	}
	
	public static int getInt(Context paramContext, String paramString) {
		if (prefs == null) 
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getInt(paramString, -1);
	}
	
	public static int getInt(String paramString) {
		if (prefs == null) 
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getInt(paramString, -1);
	}
	
	public static float getFloat(Context paramContext, String paramString) {
		if (prefs == null) 
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getFloat(paramString, -1);
	}

	/**
	 * When the handle is still null it is opened from the application context, not from
	 * paramContext, so the argument is unused.
	 */
	public static void putFloat(Context paramContext, String paramString, float paramFloat) {
		
		if (prefs == null) 
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		prefs.edit().putFloat(paramString, paramFloat).commit();
	}

	public static void putBoolean(String paramString, boolean paramBoolean) {
		if (prefs == null) 
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		prefs.edit().putBoolean(paramString, paramBoolean).commit();
	}

	public static String getString(String paramString) {
		if (prefs == null) 
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getString(paramString, "");
	}

	public static String getString(String paramString1, String paramString2) {
		if (prefs == null) 
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getString(paramString1, paramString2);
	}

	public static long getLong(String paramString, long paramLong) {
		if (prefs == null) 
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getLong(paramString, paramLong);
	}

	public static void putInt(Context paramContext, String paramString, int paramInt) {
		if (prefs == null)
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		prefs.edit().putInt(paramString, paramInt).commit();
	}

	public static void putLong(String paramString, long paramLong) {
		if (prefs == null) 
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		prefs.edit().putLong(paramString, paramLong).commit();
	}

	public static String getString(Context paramContext, String paramString1, String paramString2) {
		if (prefs == null)
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getString(paramString1, paramString2);
	}

	public static long getLong(String paramString) {
		if (prefs == null) 
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getLong(paramString, -1);
	}

	/**
	 * Returns null when the key is missing or holds an empty string. Otherwise the stored text is
	 * decoded as Base64 and deserialized.
	 */
	public static Object getObject(Context paramContext,String paramString0) {
		if (prefs == null)
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);

		// A null default is used so that TextUtils.isEmpty catches both a missing key and an empty
		// value.
		String pbase64 = prefs.getString(paramString0, null);
		if(TextUtils.isEmpty(pbase64))
			return null;

		// Base64.DEFAULT matches the flag used by putObject. Decoding happens outside the try
		// block below.
		byte[] bytes = Base64.decode(pbase64, Base64.DEFAULT);
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ObjectInputStream ois = null;
		Object p = null;
		try {
			ois = new ObjectInputStream(bais);
			p = ois.readObject();
		} catch (Exception e) {
			// Any failure while deserializing, such as a class that can no longer be found, is
			// printed, and p stays null.
			e.printStackTrace();
		}
		return p;
	}

	public static boolean getBoolean(Context paramContext, String paramString) {
		if (prefs == null)
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		// Defaults to false when the key is absent, unlike the -1 defaults of the numeric getters.
		return prefs.getBoolean(paramString, false);
	}

	public static boolean getBoolean(String paramString) {
		if (prefs == null) 
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		return prefs.getBoolean(paramString, false);
	}

	public static void putLong(Context paramContext, String paramString, long paramLong) {
		if (prefs == null) 
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		prefs.edit().putLong(paramString, paramLong).commit();
	}

	/**
	 * Synchronized on the class object, as is the Context overload of putString. The other writers
	 * are not synchronized.
	 */
	public static synchronized void putString(String paramString1, String paramString2) {
		if (prefs == null) 
			prefs = MineApplication.getAppContext().getSharedPreferences(PREFS_NAME,0);
		
		prefs.edit().putString(paramString1, paramString2).commit();
	}

	public static void putBoolean(Context paramContext, String paramString, boolean paramBoolean) {
		if (prefs == null) 
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		prefs.edit().putBoolean(paramString, paramBoolean).commit();
	}
	
	/**
	 * A null object returns early without writing, so any earlier value under the key is kept. A
	 * non-Serializable object throws IllegalArgumentException before anything is written.
	 */
	public static void putObject(Context paramContext,String paramString0, Object paramObject) {
		if (prefs == null)
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);

		if (paramObject == null) {
			return;
		} else if (!(paramObject instanceof Serializable)) {
			// The check covers only the top-level object. A non-serializable field inside it
			// surfaces later as a NotSerializableException, which is an IOException and is caught
			// below.
			throw new IllegalArgumentException("The object should implements Serializable!");
		}
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(paramObject);
			byte[] bytes = baos.toByteArray();
			// The Base64 output is ASCII, so the String built from it on the next line keeps the
			// same characters under any default charset.
			byte[] pbase64 = Base64.encode(bytes, Base64.DEFAULT);
			// Stores through the synchronized putString overload, so object writes share its lock.
			putString(paramContext, paramString0, new String(pbase64));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same as the single-argument putString, but if the handle is still null it is opened from the
	 * given Context.
	 */
	public static synchronized void putString(Context paramContext, String paramString1, String paramString2) {
		if (prefs == null) 
			prefs = paramContext.getSharedPreferences(PREFS_NAME,0);
		
		prefs.edit().putString(paramString1, paramString2).commit();
	}
}
