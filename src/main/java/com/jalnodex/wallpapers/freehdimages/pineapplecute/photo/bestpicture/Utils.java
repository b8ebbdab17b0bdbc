/*
 * Keeps small pieces of app state in the default SharedPreferences: a timestamp and a counter that
 * together gate interstitial ads, and a Gson-encoded list of categories. display_ads counts calls
 * only while more than 15 minutes have passed since the stored time, and show_ads both tests and
 * refreshes that time. storeArray and getArray round-trip a list under a key the caller chooses.
 */
package com.jalnodex.wallpapers.freehdimages.pineapplecute.photo.bestpicture;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.item.ItemCategory;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Utils {


    public static void saveLong(Context context, String p_Key, long p_Value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putLong(p_Key, p_Value);
        // commit writes synchronously, so a following getLong in the same process sees the value.
        editor.commit();
    }

    public static long getLong(Context context, String p_strKey) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // The default of 1 marks a key that was never stored; show_ads and display_ads compare
        // against 1 to detect first use.
        return settings.getLong(p_strKey, 1);
    }

    public static void addImageViewCount(Context context, String p_Key, int p_Value) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putInt(p_Key, p_Value);
        editor.commit();
    }

    public static int getImageViewCount(Context context, String p_strKey) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt(p_strKey, 0);
    }

    public static final String time = "time1";
    public static final String image_view_count= "image_view_count";

    // True on first use or once more than 15 minutes have passed since the stored time.
    public static boolean show_ads(Context context){
        long myTime = getLong(context, time);
        boolean check = false;
        if (myTime == 1) {
            saveLong(context, time, System.currentTimeMillis());
            check = true;
        } else {
            long PopAdTime=15;
            long diff = System.currentTimeMillis() - myTime;
            // Integer division floors to whole minutes, so 15 minutes 59 seconds still gives 15
            // and the test fails; 16 minutes are needed.
            long diffInMinutes = diff / (60 * 1000);
            if (diffInMinutes > PopAdTime) {
                saveLong(context, time, System.currentTimeMillis());
                check = true;
            }
        }
        return check;
    }

    /**
     * Returns true only on the call that finds the counter at 4 and show_ads agreeing. Starting
     * from a fresh install, calls raise the count from 0 to 4, and the fifth call returns true and
     * resets the count to 0.
     */
    public static boolean display_ads(Context context) {
        boolean check=false;
        int count=getImageViewCount(context,image_view_count);
        if(count==4) {
            if (Utils.show_ads(context)) {
                // show_ads has already stored the current time when it returns true, so this write
                // refreshes it again with nearly the same value.
                Utils.saveLong(context, Utils.time, System.currentTimeMillis());
                Utils.addImageViewCount(context,image_view_count,0 );
                check =true;
            }
        }else{
            boolean display = false;
            long myTime = Utils.getLong(context, Utils.time);
            if (myTime == 1) {
                display =true;
            } else {
                long PopAdTime=15;
                long diff = System.currentTimeMillis() - myTime;
                long diffInMinutes = diff / (60 * 1000);
                if (diffInMinutes > PopAdTime) {
                    display =true;
                }
            }
            if(count==3) {
                // The ad is requested one step ahead, while the count is 3, so it can be loaded
                // before the call that shows it at count 4.
                MainActivity.mInterstitial.loadAd(new AdRequest.Builder().build());
            }
            // Calls made within the cooldown leave the counter unchanged, so only calls made after
            // the timer has elapsed move it toward 4.
            if (display) {
                Utils.addImageViewCount(context, Utils.image_view_count,Utils.getImageViewCount(context, Utils.image_view_count)+1 );
            }
        }
        return check;
    }

    public static void storeArray(Context context, String p_strKey,
                                  List<ItemCategory> category) {
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String listJson = gson.toJson(category);
        editor.putString(p_strKey, listJson);
        editor.commit();
    }

    public static List<ItemCategory> getArray(Context context, String p_strKey) {
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        // Serializing an empty list gives the default used when the key is absent, so an unknown
        // key yields an empty list rather than null.
        String defValue = gson.toJson(new ArrayList<ItemCategory>());
        String json = settings.getString(p_strKey, defValue);
        // The anonymous TypeToken subclass keeps the generic element type that Gson needs to build
        // ItemCategory objects.
        Type projectListType = new TypeToken<List<ItemCategory>>() {
        }.getType();
        return gson.fromJson(json, projectListType);
    }

}
