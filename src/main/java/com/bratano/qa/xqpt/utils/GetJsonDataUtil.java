package com.bratano.qa.xqpt.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON file from the app's assets.
 */
public class GetJsonDataUtil {

    /** The text of the asset, or what was read of it when reading fails. */
    public String getJson(Context context, String fileName) {
        StringBuilder json = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            // readLine drops line breaks, so the lines are joined with nothing between them.
            for (String line; (line = reader.readLine()) != null; ) {
                json.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // A missing asset or failed read returns what was read so far, "" if nothing.
            e.printStackTrace();
        }
        return json.toString();
    }
}
