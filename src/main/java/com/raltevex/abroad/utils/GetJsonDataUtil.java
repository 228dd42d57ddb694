/*
 * Reads a text file from the app's assets into one string, such as JSON data.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 获取json文件数据
 */
public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();//获得assets资源管理器
        //使用IO流读取json文件内容
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {//使用字符高效流
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without their line breaks, so a file holding a and b on two
                // lines gives "ab".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an open or read failure the trace is printed and whatever was read so far is
            // returned, which is empty if the file could not be opened.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
