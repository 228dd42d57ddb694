/*
 * Static helpers around one shared FileCache. They read the stored logged-in user and system data,
 * keep a search history as JSON, derive a level number from the user record, and provide date,
 * greeting and number-formatting routines. Each method that reads the cache first calls
 * getmFileCache, so the static field is set before use. The search history lives under
 * "SEARCH_CODELIST" with the newest entries first; saveSearch and delSearch both rebuild it
 * through getSearchList and write the whole list back.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.raltevex.abroad.model.entity.SearchCodePo;
import com.raltevex.abroad.model.entity.home.SystemInfoPo;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.user.UserPro;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserDataUtil {
    static FileCache mFileCache;

    /**
     * The cache is created once, from the first context passed in, and reused for all later calls
     * whatever context they pass.
     */
    public static FileCache getmFileCache(Context context){
        if (mFileCache==null){
            return  mFileCache = FileCache.get(context);
        }else{
            return  mFileCache;
        }
    }

    public static UserPro getUser(Context context){
        getmFileCache(context);
        // Casts whatever object is stored under this key. getLoginUser treats a null result as not
        // logged in.
        return (UserPro) mFileCache.getAsObject("LOGIN_USER_DATA");
    }

    public static SystemPo getSystemInfoPo(Context context){
        getmFileCache(context);
        return (SystemPo) mFileCache.getAsObject("SYSTEM_LIST");
    }

    public static boolean getLoginUser(Context context){
        if (getUser(context)==null){
            return false;
        }else{
            return true;
        }
    }

    public static void setJpushTags(Context context,String accoutID) {
    }

    /**
     * Adds code to the front of the history unless it is empty or an entry with exactly the same
     * name exists, then saves the full list. Example: history [b, a] plus "c" becomes [c, b, a],
     * and adding "a" again leaves it unchanged.
     */
    public static void saveSearch(Context context,String code){
        getmFileCache(context);
        List<SearchCodePo> list =getSearchList(context);
        SearchCodePo po = new SearchCodePo();
        if (TextUtils.isEmpty(code)){
            return;
        }
        if (list!=null){
            for (SearchCodePo mpo:list){
                if (mpo.getName().equals(code)){
                    return;
                }
            }
            po.setName(code);
            list.add(0,po);
        }else{
            list = new ArrayList<>();
            po.setName(code);
            list.add(0,po);
        }
        mFileCache.put("SEARCH_CODELIST", JSON.toJSONString(list));
    }

    public static List<SearchCodePo> getSearchList(Context context){
        getmFileCache(context);
        List<SearchCodePo> list ;
        try{
            // Any exception while reading or parsing yields an empty list, so callers always
            // receive a non-null, modifiable ArrayList.
            list =new ArrayList<>(JSONArray.parseArray(mFileCache.getAsJSONArray("SEARCH_CODELIST").toString(),SearchCodePo.class));
        }catch (Exception e){
            list = new ArrayList<>();
        }
        return list;
    }

    //删除历史查询记录
    public static void delSearch(Context context,String code){
        getmFileCache(context);
        List<SearchCodePo> list =getSearchList(context);
        List<SearchCodePo> nlis = new ArrayList<>();
        if (list !=null && list.size()>0){
            // Entries are removed from a copy while the original is iterated, which avoids a
            // ConcurrentModificationException. Nothing is written when the stored list is empty.
            nlis.addAll(list);
            for (SearchCodePo poo:list){
                if (!TextUtils.isEmpty(poo.getName()) && poo.getName().equals(code)){
                    nlis.remove(poo);
                }
            }
            mFileCache.put("SEARCH_CODELIST", JSON.toJSONString(nlis));
        }
    }

    //获取 n天前的日期
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // A lenient Calendar carries a negative day of year into the previous year. Example: three
        // days back from January 2 gives December 30 of the year before.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        return result;
    }

    public static String getDate(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String withTime = sdf.format(date);
        return withTime;
    }

    //根据key 重取集合中拿数据
    public static SystemInfoPo getSystemInfoPo(List<SystemInfoPo> list,String keyName){
        // When no key matches, a new empty SystemInfoPo is returned, so the result is never null.
        SystemInfoPo po = new SystemInfoPo();
        for (SystemInfoPo information:list){
            if (keyName.equals(information.getKey())){
                return information;
            }
        }
        return po;
    }

    public static String getDataTime() {
        String str= "";
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        // Hour of day from 0 to 23. Hours 13 and later give the afternoon greeting; 0 through 12,
        // noon included, give the morning one.
        int times = Integer.parseInt(sdf.format(date));
        if(times>12){
            str = "下午好";
        }else if(times <= 12){
            str = "上午好";
        }
        return str;
    }

    /**
     * Groups the integer part of str in threes with commas, keeping a leading minus sign and any
     * decimal tail. The EditText is used only to store its text, trimmed and without commas, in
     * touzi_ed_values22.
     */
    public static String addComma(String str,EditText edtext) {
        touzi_ed_values22 = edtext.getText().toString().trim().replaceAll(",", "");
        boolean neg = false;
        if(str.startsWith("-")) {
            str = str.substring(1);
            neg = true;
        }
        String tail = null;
        if(str.indexOf('.') != -1) {
            tail = str.substring(str.indexOf('.'));
            str = str.substring(0, str.indexOf('.'));
        }
        StringBuilder sb = new StringBuilder(str);
        sb.reverse();
        // A comma is inserted after every third digit of the reversed digits. The step is 4
        // because each insert lengthens the string by one. Example: "1234567.89" has the tail
        // ".89", and the reversed integer part "7654321" becomes "765,432,1"; reversed and joined
        // with the tail, this gives "1,234,567.89".
        for(int i = 3; i < sb.length(); i += 4) {
            sb.insert(i,',');
        }
        sb.reverse();
        if(neg)
            sb.insert(0,'-');
        if(tail != null)
            sb.append(tail);
        return sb.toString();
    }

    public static int getUserVIP(Context context){
        getmFileCache(context);
        UserPro userPro = (UserPro) mFileCache.getAsObject("LOGIN_USER_DATA");
        if (userPro!=null){
            // Trace: userType 1 always gives 3. For other users, confirmStatus 1 gives 4 and 3
            // gives 5, whatever the VIP value. Otherwise VIP 1 gives 3, else status 2 gives 2 and
            // any other status gives 1. No stored user gives 1.
            if ((userPro.getConfirmStatus()==1 || userPro.getConfirmStatus()==3||userPro.getVIP()==0) && userPro.getUserType()!=1){
                if (userPro.getConfirmStatus()==1){
                    return 4;
                }else if (userPro.getConfirmStatus()==2){
                    return 2;
                }else if (userPro.getConfirmStatus()==3){
                    return 5;
                }
                else{
                    return 1;
                }
            }else{
                if (userPro.getVIP()==1||userPro.getUserType()==1){
                    return 3;
                }else{
                    if (userPro.getConfirmStatus()==2){
                        return 2;
                    }else if (userPro.getConfirmStatus()==3){
                        return 5;
                    }
                    else{
                        return 1;
                    }
                }
            }
        }else{
            return 1;
        }
    }

    /**
     * Written by addComma as a side effect; it holds the last EditText text with the commas
     * removed.
     */
    public static String touzi_ed_values22 = "";
}
