/*
 * Reads place rows from the addr_position table of the SQLite file at Constants.DB_ABSOLUTEPATH.
 * Each method opens the database, runs one query, maps the Id, Name, Code and PCode columns to
 * PlaceDbPo objects or to a single code, then closes the cursor and the database before returning.
 * No connection is kept between calls, and each call opens the file again.
 */
package com.raltevex.abroad.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raltevex.abroad.model.entity.PlaceDbPo;

import java.util.ArrayList;
import java.util.List;

public class MyDbManager {

    //从数据库获取所有数据
    public static List<PlaceDbPo> getCityListAll(){
        //打开数据库
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(Constants.DB_ABSOLUTEPATH, null);
        //查询
        Cursor cursor = sqLiteDatabase.rawQuery("select * from addr_position", null);
        // Rows are added in the order the query returns them; an empty table gives an empty list,
        // not null.
        List<PlaceDbPo> cityList = new ArrayList<>();

        // The cursor starts before the first row, so moveToNext both advances and reports whether
        // a row exists.
        while (cursor.moveToNext()) {

            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            String name = cursor.getString(cursor.getColumnIndex("Name"));
            int code = cursor.getInt(cursor.getColumnIndex("Code"));
            int pcode = cursor.getInt(cursor.getColumnIndex("PCode"));
            PlaceDbPo placeDbPo = new PlaceDbPo(id, name, code, pcode);

            cityList.add(placeDbPo);
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        sqLiteDatabase.close();
        return cityList;
    }


    //根据上级编码获取对应的子集城市信息
    public static List<PlaceDbPo> getCityListById(int code){
        //打开数据库
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(Constants.DB_ABSOLUTEPATH, null);
        //查询
        Cursor cursor = sqLiteDatabase.rawQuery("select * from addr_position where pcode = ?", new String[]{code + ""});
        // The int code is bound as its decimal text, so 110000 is bound as "110000" and matches
        // rows whose PCode equals it.
        List<PlaceDbPo> cityList = new ArrayList<>();

        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("Id"));
            String name = cursor.getString(cursor.getColumnIndex("Name"));
            int cityCode = cursor.getInt(cursor.getColumnIndex("Code"));
            int pcode = cursor.getInt(cursor.getColumnIndex("PCode"));
            PlaceDbPo placeDbPo = new PlaceDbPo(id, name, cityCode, pcode);
            cityList.add(placeDbPo);
        }
        cursor.close();
        sqLiteDatabase.close();
        return cityList;
    }

    /**
     * Returns the Code of the matching row; if several rows share the name, the last one read
     * wins, and with no match the result is 0.
     */
    public static int getCityCodeByName(String name){
        //打开数据库
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(Constants.DB_ABSOLUTEPATH, null);
        //查询
        Cursor cursor = sqLiteDatabase.rawQuery("select * from addr_position where name = ?", new String[]{name});
        int code = 0;
        // Each row overwrites code, so only the final matching row's value survives the loop.
        while (cursor.moveToNext()) {
            code = cursor.getInt(cursor.getColumnIndex("Code"));
        }
        cursor.close();
        sqLiteDatabase.close();
        return code;
    }
}
